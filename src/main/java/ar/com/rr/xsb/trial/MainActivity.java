/*
 * Home screen: DataLoader loads the raw sounds and categories resources, then one themed button
 * per category and an ad banner are added. A click shows a blocking loading dialog, puts the
 * chosen index in a reusable intent, and runs SoundsLoadTask. That task loads the category's
 * samples into the SoundManager singleton off the main thread, then starts CategoryActivity and
 * dismisses the dialog. The categories map turns a button's text back into its list index, which
 * CategoryActivity uses to find the same category in DataLoader's list.
 */
package ar.com.rr.xsb.trial;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AbstractActivity implements View.OnClickListener {

    private SoundManager               soundManager;
    /**
     * Button text to list index; a repeated description keeps the last index.
     */
    private HashMap<String, Integer>   categories;
    private Intent                     categoryActivityIntent;
    private ArrayList<Category>        categoriesArray;
    private AlertDialog                loadingDialog;
    private AdSelectorComponent        adSelector;

    @Override
    protected void onPostResume() {
        super.onPostResume();
        this.adSelector.onPostResume();
    }

    @Override
    protected void onDestroy() {
        this.adSelector.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        this.adSelector.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        this.adSelector.onResume();
        super.onResume();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeSelector.next();
        final int color = ThemeSelector.getColor();
        final int background = ThemeSelector.getBackground();

        setContentView(R.layout.main);
        final Resources resources = getResources();
        final LinearLayout layout = (LinearLayout) findViewById(R.id.main_layout);
        layout.setBackgroundResource(background);

        this.soundManager = SoundManager.getInstance();
        // Built once up front and reused for every category click.
        this.loadingDialog = buildLoadingDialog();

        final DataLoader dataLoader = DataLoader.getInstance();
        dataLoader.loadResources(getResources(), this, R.raw.sounds, R.raw.categories);
        final ArrayList<Category> cats = dataLoader.getCategoriesArray();
        this.categoriesArray = cats;
        final int size = cats.size();
        this.categories = new HashMap<String, Integer>(size);

        final ViewGroup internalLayout = (ViewGroup) findViewById(R.id.internal_layout);

        final boolean xlarge = ScreenSizeHandler.isXLarge(this);

        final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, xlarge ? Constants.MARGIN_DIP * 5 : Constants.MARGIN_DIP,
            resources.getDisplayMetrics());

        // idx is stored per description so a click can recover the position in cats.
        for (int idx = 0; idx < size; idx++) {
            final Category category = cats.get(idx);
            final FxButton button = new FxButton(this, color, R.drawable.button_selector, xlarge);
            final String desc = category.getDescription();
            button.setText(desc);
            button.setOnClickListener(this);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            params.setMargins(px, px, px, px);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            button.setLayoutParams(params);
            this.categories.put(desc, idx);
            internalLayout.addView(button);
        }

        // One intent serves every click; each putExtra replaces the previous index.
        this.categoryActivityIntent = new Intent();
        this.categoryActivityIntent.setClassName(getPackageName(), CategoryActivity.class.getName());

        this.adSelector = new AdSelectorComponent(this, AdConstants.MOBFOX_ID, AdConstants.ADMOB_ID);
        this.adSelector.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 50, resources.getDisplayMetrics())));
        layout.addView(this.adSelector);

    }

    @Override
    public void onClick(final View v) {
        // Only FxButtons carry category text; other views are ignored.
        if (v instanceof FxButton) {
            // Shown before loading starts and not cancelable, so another category cannot be picked
            // meanwhile.
            this.loadingDialog.show();
            final FxButton button = (FxButton) v;
            final Integer cat = this.categories.get(button.getText());
            this.categoryActivityIntent.putExtra(Constants.CATEGORY_PARAM, cat.intValue());

            // cat is unboxed to the list index, the same one put in the intent.
            final Category category = this.categoriesArray.get(cat);
            final SoundsLoadTask task = new SoundsLoadTask(category);
            task.execute();
        }
    }

    /**
     * Inner task so its callbacks reach the activity's sound manager, intent and dialog.
     */
    class SoundsLoadTask extends AsyncTask<Void, Void, Void> {

        private Category category;

        private SoundsLoadTask(final Category category) {
            this.category = category;
        }

        @Override
        protected void onPostExecute(final Void result) {
            // onPostExecute runs on the main thread after every load call has returned, so
            // starting the screen and dismissing the dialog happen there.
            MainActivity.this.startActivity(MainActivity.this.categoryActivityIntent);
            MainActivity.this.loadingDialog.dismiss();
        }

        @Override
        protected Void doInBackground(final Void... params) {
            // Runs on a worker thread; ids already loaded are skipped, so reopening a category is
            // cheap.
            for (final SoundElement sound : this.category.getElements()) {
                MainActivity.this.soundManager.load(sound.getSoundId());
            }
            return null;
        }

    }

    private AlertDialog buildLoadingDialog() {
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // If no loading_dialog view exists in this screen, the parent is null and the layout is
        // inflated unattached.
        View layout = inflater.inflate(R.layout.loading, (ViewGroup) findViewById(R.id.loading_dialog));
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        // Not cancelable, so only onPostExecute dismisses it.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // Centers the dialog window.
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

}
