/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the QQ platform.
 */
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
