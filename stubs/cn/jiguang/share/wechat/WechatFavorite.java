/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the WeChat favourites platform.
 */
package cn.jiguang.share.wechat;

public class WechatFavorite {
    public static final String Name = "WechatFavorite";
}
