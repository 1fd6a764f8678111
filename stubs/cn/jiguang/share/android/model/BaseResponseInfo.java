/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves):
 * a platform's answer, with the platform's own text of it.
 */
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    private final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }
}
