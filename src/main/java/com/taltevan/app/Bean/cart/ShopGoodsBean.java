/*
 * Holds one goods record that Room persists as a table row and that the homepage category beans
 * also use as the element type of their goods lists, so goods shown on the home page and goods
 * stored locally share one shape. Every private field is a column and has its own getter and
 * setter pair, which Room needs because the fields are private. The accessors only read or store
 * the field, with no checks, derived values or side effects. Cart-related state such as quantity
 * held, selection flags and the slide flag sits in the same row as the catalogue data.
 */
package com.taltevan.app.Bean.cart;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class ShopGoodsBean {




    /**
     * With autoGenerate, inserting an object whose goods_id is still the default 0 makes Room
     * assign a new key, while a nonzero id set through setGoods_id is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    @NotNull
    private  int goods_id;

    @ColumnInfo
    private String goods_name;
    @ColumnInfo
    private String introduction;
    @ColumnInfo
    private String pic_cover_mid;
    /**
     * Both prices are kept as text, so any sum or comparison has to parse them first, and a null
     * or non-numeric value has to be handled at that point.
     */
    @ColumnInfo
    private String market_price;
    @ColumnInfo
    private String promotion_price;
    @ColumnInfo
    private int goods_type;
    @ColumnInfo
    private int stock;
    @ColumnInfo
    private int pic_id;
    @ColumnInfo
    private int max_buy;
    @ColumnInfo
    private int state;
    @ColumnInfo
    private int is_hot;
    @ColumnInfo
    private int is_recommend;
    @ColumnInfo
    private int is_new;
    @ColumnInfo
    private int sales;
    @ColumnInfo
    private String pic_cover_small;
    @ColumnInfo
    private int cart_id;
    @ColumnInfo
    private int have_num;
    @ColumnInfo
    private int buyer_id;
    /**
     * if_selected and isSelected are two independent stored booleans; setting one through its own
     * accessor pair never changes the other.
     */
    @ColumnInfo
    private boolean if_selected;
    @ColumnInfo
    private boolean isSelected;
    @ColumnInfo
    private boolean if_leftslide;
    @ColumnInfo
    private int is_pin;


    /**
     * For the field isSelected, the getter keeps the field's name and the setter drops the leading
     * "is", which is the usual Java boolean accessor pattern.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPic_cover_mid() {
        return pic_cover_mid;
    }

    public void setPic_cover_mid(String pic_cover_mid) {
        this.pic_cover_mid = pic_cover_mid;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getPic_id() {
        return pic_id;
    }

    public void setPic_id(int pic_id) {
        this.pic_id = pic_id;
    }

    public int getMax_buy() {
        return max_buy;
    }

    public void setMax_buy(int max_buy) {
        this.max_buy = max_buy;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getPic_cover_small() {
        return pic_cover_small;
    }

    public void setPic_cover_small(String pic_cover_small) {
        this.pic_cover_small = pic_cover_small;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getHave_num() {
        return have_num;
    }

    public void setHave_num(int have_num) {
        this.have_num = have_num;
    }

    public int getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public boolean isIf_selected() {
        return if_selected;
    }

    public void setIf_selected(boolean if_selected) {
        this.if_selected = if_selected;
    }


    public boolean isIf_leftslide() {
        return if_leftslide;
    }

    public void setIf_leftslide(boolean if_leftslide) {
        this.if_leftslide = if_leftslide;
    }

    public int getIs_pin() {
        return is_pin;
    }

    public void setIs_pin(int is_pin) {
        this.is_pin = is_pin;
    }

}
