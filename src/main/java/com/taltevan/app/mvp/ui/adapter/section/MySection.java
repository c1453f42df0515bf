/*
 * Entry for SectionAdapter's grouped cart list, either a shop header with a selection flag or a
 * goods item tied to its header through groupTag.
 */
package com.taltevan.app.mvp.ui.adapter.section;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.taltevan.app.Bean.cart.ShopGoodsBean;

public class MySection extends SectionEntity<ShopGoodsBean> {
    private String groupTag;
    private boolean isMore;
    private boolean isTitleSelected;

    /**
     * Header form: the header text is what an item's groupTag must equal for header toggles to
     * reach it.
     */
    public MySection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Item form: the wrapped bean becomes t, which SectionAdapter reads for display and selection.
     */
    public MySection(ShopGoodsBean s, String groupTag) {
        super(s);
        this.groupTag = groupTag;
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
