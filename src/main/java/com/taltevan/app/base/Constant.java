/*
 * Keeps shared configuration as interface constants: network timeouts in seconds, a server root
 * with page addresses built on it, and string keys. Every address is concatenated onto BASE_SERVER
 * at compile time, so changing that root retargets all of them. Several addresses end in an open
 * query parameter (asstoken=, id=, current_tab=, category_id=, goods_id=, buy_car_ids=) and are
 * complete only once the caller appends a value.
 */
package com.taltevan.app.base;

/**
 * 用于存储配置信息
 */
public interface Constant {
    /**
     * All three timeouts are in seconds: 5 for connect, 10 for read and 5 for write.
     */
    int CONNECT_TIMEOUT = 5; // 连接超时时间（s）
    int READ_TIMEOUT = 10; // 读取超时时间（s）
    int WRITE_TIMEOUT = 5; // 写入超时时间（s）

    //网络请求基础路径
    String BASE_SERVER = "https://www.shop.example/";
    //掌上国果游戏基础路径
    String GAME = BASE_SERVER + "GuoGuoGame/?asstoken=";
    //我要种果树
    String GAME2 = BASE_SERVER + "FruitTreeGame/?asstoken=";

    /**
     * Zero is the flag value meaning the user agreement has not been read yet.
     */
    int NOTICE_NOT_READ_TAG = 0;//未读用户协议标志位

    //升级URL
    String UPDATE_URL = BASE_SERVER + "index.php?s=/wap/Index/version";

    String SHARE_FRIEND = BASE_SERVER + "html-src/dist/#/share-friend";             //分享好友
    String MY_ORDER_ALL = BASE_SERVER + "html-src/dist/#/my-order?current_tab=all";//订单管理(全部订单)
    /**
     * The caller appends a tab value; MY_ORDER_ALL is this same prefix with all already appended.
     */
    String MY_ORDER = BASE_SERVER + "html-src/dist/#/my-order?current_tab=";        //订单管理（非全部）
    String WEB_HOT_GOODS_ALL = BASE_SERVER + "html-src/dist/#/search-result?type=tuijian";//热门商品
    String WEB_PT_GOODS_ALL = BASE_SERVER + "html-src/dist/#/search-result?type=pintuan";//拼团商品
    String MY_COLLECTION = BASE_SERVER + "html-src/dist/#/my-collection";           //我的收藏
    String MY_TUAN = BASE_SERVER + "html-src/dist/#/my-tuan";                       //我的拼团
    String PERSONAL_DATA = BASE_SERVER + "html-src/dist/#/personal-data";           //个人信息
    String ID_DISTINGUISH = BASE_SERVER + "html-src/dist/#/id-distinguish";         //实名认证
    String WEB_SEARCH = BASE_SERVER + "html-src/dist/#/search";                     //搜索按钮
    String YOUHUIQUAN = BASE_SERVER + "html-src/dist/#/youhuiquan";                 //优惠券页面
    String DIRECT_RECOMMEND = BASE_SERVER + "html-src/dist/#/direct-recommend";     //我的直推
    String MY_FOOTPRINT = BASE_SERVER + "html-src/dist/#/my-footprint";             //我的足迹
    /**
     * NOTICE_DETAIL and WEB_NOTICE hold the same string, so either yields the same page once an id
     * is appended.
     */
    String NOTICE_DETAIL = BASE_SERVER + "html-src/dist/#/notice-detail?id=";       //通知详情页
    String SIGN_IN = BASE_SERVER + "html-src/dist/#/sign-in";                       //签到页面
    /**
     * XFHB, FSSY and FSTJ share one reward route and differ only in type (1, 3, 4) and page_title.
     */
    String XFHB = BASE_SERVER + "html-src/dist/#/reward?type=1&page_title=消费红包";   //消费红包
    String MY_BALANCE = BASE_SERVER + "html-src/dist/#/my-balance";                 //我的余额
    String WEB_NOTICE = BASE_SERVER + "html-src/dist/#/notice-detail?id=";          //通知公告
    String WEB_BASE_SERVER = BASE_SERVER + "html-src/dist/#";                       //web地址
    String FSSY = BASE_SERVER + "html-src/dist/#/reward?type=3&page_title=粉丝收益";   //粉丝收益
    String FSTJ = BASE_SERVER + "html-src/dist/#/reward?type=4&page_title=粉丝团奖";   //粉丝团奖
    /**
     * WEB_FRUIT_AREA_MORE and WEB_FRUIT_AREA are the same string.
     */
    String WEB_FRUIT_AREA_MORE = BASE_SERVER + "html-src/dist/#/search-result?category_id=";        //果品查看更多
    String WEB_FRUIT_AREA = BASE_SERVER + "html-src/dist/#/search-result?category_id=";             //果品商品列表
    /**
     * Appended after the category id, as in WEB_FRUIT_AREA + id + WEB_FRUIT_AREA_KEY_WORD + word.
     */
    String WEB_FRUIT_AREA_KEY_WORD = "&key_word=";                                   //果品商品列表关键字  拼接在url后面
    String WEB_GOODS_DETAIL = BASE_SERVER + "html-src/dist/#/goods-detail?goods_id=";//商品详情
    String WEB_NOTICE_LIST = BASE_SERVER + "html-src/dist/#/notice-list";//公告列表
    /**
     * Cart ids are appended after buy_car_ids= to build the confirm-order page.
     */
    String ENSURE_ORDER = BASE_SERVER + "html-src/dist/#/ensure-order?type=1&buy_car_ids=";//确认下单提交订单  后场拼接buy_car_ids
    /**
     * These six constants are keys rather than addresses, and each value equals its own name.
     */
    String HAS_NOTICE = "HAS_NOTICE";
    String HAS_NOTICE_TIME = "HAS_NOTICE_TIME";
    String NEED_TOOLBAR = "NEED_TOOLBAR";
    String NEED_STATUS_BAR = "NEED_STATUS_BAR";
    String NEED_BACK = "NEED_BACK";
    String WEB_TARGET_URL = "WEB_TARGET_URL";
    //果品领取物流地址
    String HARVEST_ADDRESS = BASE_SERVER + "html-src/dist/#/harvest-address";
    //设置
    String SET = BASE_SERVER + "html-src/dist/#/set";

    String FIRST_KEY = "first";
}
