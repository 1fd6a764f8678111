/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): the QZone platform.
 */
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
