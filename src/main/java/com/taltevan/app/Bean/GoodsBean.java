package com.taltevan.app.Bean;

/**
 * Sent as JSON to the web page's functionInJs handler.
 */
public class GoodsBean {

    private String goods_id;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
