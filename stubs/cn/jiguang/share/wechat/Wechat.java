/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the WeChat chat platform.
 */
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
