/*
 * Holds one category's label and the sound elements filed under it. getElements hands out the list
 * field itself, so callers fill the category by adding to that list; no method here adds to it.
 */
package ar.com.rr.xsb.common.model;

import java.util.ArrayList;

/**
 * Model for one category: the button label on MainActivity and the sounds that DataLoader adds to
 * it, in file order.
 */
public class Category {

    private String                  description;

    /**
     * Starts empty and is never reassigned, so a category with no sounds gives an empty list
     * rather than null.
     */
    private ArrayList<SoundElement> elements = new ArrayList<SoundElement>();

    public Category(final String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public ArrayList<SoundElement> getElements() {
        return this.elements;
    }

}
