// Stand-in for ShareSDK's WechatFavorite platform (cn.sharesdk.wechat.favorite), not served: its platform name.
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}
