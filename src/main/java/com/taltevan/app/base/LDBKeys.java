package com.taltevan.app.base;

/**
 * 保存一些需要使用的键值对
 */
public interface LDBKeys {
    //首页fragment
    String HOME_PAGE_FRAGMENT = "HOME_PAGE_FRAGMENT";
    //购物车fragment
    String CART_PAGE_FRAGMENT = "CART_PAGE_FRAGMENT";
    //个人中心FRAGMENT
    String MINE_PAGE_FRAGMENT = "MINE_PAGE_FRAGMENT";
    //分类FRAGMENT
    String SORT_PAGE_FRAGMENT = "SORT_PAGE_FRAGMENT";
    //是否需要用户重新登录
    String AUTO_LOGIN = "AUTO_LOGIN";
    //退出登录
    String LOGOUT = "LOGOUT";
    // 购物车列表选中状态改变(可能多选,单选,开启单选/多选模式等)
    String CART_ITEM_CHECKED_CHANGED = "cart_item_checked_changed";
}
