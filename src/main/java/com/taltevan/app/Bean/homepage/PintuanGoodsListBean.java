/*
 * Describes one group-buy offer on the home page: the goods it is for, its shop, the group price,
 * the group size and type, a purchase limit, a time window and a text field. The class is a
 * passive holder whose accessors store and return values with no validation or conversion. Its
 * toString writes every field on one line, quoting text fields and leaving numbers bare.
 */
package com.taltevan.app.Bean.homepage;

public class PintuanGoodsListBean {


    private int goods_id;
    private String goods_name;
    private String introduction;
    /**
     * Prices here are strings, as in ShopGoodsBean, so arithmetic on promotion_price or
     * tuangou_money needs parsing and a plan for null or malformed text.
     */
    private String promotion_price;
    private String pic_cover_mid;
    private int tuangou_id;
    private String shop_name;
    /**
     * is_open, is_show and is_coupon are kept as ints, not booleans, so callers test them against
     * numeric values; nothing here limits them to 0 or 1.
     */
    private int is_open;
    private int is_show;
    private int is_coupon;
    private String tuangou_money;
    private int tuangou_num;
    private int tuangou_type;
    private String tuangou_type_name;
    private int max_buy;
    /**
     * start_time and end_time are plain ints with no unit or range check; this class does not
     * convert them to dates or check that start comes before end.
     */
    private int start_time;
    private int end_time;
    private String colonel_content;

    /**
     * The setters accept any value, including negative ids, counts or limits, and store it
     * unchanged.
     */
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

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getPic_cover_mid() {
        return pic_cover_mid;
    }

    public void setPic_cover_mid(String pic_cover_mid) {
        this.pic_cover_mid = pic_cover_mid;
    }

    public int getTuangou_id() {
        return tuangou_id;
    }

    public void setTuangou_id(int tuangou_id) {
        this.tuangou_id = tuangou_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public String getTuangou_money() {
        return tuangou_money;
    }

    public void setTuangou_money(String tuangou_money) {
        this.tuangou_money = tuangou_money;
    }

    public int getTuangou_num() {
        return tuangou_num;
    }

    public void setTuangou_num(int tuangou_num) {
        this.tuangou_num = tuangou_num;
    }

    public int getTuangou_type() {
        return tuangou_type;
    }

    public void setTuangou_type(int tuangou_type) {
        this.tuangou_type = tuangou_type;
    }

    public String getTuangou_type_name() {
        return tuangou_type_name;
    }

    public void setTuangou_type_name(String tuangou_type_name) {
        this.tuangou_type_name = tuangou_type_name;
    }

    public int getMax_buy() {
        return max_buy;
    }

    public void setMax_buy(int max_buy) {
        this.max_buy = max_buy;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getColonel_content() {
        return colonel_content;
    }

    public void setColonel_content(String colonel_content) {
        this.colonel_content = colonel_content;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are not; for example, goods_id 5
        // with goods_name "Tea" yields "PintuanGoodsListBean{goods_id=5, goods_name='Tea', ..."
        // and a null name prints as 'null'.
        return "PintuanGoodsListBean{" + "goods_id=" + goods_id + ", goods_name='" + goods_name + '\'' +
                ", introduction='" + introduction + '\'' + ", promotion_price='" + promotion_price + '\'' +
                ", pic_cover_mid='" + pic_cover_mid + '\'' + ", tuangou_id=" + tuangou_id + ", shop_name='" +
                shop_name + '\'' + ", is_open=" + is_open + ", is_show=" + is_show + ", is_coupon=" + is_coupon +
                ", tuangou_money='" + tuangou_money + '\'' + ", tuangou_num=" + tuangou_num + ", tuangou_type=" +
                tuangou_type + ", tuangou_type_name='" + tuangou_type_name + '\'' + ", max_buy=" + max_buy +
                ", start_time=" + start_time + ", end_time=" + end_time + ", colonel_content='" + colonel_content +
                '\'' + '}';
    }
}
