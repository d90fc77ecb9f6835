package ar.com.rr.xsb.trial;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
