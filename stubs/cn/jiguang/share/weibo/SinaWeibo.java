/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the Weibo platform.
 */
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
