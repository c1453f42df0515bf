/*
 * Aggregates the home page payload as eight lists, one per section: two kinds of category goods
 * groups, carousel entries, category logos, notices, recommended goods, discount goods and
 * group-buy goods. It is a passive holder: each getter returns the stored list reference and each
 * setter replaces it, with no copying, defaulting or null checks. Any section left unset reads
 * back as null rather than as an empty list.
 */
package com.taltevan.app.Bean.homepage;

import java.util.List;

public class MainPageResponse {

    @Override
    public String toString() {
        // Each list is concatenated through List.toString, which calls toString on every element;
        // a section that was never set appears as "null".
        return "MainPageResponse{" + "category_banguo_list=" + category_banguo_list + ", lunbo=" + lunbo +
                ", good_category_logo=" + good_category_logo + ", notice=" + notice + ", tuijian_goods_list=" +
                tuijian_goods_list + ", discount_goods_list=" + discount_goods_list + ", pintuan_goods_list=" +
                pintuan_goods_list + ", category_everygod_list=" + category_everygod_list + '}';
    }



    private List<CategoryBanguoListBean> category_banguo_list;


    private List<LunboBean> lunbo;

    private List<GoodCategoryLogoBean> good_category_logo;

    private List<NoticeBean> notice;
    private List<TuijianGoodsListBean> tuijian_goods_list;

    /**
     * The wildcard leaves the element type open, so callers reading discount goods get Object
     * elements and must cast or inspect them.
     */
    private List<?> discount_goods_list;
    private List<PintuanGoodsListBean> pintuan_goods_list;

    private List<CategoryEverygodListBean> category_everygod_list;


    /**
     * Returns the caller's own list, so changes made through it are seen by everyone else holding
     * this response.
     */
    public List<CategoryBanguoListBean> getCategory_banguo_list() {
        return category_banguo_list;
    }

    public void setCategory_banguo_list(List<CategoryBanguoListBean> category_banguo_list) {
        this.category_banguo_list = category_banguo_list;
    }

    public List<LunboBean> getLunbo() {
        return lunbo;
    }

    public void setLunbo(List<LunboBean> lunbo) {
        this.lunbo = lunbo;
    }

    public List<GoodCategoryLogoBean> getGood_category_logo() {
        return good_category_logo;
    }

    public void setGood_category_logo(List<GoodCategoryLogoBean> good_category_logo) {
        this.good_category_logo = good_category_logo;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public List<TuijianGoodsListBean> getTuijian_goods_list() {
        return tuijian_goods_list;
    }

    public void setTuijian_goods_list(List<TuijianGoodsListBean> tuijian_goods_list) {
        this.tuijian_goods_list = tuijian_goods_list;
    }

    public List<?> getDiscount_goods_list() {
        return discount_goods_list;
    }

    public void setDiscount_goods_list(List<?> discount_goods_list) {
        this.discount_goods_list = discount_goods_list;
    }

    public List<PintuanGoodsListBean> getPintuan_goods_list() {
        return pintuan_goods_list;
    }

    public void setPintuan_goods_list(List<PintuanGoodsListBean> pintuan_goods_list) {
        this.pintuan_goods_list = pintuan_goods_list;
    }

    public List<CategoryEverygodListBean> getCategory_everygod_list() {
        return category_everygod_list;
    }

    public void setCategory_everygod_list(List<CategoryEverygodListBean> category_everygod_list) {
        this.category_everygod_list = category_everygod_list;
    }


}
