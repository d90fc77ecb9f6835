/*
 * Base for the app's screens: each start and stop opens and closes an analytics session, and every
 * resume asks DemoUtils whether the trial time limit has passed. When it has, the screen shows a
 * translucent dialog that cannot be canceled. The dialog is built once per activity in onCreate,
 * and one shared click listener either opens one of three store pages through prebuilt view
 * intents or dismisses the dialog. Subclasses call super.onCreate before anything else, so the
 * dialog exists by the time onPostResume can show it.
 */
package ar.com.rr.xsb.trial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.flurry.android.FlurryAgent;

public abstract class AbstractActivity extends Activity implements DialogInterface.OnKeyListener {

    private Dialog                          demoDialog;
    private ButtonController                buttonController;

    private static final String             GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=ar.com.rr.xsb";
    private static final String             AMAZON_LINK      = "http://www.amazon.com/gp/product/B00546Y4IY";
    private static final String             SLIDEME_LINK     = "http://slideme.org/application/andboard-x";
    /**
     * Static, so the three intents are built once per process and shared by every screen.
     */
    private static Intent                   googlePlayIntent;
    private static Intent                   amazonIntent;
    private static Intent                   slidemeIntent;

    static {
        if (googlePlayIntent == null) {
            googlePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_LINK));
            amazonIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AMAZON_LINK));
            slidemeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SLIDEME_LINK));
        }
    }

    @Override
    protected void onStart() {
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        super.onStart();
    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.buttonController = new ButtonController();
        createDemoDialog();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Checked on every resume, so any screen can show the dialog once the limit passes.
        final boolean reached = DemoUtils.countReached(this);
        if (reached) {
            this.demoDialog.show();
        }
    }

    private void createDemoDialog() {
        final ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.transparentBackground);
        this.demoDialog = new Dialog(ctw);
        this.demoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.demoDialog.setContentView(R.layout.demo);
        final Button button = (Button) this.demoDialog.findViewById(R.id.btn_demo_close);
        button.setOnClickListener(this.buttonController);
        final ImageButton googlePlayButton = (ImageButton) this.demoDialog.findViewById(R.id.btn_demo_googleplay);
        googlePlayButton.setOnClickListener(this.buttonController);
        final ImageButton amazonButton = (ImageButton) this.demoDialog.findViewById(R.id.btn_demo_amazon);
        amazonButton.setOnClickListener(this.buttonController);
        final ImageButton slidemeButton = (ImageButton) this.demoDialog.findViewById(R.id.btn_demo_slideme);
        slidemeButton.setOnClickListener(this.buttonController);
        this.demoDialog.setOnKeyListener(this);
        // Not cancelable, so back does not close it, and onKey also consumes search; the close
        // button is the dialog's own way out.
        this.demoDialog.setCancelable(false);
        final WindowManager.LayoutParams params = this.demoDialog.getWindow().getAttributes();
        // Alpha 0.8 makes the whole dialog window 80 percent opaque.
        params.alpha = 0.8f;
        this.demoDialog.getWindow().setAttributes(params);
    }

    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        // True consumes the search key while the dialog is up; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Inner class so the close case can reach this activity's dialog; one instance serves all four
     * buttons, choosing by view id.
     */
    class ButtonController implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case (R.id.btn_demo_googleplay): {
                    // Store buttons leave the dialog showing, so it is still up when the user
                    // comes back.
                    startActivity(googlePlayIntent);
                    break;
                }
                case (R.id.btn_demo_amazon): {
                    startActivity(amazonIntent);
                    break;
                }
                case (R.id.btn_demo_slideme): {
                    startActivity(slidemeIntent);
                    break;
                }
                case (R.id.btn_demo_close): {
                    AbstractActivity.this.demoDialog.dismiss();
                    break;
                }
            }

        }
    }

}
