/*
 * Holds one entry of a grouped goods list. Header entries carry header text, an int type and a
 * more flag, while item entries wrap a ShopGoodsBean and the tag of their group.
 */
package com.taltevan.app.mvp.ui.adapter.section;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.taltevan.app.Bean.cart.ShopGoodsBean;

public class HomeSection extends SectionEntity<ShopGoodsBean> {
    private String groupTag;
    private boolean isMore;
    private boolean isTitleSelected;
    private int type;

    /**
     * Header form: groupTag stays null and isTitleSelected starts false.
     */
    public HomeSection(boolean isHeader, String header, int type,boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;

        this.type = type;
    }

    /**
     * Item form: type stays 0 and isMore stays false, so type only distinguishes headers.
     */
    public HomeSection(ShopGoodsBean s, String groupTag) {
        super(s);
        this.groupTag = groupTag;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public boolean isTitleSelected() {
        return isTitleSelected;
    }

    public void setTitleSelected(boolean titleSelected) {
        isTitleSelected = titleSelected;
    }

    public boolean isMore() {
        return isMore;
    }

    public String getGroupTag() {
        return groupTag;
    }

    public void setGroupTag(String groupTag) {
        this.groupTag = groupTag;
    }
}
