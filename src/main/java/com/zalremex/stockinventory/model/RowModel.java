package com.zalremex.stockinventory.model;

/**
 * One row of the settings menu: its title and the drawable resource id of its icon.
 */
public class RowModel {

    String name;
    int imgId;

    public RowModel(String name, int imgId) {
        this.name = name;
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public int getImgId() {
        return imgId;
    }
}
