/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the Facebook Messenger platform.
 */
package cn.jiguang.share.facebook.messenger;

public class FbMessenger {
    public static final String Name = "FbMessenger";
}
