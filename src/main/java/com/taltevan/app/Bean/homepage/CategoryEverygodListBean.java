/*
 * Carries the same four fields as CategoryBanguoListBean (alias, id, sort-type code and a
 * ShopGoodsBean list) under a separate type, so the two home-page sections stay distinct. Its
 * accessors only store and return references.
 */
package com.taltevan.app.Bean.homepage;

import com.taltevan.app.Bean.cart.ShopGoodsBean;

import java.util.List;

public class CategoryEverygodListBean {




    private String category_alias;
    private int category_id;
    private int goods_sort_type;
    private List<ShopGoodsBean> goods_list;

    public String getCategory_alias() {
        return category_alias;
    }

    public void setCategory_alias(String category_alias) {
        this.category_alias = category_alias;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getGoods_sort_type() {
        return goods_sort_type;
    }

    public void setGoods_sort_type(int goods_sort_type) {
        this.goods_sort_type = goods_sort_type;
    }

    public List<ShopGoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ShopGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }


    @Override
    public String toString() {
        // Uses the same layout as the other category bean, differing only in the class-name
        // prefix; goods print as ShopGoodsBean default identity strings, and a null list prints
        // "null".
        return "CategoryEverygodListBean{" + "category_alias='" + category_alias + '\'' + ", category_id=" + category_id +
                ", goods_sort_type=" + goods_sort_type + ", goods_list=" + goods_list + '}';
    }
}
