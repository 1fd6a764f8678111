/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves):
 * answers to sign-in, sign-out and user-info requests.
 */
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponseInfo;

public interface AuthListener {
    void onComplete(Platform platform, int action, BaseResponseInfo data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
