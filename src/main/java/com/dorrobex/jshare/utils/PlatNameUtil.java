/*
 * Translates a script-side platform keyword into the JShare SDK's platform name. The name is
 * resolved once in the constructor and returned by getPlatName.
 */
package com.dorrobex.jshare.utils;

import cn.jiguang.share.facebook.Facebook;
import cn.jiguang.share.facebook.messenger.FbMessenger;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.twitter.Twitter;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class PlatNameUtil {
    /**
     * Stays empty when the keyword matches no case.
     */
    private String platName = "";

    public PlatNameUtil(UZModuleContext context, String platform) {
        // The platform argument is passed to optString as the default for the "platform" key.
        String platformValue = context.optString("platform", platform);
        // Matching is exact and case-sensitive: "qq" matches nothing and leaves platName empty,
        // while "QQ" gives QQ.Name. The three WeChat targets are the keywords session, timeline
        // and favourite.
        switch (platformValue) {
            case "session":
                platName = Wechat.Name;
                break;
            case "timeline":
                platName = WechatMoments.Name;
                break;
            case "favourite":
                platName = WechatFavorite.Name;
                break;
            case "QQ":
                platName = QQ.Name;
                break;
            case "QZone":
                platName = QZone.Name;
                break;
            case "sinaWeibo":
                platName = SinaWeibo.Name;
                break;
            case "sinaWeiboContact":
                platName = SinaWeiboMessage.Name;
                break;
            case "facebook":
                platName = Facebook.Name;
                break;
            case "messenger":
                platName = FbMessenger.Name;
                break;
            case "twitter":
                platName = Twitter.Name;
                break;
        }
    }

    public String getPlatName() {
        return platName;
    }

}
