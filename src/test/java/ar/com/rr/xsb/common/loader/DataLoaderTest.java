/*
 * Feeds DataLoader two small data files through a Resources whose openRawResource returns fixed
 * text, then checks how the sound rows are grouped into categories. DataLoader's constructor is
 * private, so the test builds a fresh instance by reflection and calls loadResources on it
 * directly.
 */
package ar.com.rr.xsb.common.loader;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;

import ar.com.rr.xsb.common.model.Category;
import ar.com.rr.xsb.trial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataLoaderTest {

    @Test
    public void soundsGoToTheCategoryTheyNumberAndAnUnknownRawNameIsSkipped() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final Resources app = context.getResources();
        // The app's resources, but with these two data files in place of the raw ones.
        final Resources res = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public InputStream openRawResource(final int id) {
                // Any id other than R.raw.sounds gets the category names, so the categories id
                // needs no match. Each sound row holds a 1-based category number, a label and a
                // raw resource name. Row "1;Low 1;a01" goes to category 0, "Low", and zz01 names
                // no raw resource.
                final String data = id == R.raw.sounds ? "2;High 1;b01\n1;Missing;zz01\n1;Low 1;a01\n" : "Low\nHigh";
                return new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8));
            }
        };
        final Constructor<DataLoader> constructor = DataLoader.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        final DataLoader loader = constructor.newInstance();
        // Arguments are the resources, the context, the sounds file id and then the categories
        // file id.
        loader.loadResources(res, context, R.raw.sounds, R.raw.categories);

        final ArrayList<Category> categories = loader.getCategoriesArray();
        // The High row comes first in the file yet lands in category 1. The Missing row adds
        // nothing, so "Low" keeps only "Low 1".
        assertEquals(2, categories.size());
        assertEquals("Low", categories.get(0).getDescription());
        assertEquals(1, categories.get(0).getElements().size());
        assertEquals("Low 1", categories.get(0).getElements().get(0).getDescription());
        // getSoundId gives an Integer, hence the boxed expected value.
        assertEquals(Integer.valueOf(R.raw.a01), categories.get(0).getElements().get(0).getSoundId());
        assertEquals(1, categories.get(1).getElements().size());
        assertEquals(Integer.valueOf(R.raw.b01), categories.get(1).getElements().get(0).getSoundId());
    }
}
