/*
 * Holds a user's profile and account summary: counters as ints, money and percentage figures as
 * text, and a list of image-and-link pairs. Every field is private and reached only through a
 * getter and setter pair, with no validation or conversion, so values come back exactly as stored.
 * Field names follow the keys in the sample comment written above the fields. Any parsing or
 * arithmetic on these values is left to the caller.
 */
package com.taltevan.app.Bean;

import java.util.List;

public class PersonDataBean {

    /**
     * award : 2888
     * continuous_signs : 0
     * guo_open : 0
     * is_sign : 0
     * energy : 36
     * fx_kou : 0.0%
     * jibie : 普通
     * level : 0
     * refund_ords : 0
     * rz_status : 0
     * shou_ords : 0
     * team_jiang : 0.0000
     * tot_money : 2440.5262
     * tui_count : 8
     * tx_pwd_status : 1
     * virtual_wait_evaluate : 0
     * xf_kui : 0.00%
     * pay_ords : 1
     * fa_ords:1
     */

    private int pay_ords;
    private int award;
    private int continuous_signs;
    private int guo_open;
    private int is_sign;
    /**
     * avatarhead, nick_name and user_name have no entry in the sample above, so they remain null
     * unless set.
     */
    private String avatarhead;
    /**
     * energy is kept as text even though the sample shows 36, so a caller has to parse it before
     * using it as a number.
     */
    private String energy;
    /**
     * Percentages are kept as text with their sign, for example "0.0%". Double.parseDouble on that
     * text throws unless the "%" is removed first.
     */
    private String fx_kou;
    private String jibie;
    private int level;
    private String nick_name;
    private int refund_ords;
    /**
     * rz_status is a String while tx_pwd_status is an int, so rz_status must be compared as text,
     * for example "0", not as the number 0.
     */
    private String rz_status;
    private int shou_ords;
    /**
     * Amounts kept as text keep their scale, for example "0.0000" and "2440.5262". Turning
     * "0.0000" into a double and printing it back gives "0.0", which drops the trailing zeros.
     */
    private String team_jiang;
    private String tot_money;
    private int tui_count;
    private int tx_pwd_status;
    private String user_name;
    private int virtual_wait_evaluate;
    private String xf_kui;
    private int fa_ords;
    /**
     * Null until set. Each element pairs an image string with a link string.
     */
    private List<PlatformsBean> platforms;

    public int getContinuous_signs() {
        return continuous_signs;
    }

    public void setContinuous_signs(int continuous_signs) {
        this.continuous_signs = continuous_signs;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getPay_ords() {
        return pay_ords;
    }

    public void setPay_ords(int pay_ords) {
        this.pay_ords = pay_ords;
    }

    public int getFa_ords() {
        return fa_ords;
    }

    public void setFa_ords(int fa_ords) {
        this.fa_ords = fa_ords;
    }

    public int getShou_ords() {
        return shou_ords;
    }

    public void setShou_ords(int shou_ords) {
        this.shou_ords = shou_ords;
    }

    public int getVirtual_wait_evaluate() {
        return virtual_wait_evaluate;
    }

    public void setVirtual_wait_evaluate(int virtual_wait_evaluate) {
        this.virtual_wait_evaluate = virtual_wait_evaluate;
    }

    public int getRefund_ords() {
        return refund_ords;
    }

    public void setRefund_ords(int refund_ords) {
        this.refund_ords = refund_ords;
    }

    public String getXf_kui() {
        return xf_kui;
    }

    public void setXf_kui(String xf_kui) {
        this.xf_kui = xf_kui;
    }

    public String getFx_kou() {
        return fx_kou;
    }

    public void setFx_kou(String fx_kou) {
        this.fx_kou = fx_kou;
    }

    public String getTeam_jiang() {
        return team_jiang;
    }

    public void setTeam_jiang(String team_jiang) {
        this.team_jiang = team_jiang;
    }

    public String getAvatarhead() {
        return avatarhead;
    }

    public void setAvatarhead(String avatarhead) {
        this.avatarhead = avatarhead;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getJibie() {
        return jibie;
    }

    public void setJibie(String jibie) {
        this.jibie = jibie;
    }

    public String getTot_money() {
        return tot_money;
    }

    public void setTot_money(String tot_money) {
        this.tot_money = tot_money;
    }

    public int getTui_count() {
        return tui_count;
    }

    public void setTui_count(int tui_count) {
        this.tui_count = tui_count;
    }

    public String getRz_status() {
        return rz_status;
    }

    public void setRz_status(String rz_status) {
        this.rz_status = rz_status;
    }

    public int getTx_pwd_status() {
        return tx_pwd_status;
    }

    public void setTx_pwd_status(int tx_pwd_status) {
        this.tx_pwd_status = tx_pwd_status;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public int getAward() {
        return award;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public int getGuo_open() {
        return guo_open;
    }

    public void setGuo_open(int guo_open) {
        this.guo_open = guo_open;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list are seen by this
     * bean.
     */
    public List<PlatformsBean> getPlatforms() {
        return platforms;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setPlatforms(List<PlatformsBean> platforms) {
        this.platforms = platforms;
    }

    /**
     * Each entry holds two strings, an image and a URL, and both are null until set.
     */
    public static class PlatformsBean {
        private String adv_image;
        private String adv_url;

        public String getAdv_image() {
            return adv_image;
        }

        public void setAdv_image(String adv_image) {
            this.adv_image = adv_image;
        }

        public String getAdv_url() {
            return adv_url;
        }

        public void setAdv_url(String adv_url) {
            this.adv_url = adv_url;
        }
    }
}
