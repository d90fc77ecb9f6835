/*
 * Checks under Robolectric how the ad bar at the foot of the list screens switches between its two
 * child views and schedules refreshes. Private fields of AdSelectorComponent are read by
 * reflection. The bar makes its refresh Handler on its own thread, so the tests first wait for
 * that Handler. They then drive its looper by hand, and after that the main looper, which runs
 * what the refresh work posted. The bar starts on child 0. A banner failure shows child 1, and a
 * success returns to child 0.
 */
package ar.com.rr.adSelector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import ar.com.rr.xsb.trial.CategoryActivity;
import ar.com.rr.xsb.trial.Constants;
import ar.com.rr.xsb.trial.MainActivity;
import ar.com.rr.xsb.trial.R;

import com.google.ads.AdRequest;
import com.mobfox.sdk.RequestException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdSelectorComponentTest {

    /**
     * Must equal the message code that the bar uses for a pending refresh, since nextRefresh looks
     * for it on the refresh handler.
     */
    private static final int REFRESH_AD = 101;

    /**
     * Looks a private field up by its name, so renaming that field in AdSelectorComponent makes
     * this throw NoSuchFieldException.
     */
    private static Object field(final AdSelectorComponent bar, final String name) throws Exception {
        final Field field = AdSelectorComponent.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(bar);
    }

    private static AdSelectorComponent adBar(final Activity screen) {
        final ViewGroup layout = (ViewGroup) screen.findViewById(R.id.main_layout);
        // Relies on the bar being the last child of main_layout.
        return (AdSelectorComponent) layout.getChildAt(layout.getChildCount() - 1);
    }

    /** Waits for the refresh thread that the first resume started to make its handler. */
    private static Handler refreshHandler(final AdSelectorComponent bar) throws Exception {
        // Tries at most 500 times, 10 ms apart, for about 5 s in all. After that it returns
        // whatever the field holds, which may still be null.
        for (int i = 0; i < 500 && field(bar, "refreshHandler") == null; i++) {
            Thread.sleep(10);
        }
        return (Handler) field(bar, "refreshHandler");
    }

    /** Lets the refresh thread, then the UI thread, run what they have; returns the time between. */
    private static long settle(final AdSelectorComponent bar) throws Exception {
        // The refresh looper runs first so that anything it posts to the main looper is queued
        // before the main looper is idled. The reading taken between the two is the time against
        // which the next refresh is compared.
        shadowOf(refreshHandler(bar).getLooper()).idle();
        final long now = SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
        return now;
    }

    /** The uptime that the next refresh is due at, or -1 when none is pending. */
    private static long nextRefresh(final AdSelectorComponent bar) throws Exception {
        final Handler handler = refreshHandler(bar);
        if (!handler.hasMessages(REFRESH_AD)) {
            return -1;
        }
        // Takes the time of the first task queued on the refresh looper as the refresh time, which
        // holds while the pending refresh is the only task there.
        return shadowOf(handler.getLooper()).getNextScheduledTaskTime().toMillis();
    }

    /**
     * Shared by both screens: the bar starts on child 0, a pause and resume make it show child 1,
     * and the next refresh is then due 30000 ms after the settle reading.
     */
    private static void assertFallsBackToAdMobOnResume(final ActivityController<? extends Activity> screen) throws Exception {
        final AdSelectorComponent bar = adBar(screen.get());
        assertEquals(0, bar.getDisplayedChild());
        refreshHandler(bar);
        screen.pause().resume();
        final long loaded = settle(bar);
        assertEquals(1, bar.getDisplayedChild());
        // The refresh delay is 30000 ms, the same as after the AdMob failure in the other test.
        assertEquals(loaded + 30000, nextRefresh(bar));
    }

    @Test
    public void afterAResumeBothListScreensFallBackFromMobFoxToAdMob() throws Exception {
        assertFallsBackToAdMobOnResume(Robolectric.buildActivity(MainActivity.class).setup());
        final Intent board = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class);
        // CategoryActivity needs CATEGORY_PARAM; 0 opens the first category.
        assertFallsBackToAdMobOnResume(Robolectric.buildActivity(CategoryActivity.class, board.putExtra(Constants.CATEGORY_PARAM, 0)).setup());
    }

    @Test
    public void callbacksSwitchNetworksAndRescheduleWhilePauseAndDestroyStopRefreshing() throws Exception {
        final ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        final AdSelectorComponent bar = adBar(screen.get());
        refreshHandler(bar);
        // A RequestException failure moves the bar to child 1, and the success call below brings
        // child 0 back.
        bar.bannerLoadFailed(new RequestException());
        settle(bar);
        assertEquals(1, bar.getDisplayedChild());
        bar.bannerLoadSucceeded();
        settle(bar);
        assertEquals(0, bar.getDisplayedChild());

        screen.pause();
        // After a pause no refresh is pending, yet the AdMob failure below still schedules one
        // 30000 ms later.
        assertEquals(-1, nextRefresh(bar));
        // Robolectric's clock does not move unless the test or a looper moves it, so this reading
        // equals the time from which the failure schedules its refresh.
        final long failed = SystemClock.uptimeMillis();
        bar.onFailedToReceiveAd(null, AdRequest.ErrorCode.NO_FILL);
        assertEquals(failed + 30000, nextRefresh(bar));

        // The thread is read before destroy and then joined for up to 5 s; destroy must make it
        // end.
        final Thread refreshThread = (Thread) field(bar, "refreshThread");
        screen.stop().destroy();
        refreshThread.join(5000);
        assertFalse(refreshThread.isAlive());
    }
}
