package com.taltevan.app.Bean.homepage;

/**
 * One recommended goods item on the home page.
 */
public class TuijianGoodsListBean {

    private int goods_id;
    private String pic_cover_small;

    public int getGoods_id() {
        return goods_id;
    }

    public String getPic_cover_small() {
        return pic_cover_small;
    }
}
