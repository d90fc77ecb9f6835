/*
 * Screen for one category: it reads the category index from the launching intent, takes that
 * category from the shared DataLoader list, and adds one themed button per sound plus a bottom ad
 * banner. MainActivity loads the category's samples into the SoundManager before starting this
 * screen, so a click only maps the button text back to its element and plays that resource. Each
 * lifecycle callback also forwards to the ad component.
 */
package ar.com.rr.xsb.trial;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ar.com.rr.adSelector.AdSelectorComponent;
import ar.com.rr.xsb.common.component.FxButton;
import ar.com.rr.xsb.common.component.ScreenSizeHandler;
import ar.com.rr.xsb.common.loader.DataLoader;
import ar.com.rr.xsb.common.model.Category;
import ar.com.rr.xsb.common.model.SoundElement;
import ar.com.rr.xsb.common.sound.SoundManager;
import ar.com.rr.xsb.trial.theme.ThemeSelector;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryActivity extends AbstractActivity implements View.OnClickListener {

    private SoundManager                  soundManager;
    private Category                      category;
    private AdSelectorComponent           adSelector;
    private HashMap<String, SoundElement> soundMap;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeSelector.next();
        final int color = ThemeSelector.getColor();
        final int background = ThemeSelector.getBackground();

        this.soundManager = SoundManager.getInstance();
        // Keyed by description; 23 is only a capacity hint, and a repeated description keeps the
        // later element, so both buttons play it.
        this.soundMap = new HashMap<String, SoundElement>(Constants.MAX_ELEMENTS_BY_CATEGORY);

        setContentView(R.layout.main);
        final LinearLayout layout = (LinearLayout) findViewById(R.id.main_layout);
        layout.setBackgroundResource(background);

        final Intent i = getIntent();
        // getExtras is null when no extras were put, so this screen must be started with the index
        // extra.
        final int cat = i.getExtras().getInt(Constants.CATEGORY_PARAM);

        final DataLoader dataLoader = DataLoader.getInstance();
        final ArrayList<Category> cats = dataLoader.getCategoriesArray();
        this.category = cats.get(cat);

        final ViewGroup internalLayout = (ViewGroup) findViewById(R.id.internal_layout);
        final Resources resources = getResources();

        final boolean xlarge = ScreenSizeHandler.isXLarge(this);

        // Margin is 3 dp, or 15 dp on extra-large screens, converted for density, e.g. 15 dp at
        // density 2 gives 30 px.
        final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, xlarge ? Constants.MARGIN_DIP * 5 : Constants.MARGIN_DIP,
            resources.getDisplayMetrics());

        for (final SoundElement sound : this.category.getElements()) {
            final FxButton button = new FxButton(this, color, R.drawable.button_selector, xlarge);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            // A new button may have no layout params yet, so full-width, wrap-height params are
            // made.
            if (params == null) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            params.setMargins(px, px, px, px);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            button.setLayoutParams(params);
            final String desc = sound.getDescription();
            button.setText(desc);
            this.soundMap.put(desc, sound);
            button.setOnClickListener(this);
            internalLayout.addView(button);
        }

        this.adSelector = new AdSelectorComponent(this, AdConstants.MOBFOX_ID, AdConstants.ADMOB_ID);
        // The banner spans the width at a fixed 50 dp height.
        this.adSelector.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 50, resources.getDisplayMetrics())));
        layout.addView(this.adSelector);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logs an analytics event naming the category each time the screen becomes visible.
        FlurryAgent.onEvent("Category Loaded: " + this.category.getDescription());
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        this.adSelector.onPostResume();
    }

    @Override
    protected void onPause() {
        // The ad component pauses before super.onPause and resumes before super.onResume.
        this.adSelector.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        this.adSelector.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        this.adSelector.onDestroy();
        super.onDestroy();
        // Runs after super and, when the board is left rather than remade (e.g. on rotation),
        // releases every loaded sample, so the next category starts from an empty map.
        if (isFinishing()) {
            this.soundManager.unloadAll();
        }
    }

    @Override
    public void onClick(final View v) {
        final FxButton button = (FxButton) v;
        // Depends on the button text equalling the description stored for it above.
        final SoundElement sound = this.soundMap.get(button.getText());
        // Plays once or looped, according to the current loop setting.
        this.soundManager.play(sound.getSoundId());
    }

}
