/*
 * Launches StartActivity through the intent that the package manager gives for the trial package,
 * which confirms the manifest names it as the launcher. Options only shows the not-available toast
 * and starts nothing, while start opens MainActivity.
 */
package ar.com.rr.xsb.trial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app the way Android does, from the manifest's launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private Activity launch() {
        final Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("ar.com.rr.xsb.trial");
        // Fails if the manifest's launcher entry names any other activity.
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    @Test
    public void startOpensTheCategoryListAndOptionsIsNotInTheTrial() {
        final Activity start = launch();
        start.findViewById(R.id.btn_options).performClick();
        assertEquals(start.getString(R.string.not_available), ShadowToast.getTextOfLatestToast());
        // Options started no activity.
        assertEquals(null, shadowOf(start).getNextStartedActivity());

        start.findViewById(R.id.btn_start).performClick();
        final Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
