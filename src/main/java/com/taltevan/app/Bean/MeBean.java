package com.taltevan.app.Bean;

/**
 * One cell of the mine grid: an image resource id and its label.
 */
public class MeBean {

    private int img;
    private String name;

    public MeBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
