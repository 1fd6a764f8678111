/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the Twitter platform.
 */
package cn.jiguang.share.twitter;

public class Twitter {
    public static final String Name = "Twitter";
}
