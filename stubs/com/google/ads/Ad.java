// Stand-in for the AdMob SDK (com.google.ads): an ad source that AdListener callbacks name.
package com.google.ads;

public interface Ad {
}
