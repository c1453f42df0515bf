package com.taltevan.app.Bean;

import com.taltevan.app.Bean.cart.ShopGoodsBean;

import java.util.List;

/**
 * One category with its goods. The server spells the list good_list.
 */
public class SortBean {

    private String category_name;
    private List<ShopGoodsBean> good_list;

    public String getCategory_name() {
        return category_name;
    }

    public List<ShopGoodsBean> getGood_list() {
        return good_list;
    }
}
