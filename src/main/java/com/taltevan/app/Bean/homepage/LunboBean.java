package com.taltevan.app.Bean.homepage;

/**
 * One banner: its image and the goods it opens. goods_id is text, as the detail page takes it.
 */
public class LunboBean {

    private String goods_id;
    private String adv_image;

    public String getGoods_id() {
        return goods_id;
    }

    public String getAdv_image() {
        return adv_image;
    }
}
