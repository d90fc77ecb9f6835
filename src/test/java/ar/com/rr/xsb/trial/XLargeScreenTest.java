/*
 * Under the xlarge qualifier, the category list's buttons get an 80 dp minimum height and a 15 dp
 * left margin. Both are turned into pixels with the screen density and cut down by the int cast,
 * so at density 1.5 they are 120 and 22.
 */
package ar.com.rr.xsb.trial;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ScreenSizeHandler keeps its first reading for the process, and each test class runs in one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class XLargeScreenTest {

    @Test
    public void xlargeScreensGetLargeButtonsAndMargins() {
        final Activity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the first category button is checked.
        final Button button = (Button) ((ViewGroup) list.findViewById(R.id.internal_layout)).getChildAt(0);
        final DisplayMetrics metrics = list.getResources().getDisplayMetrics();
        assertEquals((int) (80 * metrics.density), button.getMinHeight());
        assertEquals((int) (15 * metrics.density), ((LinearLayout.LayoutParams) button.getLayoutParams()).leftMargin);
    }
}
