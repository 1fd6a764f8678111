/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the WeChat timeline platform.
 */
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
