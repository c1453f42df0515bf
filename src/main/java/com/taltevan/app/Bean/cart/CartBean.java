package com.taltevan.app.Bean.cart;

import java.util.List;

/**
 * One shop group of the cart. The group named "推荐商品" carries recommendations, not cart lines.
 */
public class CartBean {

    private String shop_name;
    private List<ShopGoodsBean> shop_goods;

    public String getShop_name() {
        return shop_name;
    }

    public List<ShopGoodsBean> getShop_goods() {
        return shop_goods;
    }
}
