/*
 * Walks the trial from the start screen through the category list into a sound board. On the list
 * it checks the buttons, the background, the ad bar and the margin, then the load that opens the
 * board, then how board taps drive SoundPool. SoundManager is one instance for the whole process,
 * and its pool is read by reflection. RecordingSoundPool records stream calls, and the Robolectric
 * shadow records plays for each raw resource. Picking a category shows a dialog while a background
 * task loads samples, so pick keeps idling the main looper until the board is started.
 */
package ar.com.rr.xsb.trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ar.com.rr.adSelector.AdSelectorComponent;
import ar.com.rr.xsb.common.component.FxButton;
import ar.com.rr.xsb.common.sound.RecordingSoundPool;
import ar.com.rr.xsb.common.sound.SoundManager;
import ar.com.rr.xsb.trial.theme.ThemeSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool.Playback;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The category list, picking a category and the sound board, from the start screen on.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundBoardTest {

    /**
     * The same single SoundManager that the app uses, so its state carries from one test to the
     * next.
     */
    private final SoundManager soundManager = SoundManager.getInstance();

    /** SoundManager and its pool live as long as the process, so each test starts them empty. */
    @Before
    public void emptyPoolAndNormalPlayback() throws Exception {
        this.soundManager.setLoop(false);
        this.soundManager.setRate(1);
        // Skipped while SoundManager has no pool yet, since there is nothing loaded or recorded to
        // clear.
        if (pool() != null) {
            this.soundManager.unloadAll();
            // unloadAll itself records unload calls, so the records are cleared after it and not
            // before.
            recording().calls.clear();
            recording().clearPlayed();
        }
    }

    private static Activity categoryList() {
        final Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Builds MainActivity from the intent that the start button fired, as a user would reach
        // it.
        start.findViewById(R.id.btn_start).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    private static ViewGroup buttons(final Activity activity) {
        return (ViewGroup) activity.findViewById(R.id.internal_layout);
    }

    private static List<String> labels(final Activity activity) {
        final ViewGroup group = buttons(activity);
        final String[] labels = new String[group.getChildCount()];
        for (int i = 0; i < labels.length; i++) {
            // Relies on every child of internal_layout being an FxButton.
            labels[i] = ((FxButton) group.getChildAt(i)).getText().toString();
        }
        return Arrays.asList(labels);
    }

    /** Taps a category and waits for its load task to open the board. */
    private static Intent pick(final Activity list, final int index) throws InterruptedException {
        buttons(list).getChildAt(index).performClick();
        // The loading dialog must show as soon as the category is tapped.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Tries at most 500 times, 10 ms apart, idling the main looper each time so that what the
        // task posts there can run and start the board; after about 5 s it gives up.
        for (int i = 0; i < 500 && shadowOf(list).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Gives null if the board has not been started by then.
        return shadowOf(list).getNextStartedActivity();
    }

    private static ActivityController<CategoryActivity> board(final int index) throws InterruptedException {
        return Robolectric.buildActivity(CategoryActivity.class, pick(categoryList(), index)).setup();
    }

    private SoundPool pool() throws Exception {
        final Field field = SoundManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(this.soundManager);
    }

    private RecordingSoundPool recording() throws Exception {
        // Shadow.extract gives the shadow Robolectric attached to this pool, which here is a
        // RecordingSoundPool.
        return (RecordingSoundPool) Shadow.extract(pool());
    }

    private List<String> poolCalls() throws Exception {
        return recording().calls;
    }

    private List<Playback> playbacks(final int resource) throws Exception {
        return recording().getResourcePlaybacks(resource);
    }

    @Test
    public void categoryListShowsOneButtonPerCategoryOverTheWallpaperWithTheAdBarBelow() {
        final Activity list = categoryList();
        // The labels come from the categories data in file order.
        assertEquals(Arrays.asList("Low tones", "High tones"), labels(list));
        final LinearLayout layout = (LinearLayout) list.findViewById(R.id.main_layout);
        assertEquals(ThemeSelector.getBackground(), shadowOf(layout.getBackground()).getCreatedFromResId());
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdSelectorComponent);
        // 3 dp in pixels, rounded: at density 1.5 that is round(4.5) = 5.
        final int margin = Math.round(3 * list.getResources().getDisplayMetrics().density);
        assertEquals(margin, ((LinearLayout.LayoutParams) buttons(list).getChildAt(0).getLayoutParams()).topMargin);
    }

    @Test
    public void pickingACategoryLoadsItsSamplesAndOpensItsBoard() throws Exception {
        final Activity list = categoryList();
        final Intent intent = pick(list, 1);
        // The loading dialog is dismissed once the board intent is out.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(Constants.CATEGORY_PARAM, -1));

        final Activity board = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("High 1", "High 2"), labels(board));
    }

    @Test
    public void boardPlaysOnceOrLoopingAtTheSetRateAndLeavingUnloadsEverySample() throws Exception {
        final ActivityController<CategoryActivity> controller = board(0);
        buttons(controller.get()).getChildAt(0).performClick();
        // Loop 0 means play once; rate 1 and loop 0 are the defaults set in @Before.
        assertEquals(0, playbacks(R.raw.a01).get(0).loop);
        assertEquals(1f, playbacks(R.raw.a01).get(0).rate, 0f);

        // A rotation makes the board anew, and its buttons still play.
        controller.recreate();
        this.soundManager.setLoop(true);
        this.soundManager.setRate(1.5f);
        buttons(controller.get()).getChildAt(1).performClick();
        // A loop of -1 tells SoundPool to repeat without end.
        assertEquals(-1, playbacks(R.raw.a02).get(0).loop);
        assertEquals(1.5f, playbacks(R.raw.a02).get(0).rate, 0f);
        // The first tap's stream was number 1, and the second tap stops it before playing; that
        // stop is the only stream call that reaches the pool.
        assertEquals(Arrays.asList("stop 1"), poolCalls());

        // The board is finishing when it is destroyed, and both of its samples, a01 and a02, are
        // then unloaded.
        controller.get().finish();
        controller.pause().stop().destroy();
        assertEquals(2, poolCalls().stream().filter(call -> call.startsWith("unload")).count());
        // Once a01 is unloaded, playing it adds no playback, so the count stays at the earlier
        // one.
        this.soundManager.play(R.raw.a01);
        assertEquals(1, playbacks(R.raw.a01).size());
    }

    @Test
    public void soundManagerStopsPausesAndResumesTheBoardsStream() throws Exception {
        buttons(board(0).get()).getChildAt(0).performClick();
        this.soundManager.pause(R.raw.a01);
        this.soundManager.resume(R.raw.a01);
        this.soundManager.stop(R.raw.a01);
        // The stream is gone, so neither a second stop nor a pause reaches the pool.
        this.soundManager.stop(R.raw.a01);
        this.soundManager.pause(R.raw.a01);
        // Each call reached the pool once for stream 1, the stream that the tap started.
        assertEquals(Arrays.asList("pause 1", "resume 1", "stop 1"), poolCalls());
    }

    @Test
    public void anIdThatIsNotLoadedPlaysNothingButStopsTheCurrentStream() throws Exception {
        // The High board plays its first sample as stream 1. a01 belongs to the Low board and is
        // not loaded, so playing it only stops stream 1. R.raw.sounds is no sample, so its stop
        // reaches nothing, and one stop is all the pool sees.
        buttons(board(1).get()).getChildAt(0).performClick();
        this.soundManager.play(R.raw.a01);
        this.soundManager.stop(R.raw.sounds);
        assertEquals(Arrays.asList("stop 1"), poolCalls());
        assertTrue(playbacks(R.raw.a01).isEmpty());
    }
}
