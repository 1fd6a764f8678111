/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the JChatPro platform.
 */
package cn.jiguang.share.jchatpro;

public class JChatPro {
    public static final String Name = "JChatPro";
}
