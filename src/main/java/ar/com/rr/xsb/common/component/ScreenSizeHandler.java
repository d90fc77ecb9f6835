/*
 * Reports whether the screen size class is extra large or small.
 */
package ar.com.rr.xsb.common.component;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenSizeHandler {

	public final static int RADIO_BUTTON_XLARGE_TEXT_SIZE_DP = 40;

	private static int size;
	private static boolean sizeKnown;

	public static boolean isXLarge(Context context) {
		// The size class is read once, from the first context passed to either method, and static
		// fields keep it for all later calls.
		if (!sizeKnown) {
			size = context.getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK;
			sizeKnown = true;
		}
		return size == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	public static boolean isSmall(Context context) {
		if (!sizeKnown) {
			size = context.getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK;
			sizeKnown = true;
		}
		return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
	}
}
