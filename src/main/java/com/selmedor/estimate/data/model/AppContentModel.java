package com.selmedor.estimate.data.model;

/**
 * One row of the related-app list on the settings screen: icon drawable, name, description and the
 * link the row opens.
 */
public class AppContentModel {
    int image;
    String name;
    String description;
    String url;

    public AppContentModel(int image, String name, String description, String url) {
        this.image = image;
        this.name = name;
        this.description = description;
        this.url = url;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
