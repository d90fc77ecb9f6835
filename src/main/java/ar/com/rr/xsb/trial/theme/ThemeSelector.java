/*
 * Picks a random theme shared across the app. next sets one static index, and getColor and
 * getBackground read that index from parallel arrays, so a color always matches its background.
 */
package ar.com.rr.xsb.trial.theme;

import ar.com.rr.xsb.trial.R;

import java.util.Random;

public class ThemeSelector {
	private static final int MAX_BACKGROUNDS = 8;
	private static final int[] color = { 0xffff0000, 0xff00ff00, 0xffffff00,0xffff00ff, 0xff00ffff, 0xffffffff, 0xff00ffff, 0xffffff00 };
	private static final int[] background = { 
		R.drawable.wall1 , R.drawable.wall2, R.drawable.wall3, R.drawable.wall4,
		R.drawable.wall5, R.drawable.wall6, R.drawable.wall7, R.drawable.wall10};
	/**
	 * Starts at 0, so the first entries of both arrays are used until next runs.
	 */
	private static int index  = 0;
	private static Random random = new Random();
	
	public static void next() {
		index = random.nextInt(MAX_BACKGROUNDS);
	}
	
	public static int getColor() {
		return color[index];
	}
	
	public static int getBackground() {
		return background[index];
	}
}
