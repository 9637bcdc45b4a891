package com.app.alanam;

import java.io.Serializable;

/**
 * A chapter title, passed to Activity_text as the "items" extra; its title switch picks the page.
 */
public class ItemsModel implements Serializable {

    private String name;

    public ItemsModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
