package ar.com.rr.xsb.common.constants;

/** Common constants */
public interface Constants {
	/** Category param id */
	public String CATEGORY_PARAM ="CAT_PARAM";
	/** Max elements by category */
	public int MAX_ELEMENTS_BY_CATEGORY = 23;
	/** Margin in dip */
	public int MARGIN_DIP = 3;
	/** Max sounds to play at the same time */
	public int MAX_SOUNDS = 2;
}
