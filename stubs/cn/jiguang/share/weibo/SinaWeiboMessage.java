/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the Weibo private message platform.
 */
package cn.jiguang.share.weibo;

public class SinaWeiboMessage {
    public static final String Name = "SinaWeiboMessage";
}
