/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves):
 * the platform that a listener's answer is about.
 */
package cn.jiguang.share.android.api;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
