/*
 * Category intent extra key, per-category map size hint and base button margin in dp.
 */
package ar.com.rr.xsb.trial;

public interface Constants {

    public static final String CATEGORY_PARAM              = "CAT_PARAM";
    public static final int    MAX_ELEMENTS_BY_CATEGORY    = 23;
    public static final int    MARGIN_DIP                  = 3;

}
