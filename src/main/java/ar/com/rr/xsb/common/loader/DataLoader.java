/*
 * Holds a single shared instance that loads a sound catalog from two raw resources: a category
 * file with one name per line, and a sound file with three semicolon-separated columns. Categories
 * are parsed first because each sound row names its category by one-based line number and is
 * appended to that Category's elements. The same call initializes the SoundManager, and the loaded
 * flag makes later calls do nothing.
 */
package ar.com.rr.xsb.common.loader;

import android.content.Context;
import android.content.res.Resources;

import ar.com.rr.xsb.common.constants.Constants;
import ar.com.rr.xsb.common.model.Category;
import ar.com.rr.xsb.common.model.SoundElement;
import ar.com.rr.xsb.common.sound.SoundManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Loader main class */
public class DataLoader {

	/** Loaded */
	private boolean loaded;
	/** Array of categories */
	private ArrayList<Category> categoriesArray = new ArrayList<Category>(8);
	/** Sound manager */
	private SoundManager soundManager;
	/** Global instance */
	private static DataLoader instance = new DataLoader();

	private DataLoader() {
	}

	/** Load all the resources */
	public void loadResources(Resources res, Context context,
			int soundResource, int categoryResource) {
		// loaded is set only after both files parse, so a call that threw an IOException runs
		// again on the next call.
		if(!loaded){
			try {
				soundManager = SoundManager.getInstance();
				soundManager.initialize(context,Constants.MAX_SOUNDS);
	
				InputStream iStreamSounds = res.openRawResource(soundResource);
				int bytes = iStreamSounds.available();
	
				InputStream iStreamCategory = res
						.openRawResource(categoryResource);
	
				// The same buffer serves both files, so it takes the larger one's available().
				byte[] buffer = new byte[Math.max(bytes, iStreamCategory.available())];
				// read returns the number of bytes actually read, and only that many are decoded,
				// so category bytes left in the reused buffer are ignored when the sound file is
				// read.
				int size = iStreamCategory.read(buffer);
	
				loadCategories(buffer, size);
				iStreamCategory.close();
	
				size = iStreamSounds.read(buffer);
				loadSounds(buffer, size, res, context);
				iStreamSounds.close();
				loaded = true;
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Load category info */
	private void loadCategories(byte[] buffer, int size) throws IOException {
		List<String> cats = CSVFileLoader.loadSingleColumnFile(buffer, size);
		Iterator<String> iter = cats.iterator();
		String string;
		Category cat;
		while (iter.hasNext()) {
			string = iter.next();
			cat = new Category(string);
			categoriesArray.add(cat);
		}
	}

	/** Load sound info */
	private void loadSounds(byte[] buffer, int size, Resources res,
			Context context) throws IOException {
		List<String[]> sounds = CSVFileLoader.loadFile(buffer, size, 3);

		Iterator<String[]> sIter = sounds.iterator();
		String[] s;
		SoundElement sound;
		int sId;
		int catIndex;
		String packageName = context.getPackageName();
		while (sIter.hasNext()) {
			s = sIter.next();
			sound = new SoundElement();
			sound.setDescription(s[1]);
			// Rows whose name matches no raw resource get id 0 and are skipped.
			sId = res.getIdentifier(s[2], "raw", packageName);

			if (sId != 0) {
				sound.setSoundId(sId);
				catIndex = CSVUtil.parseInt(s[0]);
				// Category numbers are one-based, so a row starting with 2 goes into the category
				// from the second line.
				categoriesArray.get(catIndex - 1).getElements().add(sound);
			}
		}
	}

	/** Getters and setters */
	public ArrayList<Category> getCategoriesArray() {
		return categoriesArray;
	}

	public void setCategoriesArray(ArrayList<Category> categoriesArray) {
		this.categoriesArray = categoriesArray;
	}

	public static DataLoader getInstance() {
		return instance;
	}

	public static void setInstance(DataLoader instance) {
		DataLoader.instance = instance;
	}

}
