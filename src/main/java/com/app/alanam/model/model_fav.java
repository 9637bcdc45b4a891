package com.app.alanam.model;

/**
 * One favourite chapter: its title and its page number (Activity_text.Buttonclicked). Gson keeps a
 * list of these as JSON under "Fav" in the default shared preferences.
 */
public class model_fav {

    private String name;
    private int ID;

    public model_fav(String name, int ID) {
        this.name = name;
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public int getID() {
        return ID;
    }
}
