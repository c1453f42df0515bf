/*
 * Groups goods under one category for the home page: an alias, a numeric id, a sort-type code and
 * the goods themselves as ShopGoodsBean items. It is a plain holder whose accessors store and
 * return references unchanged.
 */
package com.taltevan.app.Bean.homepage;

import com.taltevan.app.Bean.cart.ShopGoodsBean;

import java.util.List;

public class CategoryBanguoListBean {

    @Override
    public String toString() {
        // The list is printed through its own toString, and ShopGoodsBean has no override, so each
        // item shows as class name and hash; a null list prints "null".
        return "CategoryBanguoListBean{" + "category_alias='" + category_alias + '\'' + ", category_id=" +
                category_id + ", goods_sort_type=" + goods_sort_type + ", goods_list=" + goods_list + '}';
    }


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


}
