// Stand-in for the AdMob SDK (com.google.ads): a request for one ad; nothing leaves the machine.
package com.google.ads;

public class AdRequest {

    /** Why no ad came. */
    public enum ErrorCode {
        /**
         * Only NO_FILL exists in this class, while the AdMob enum also has other codes, such as
         * NETWORK_ERROR.
         */
        NO_FILL
    }
}
