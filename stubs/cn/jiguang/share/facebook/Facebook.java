/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the Facebook platform.
 */
package cn.jiguang.share.facebook;

public class Facebook {
    public static final String Name = "Facebook";
}
