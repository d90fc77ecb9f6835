/*
 * Two ad unit identifiers that both activities pass to the ad selector.
 */
package ar.com.rr.xsb.trial;

public interface AdConstants {
    public static final String MOBFOX_ID = "YOUR_MOBFOX_ID";
    public static final String ADMOB_ID  = "YOUR_ADMOB_ID";
}
