package com.cd.statussaver.model;

/**
 * A tile of the home grid: the app's logo and name.
 */
public class AppModel {
    private final int iconRes;
    private final String name;

    public AppModel(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
