/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves):
 * the app keys of the platforms that the app uses. Each setter enables that service's platforms.
 */
package cn.jiguang.share.android.api;

import cn.jiguang.share.facebook.Facebook;
import cn.jiguang.share.facebook.messenger.FbMessenger;
import cn.jiguang.share.jchatpro.JChatPro;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.twitter.Twitter;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import java.util.LinkedHashMap;

public class PlatformConfig {
    /** Platform name -> the app key it was configured with. */
    final LinkedHashMap<String, String> appKeys = new LinkedHashMap<String, String>();

    public void setWechat(String appId, String appSecret) {
        enable(appId, Wechat.Name, WechatMoments.Name, WechatFavorite.Name);
    }

    public void setQQ(String appId, String appKey) {
        enable(appId, QQ.Name, QZone.Name);
    }

    public void setSinaWeibo(String appKey, String appSecret, String redirectUri) {
        enable(appKey, SinaWeibo.Name, SinaWeiboMessage.Name);
    }

    public void setFacebook(String appId, String displayName) {
        enable(appId, Facebook.Name, FbMessenger.Name);
    }

    public void setTwitter(String consumerKey, String consumerSecret, String callbackUrl) {
        enable(consumerKey, Twitter.Name);
    }

    public void setJchatPro(String auth) {
        enable(auth, JChatPro.Name);
    }

    private void enable(String appKey, String... names) {
        for (String name : names) {
            appKeys.put(name, appKey);
        }
    }
}
