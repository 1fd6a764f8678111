/*
 * Bridges a third-party share SDK (JShareInterface) to script calls made from the host web view,
 * one jsmethod_ method per script call. jsmethod_config must gather the app keys from the "JShare"
 * feature settings and call init before the other calls have a configured SDK. The query methods
 * answer at once through ModuleUtil.successResult, using the shared map. Authorize, user-info and
 * remove-authorize calls, and every share call, only store their call context in a field and start
 * the SDK. The SDK later answers through mAuthListener or shareActionListener, which report to
 * whatever context is stored at that moment.
 */
package com.dorrobex.jshare;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.facebook.Facebook;
import cn.jiguang.share.facebook.messenger.FbMessenger;
import cn.jiguang.share.jchatpro.JChatPro;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.twitter.Twitter;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import com.dorrobex.jshare.utils.JsParamsUtil;
import com.dorrobex.jshare.utils.LogUtil;
import com.dorrobex.jshare.utils.ModuleUtil;
import com.dorrobex.jshare.utils.PlatNameUtil;
import com.dorrobex.jshare.utils.ShareUtils;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public class JShareModule extends UZModule {

    /**
     * Shared by the synchronous queries and the share listener; every user fills it, passes it to
     * ModuleUtil and clears it right after. If a clear is dropped, stale keys leak into the next
     * result on any method.
     */
    private LinkedHashMap<String,Object> linkedHashMap = new LinkedHashMap<String, Object>();
    /**
     * Holds the payload that mAuthListener builds for token, user-info and error reports,
     * including errors from removeAuthorize. It is cleared after each send, so keys from one event
     * do not carry into the next.
     */
    private LinkedHashMap<String,Object> socialUserInfo = new LinkedHashMap<String, Object>();
    /**
     * Context of the most recent authorize or getUserInfo call; both methods write it. If one call
     * starts before the other has answered, both answers go to the later caller. Nothing resets
     * it, so any later auth event is also reported to it.
     */
    private UZModuleContext getSocialUserInfoCallBack;
    /**
     * Written by every share method before it starts the SDK; shareActionListener reports to
     * whichever context is stored when the SDK answers, so overlapping shares all answer the
     * latest caller.
     */
    private UZModuleContext shareCallBack;

    /**
     * Receives action 7 results from mAuthListener, both the success report and errors whose
     * action is 7.
     */
    private UZModuleContext cancelAuthCallBack;

    /**
     * Values sent under the key "state" by shareActionListener: 1 on success, 2 on failure, 3 on
     * cancel.
     */
    private final int SHARE_SUCCESS = 1;
    private final int SHARE_FAILED = 2;
    private final int SHARE_CANCEL = 3;
    private final int SHARE_UNKNOWN = 4;
    /**
     * One instance is reused by every share method that delegates; its SHARE_ constants pick the
     * kind of content it reads from the call.
     */
    ShareUtils shareUtils = new ShareUtils();

    public JShareModule(UZWebView webView) {
        super(webView);
    }

    /**
     * Sends no result to moduleContext; the script learns nothing about whether init succeeded.
     */
    public void jsmethod_config(final UZModuleContext moduleContext) {
        String wechatAppId = getFeatureValue("JShare", "WeChatAppId");
        String wechatAppSecret = getFeatureValue("JShare", "WeChatAppSecret");
        String qqAppId = getFeatureValue("JShare", "QQAppId");
        String qqAppKey = getFeatureValue("JShare", "QQAppKey");
        String sinaweiboAppKey = getFeatureValue("JShare", "SinaWeiboAppKey");
        String sinaweiboAppSecret = getFeatureValue("JShare", "SinaWeiboAppSecret");
        String sinaRedirectUri = getFeatureValue("JShare", "SinaRedirectUri");
        String facebookAppID = getFeatureValue("JShare", "FacebookAppID");
        String facebookDisplay = getFeatureValue("JShare", "FacebookDisplayName");
        String twitterAppKey = getFeatureValue("JShare", "TwitterConsumerKey");
        String twitterAppSecret = getFeatureValue("JShare", "TwitterConsumerSecret");
        String twitterCallBackUrl = getFeatureValue("JShare", "TwitterCallBackUrl");
        String jChatPro = getFeatureValue("JShare", "JChatProAuth");
        String isProduction = getFeatureValue("JShare", "isProduction");
        // Debug mode is off only for the exact string "true"; a missing setting or values such as
        // "True" or "1" leave debug on.
        if(isProduction!=null&&isProduction.equals("true")){
            JShareInterface.setDebugMode(false);
        }else{
            JShareInterface.setDebugMode(true);
        }

        PlatformConfig platformConfig = new PlatformConfig();

        // Each platform is registered only when both of its main values are present; the Sina
        // redirect URI and the Twitter callback URL are not checked and may be passed as null.
        if(wechatAppId!=null&&wechatAppSecret!=null){
            platformConfig.setWechat(wechatAppId,wechatAppSecret);
        }
        if(qqAppId!=null&&qqAppKey!=null){
            platformConfig.setQQ(qqAppId,qqAppKey);
        }
        if(sinaweiboAppKey!=null&&sinaweiboAppSecret!=null){
            platformConfig.setSinaWeibo(sinaweiboAppKey,sinaweiboAppSecret,sinaRedirectUri);
        }
        if(facebookAppID!=null&&facebookDisplay!=null){
            platformConfig.setFacebook(facebookAppID,facebookDisplay);
        }
        if(twitterAppKey!=null&&twitterAppSecret!=null){
            platformConfig.setTwitter(twitterAppKey,twitterAppSecret,twitterCallBackUrl);
        }
        // JChatPro needs a single setting, so its one value is enough to register it.
        if(jChatPro!=null){
            platformConfig.setJchatPro(jChatPro);
        }
        LogUtil.logd("[jsmethod_config] isProduction == "+isProduction);
        // Runs after every setter, so the SDK receives the whole platform config in a single init
        // call.
        JShareInterface.init(context(), platformConfig);
    }

    public void jsmethod_getPlatformList(final UZModuleContext moduleContext) {
        List list = JShareInterface.getPlatformList();
        LogUtil.logd("[jsmethod_getPlatformList] list === "+list.toString());
        // The SDK's list is wrapped in a JSONArray under "list" so it reaches the script as an
        // array.
        linkedHashMap.put("list", new JSONArray(list));
        ModuleUtil.successResult(moduleContext, linkedHashMap);
        linkedHashMap.clear();
    }

    public void jsmethod_isClientValid(final UZModuleContext moduleContext) {
        // PlatNameUtil reads the platform name from the call, with "" as its default. This query
        // and the next two answer synchronously rather than through a listener.
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,"");
        LogUtil.logd("[jsmethod_isClientValid] platName == "+platNameUtil.getPlatName());
        boolean isValid = JShareInterface.isClientValid(platNameUtil.getPlatName());
        linkedHashMap.put("isValid", isValid);
        ModuleUtil.successResult(moduleContext, linkedHashMap);
        linkedHashMap.clear();
    }
    public void jsmethod_isSupportAuthorize(final UZModuleContext moduleContext) {
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,"");
        LogUtil.logd("[jsmethod_isSupportAuthorize] platName == "+platNameUtil.getPlatName());
        boolean isSupport = JShareInterface.isSupportAuthorize(platNameUtil.getPlatName());
        linkedHashMap.put("isSupport", isSupport);
        ModuleUtil.successResult(moduleContext, linkedHashMap);
        linkedHashMap.clear();
    }

    public void jsmethod_isAuthorize(final UZModuleContext moduleContext) {
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,"");
        LogUtil.logd("[jsmethod_isAuthorize] platName == "+platNameUtil.getPlatName());
        boolean isAuth = JShareInterface.isAuthorize(platNameUtil.getPlatName());
        linkedHashMap.put("isAuthorize", isAuth);
        ModuleUtil.successResult(moduleContext, linkedHashMap);
        linkedHashMap.clear();
    }

    public void jsmethod_authorize(final UZModuleContext moduleContext) {
        // The answer comes later through mAuthListener as action 1, carrying openid, token,
        // expiry, refresh token and the raw response.
        getSocialUserInfoCallBack = moduleContext;
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,"");
        LogUtil.logd("[jsmethod_authorize] platName == "+platNameUtil.getPlatName());
        JShareInterface.authorize(platNameUtil.getPlatName(), mAuthListener);
    }

    /**
     * Asks the SDK for the user's profile, with the same listener as jsmethod_authorize. The SDK
     * answers with action 8, which delivers the user-info keys.
     */
    public void jsmethod_getUserInfo(final UZModuleContext moduleContext) {
        getSocialUserInfoCallBack = moduleContext;
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,"");
        LogUtil.logd("[jsmethod_getUserInfo] platName == "+platNameUtil.getPlatName());
        JShareInterface.getUserInfo(platNameUtil.getPlatName(), mAuthListener);
    }

    public void jsmethod_cancelAuthWithPlatform(final UZModuleContext moduleContext) {
        // The success answer arrives in mAuthListener as action 7 with status true; an error with
        // action 7 is also routed here.
        cancelAuthCallBack = moduleContext;
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,"");
        LogUtil.logd("[jsmethod_cancelAuthWithPlatform] platName == "+platNameUtil.getPlatName());
        JShareInterface.removeAuthorize(platNameUtil.getPlatName(), mAuthListener);
    }

    /**
     * The kind given to ShareUtils.share is one of its SHARE_ numbers. The platform name comes
     * from PlatNameUtil with "session" as its second argument.
     */
    public void jsmethod_wxShareText(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String defaultScene = "session";
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,defaultScene);
        shareUtils.share(moduleContext,shareUtils.SHARE_TEXT,platNameUtil.getPlatName(),shareActionListener);

    }

    /**
     * Each of the remaining WeChat share methods differs from the text one only in the ShareUtils
     * kind it passes.
     */
    public void jsmethod_wxShareImage(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String defaultScene = "session";
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,defaultScene);
        shareUtils.share(moduleContext,shareUtils.SHARE_LOCAL_PIC,platNameUtil.getPlatName(),shareActionListener);
    }

    public void jsmethod_wxShareAudio(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String defaultScene = "session";
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,defaultScene);
        shareUtils.share(moduleContext,shareUtils.SHARE_AUDIO,platNameUtil.getPlatName(),shareActionListener);

    }

    public void jsmethod_wxShareVideo(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String defaultScene = "session";
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,defaultScene);
        shareUtils.share(moduleContext,shareUtils.SHARE_VIDEO,platNameUtil.getPlatName(),shareActionListener);

    }

    public void jsmethod_wxShareLink(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String defaultScene = "session";
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,defaultScene);
        shareUtils.share(moduleContext,shareUtils.SHARE_LINK,platNameUtil.getPlatName(),shareActionListener);
    }

    public void jsmethod_wxShareEmoticon(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String defaultScene = "session";
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,defaultScene);
        shareUtils.share(moduleContext,shareUtils.SHARE_EMOJI,platNameUtil.getPlatName(),shareActionListener);
    }

    public void jsmethod_wxShareFile(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String defaultScene = "session";
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,defaultScene);
        shareUtils.share(moduleContext,shareUtils.SHARE_FILE,platNameUtil.getPlatName(),shareActionListener);
    }

    public void jsmethod_wxShareProgram(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String defaultScene = "session";
        PlatNameUtil platNameUtil = new PlatNameUtil(moduleContext,defaultScene);
        shareUtils.share(moduleContext,shareUtils.SHARE_MINI_PROGRAM,platNameUtil.getPlatName(),shareActionListener);
    }

    public void jsmethod_QQShareText(final UZModuleContext moduleContext) {
        // Every QQ share method uses a fixed platform name with no scene lookup; ShareUtils reads
        // the content fields from the call.
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_TEXT,QQ.Name,shareActionListener);
    }
    public void jsmethod_QQShareImage(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_LOCAL_PIC,QQ.Name,shareActionListener);
    }
    public void jsmethod_QQShareLink(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_LINK,QQ.Name,shareActionListener);
    }

    public void jsmethod_QQShareAudio(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_AUDIO,QQ.Name,shareActionListener);
    }
    public void jsmethod_QQShareVideo(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_VIDEO,QQ.Name,shareActionListener);
    }

    public void jsmethod_QZoneShareText(final UZModuleContext moduleContext) {
        // The QZone methods follow the same pattern as QQ, plus a local-video variant that no
        // other platform in this module offers.
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_TEXT,QZone.Name,shareActionListener);

    }
    public void jsmethod_QZoneShareImage(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_LOCAL_PIC,QZone.Name,shareActionListener);

    }
    public void jsmethod_QZoneShareLink(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_LINK,QZone.Name,shareActionListener);
    }

    public void jsmethod_QZoneShareAudio(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_AUDIO,QZone.Name,shareActionListener);
    }
    public void jsmethod_QZoneShareVideo(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_VIDEO,QZone.Name,shareActionListener);
    }
    public void jsmethod_QZoneShareLocalVideo(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_LOCAL_VIDEO,QZone.Name,shareActionListener);
    }
    public void jsmethod_wbShareText(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_TEXT, SinaWeibo.Name,shareActionListener);
    }

    public void jsmethod_wbShareImage(final UZModuleContext moduleContext) {
        // Builds ShareParams directly with share type 2 instead of going through ShareUtils. It
        // reads "image" and "text", and resolves the image path through the call context's
        // makeRealPath.
        shareCallBack = moduleContext;
        String image = moduleContext.optString("image");
        String content = moduleContext.optString("text");
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(2);
        shareParams.setImagePath(moduleContext.makeRealPath(image));
        shareParams.setText(content);
        JShareInterface.share(SinaWeibo.Name, shareParams, shareActionListener);
    }

    public void jsmethod_wbShareLink(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_LINK,SinaWeibo.Name,shareActionListener);
    }

    public void jsmethod_wbContactShareLink(final UZModuleContext moduleContext) {
        // Same link share as the Weibo one, but sent to the SinaWeiboMessage platform.
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_LINK,SinaWeiboMessage.Name,shareActionListener);
    }

    public void jsmethod_fbShareImage(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        // "platform" defaults to "facebook". Only the exact value "messenger" picks FbMessenger,
        // so "Messenger" or any other string still shares to Facebook.
        String platform = moduleContext.optString("platform","facebook");
        String platName = Facebook.Name;
        if(platform.equals("messenger")){
            platName = FbMessenger.Name;
        }
        shareUtils.share(moduleContext,shareUtils.SHARE_LOCAL_PIC,platName,shareActionListener);
    }

    public void jsmethod_fbShareVideo(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String platform = moduleContext.optString("platform", "facebook");
        // The video comes from the "videoAssetURL" key and is resolved with the module's
        // makeRealPath. No text is attached to it.
        String videoPath = moduleContext.optString("videoAssetURL");
        ShareParams shareParams = new ShareParams();
        String platName = Facebook.Name;
        if(platform.equals("messenger")){
            platName = FbMessenger.Name;
        }
        shareParams.setShareType(5);
        shareParams.setVideoPath(makeRealPath(videoPath));
        JShareInterface.share(platName, shareParams, shareActionListener);

    }
    public void jsmethod_fbShareLink(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String platform = moduleContext.optString("platform", "facebook");
        String url = moduleContext.optString("url");
        // The script's "text" is sent as the quote of the link, not as its text.
        String quote = moduleContext.optString("text");
        String platName = Facebook.Name;
        if(platform.equals("messenger")){
            platName = FbMessenger.Name;
        }
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setUrl(url);
        shareParams.setQuote(quote);
        JShareInterface.share(platName, shareParams, shareActionListener);
    }
    public void jsmethod_twShareText(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_TEXT,Twitter.Name,shareActionListener);
    }
    public void jsmethod_twShareImage(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_LOCAL_PIC,Twitter.Name,shareActionListener);
    }
    public void jsmethod_twShareVideo(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        // Reads "text" and "videoData", resolves the video path and sends it with share type 5,
        // built directly without ShareUtils.
        String extInfo = moduleContext.optString("text");
        String videoPath = moduleContext.optString("videoData");
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(5);
        shareParams.setVideoPath(makeRealPath(videoPath));
        shareParams.setText(extInfo);
        JShareInterface.share(Twitter.Name, shareParams, shareActionListener);

    }
    public void jsmethod_twShareLink(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        shareUtils.share(moduleContext,shareUtils.SHARE_LINK,Twitter.Name,shareActionListener);
    }
    public void jsmethod_jcShareText(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        // Script keys map to setters with different names: "extInfo" goes to setExtra, "pkgName"
        // to setTargetPkg and "className" to setTargetClass.
        String text = moduleContext.optString("text");
        String extra = moduleContext.optString("extInfo");
        String callbackUrl = moduleContext.optString("callbackUrl");
        String pkgName = moduleContext.optString("pkgName");
        String clsName = moduleContext.optString("className");
        String appName = moduleContext.optString("appName");

        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(1);
        shareParams.setAppName(appName);
        shareParams.setText(text);
        shareParams.setTargetPkg(pkgName);
        shareParams.setTargetClass(clsName);
        shareParams.setExtra(extra);
        shareParams.setCallBackUrl(callbackUrl);
        JShareInterface.share(JChatPro.Name, shareParams, shareActionListener);
    }

    public void jsmethod_jcShareImage(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String image = moduleContext.optString("image");
        JSONArray images = moduleContext.optJSONArray("images");
        String imageURL = moduleContext.optString("imageURL");
        String text = moduleContext.optString("text");
        String title = moduleContext.optString("title");
        String extra = moduleContext.optString("extInfo");
        String callbackUrl = moduleContext.optString("callbackUrl");
        String pkgName = moduleContext.optString("pkgName");
        String clsName = moduleContext.optString("className");
        String appName = moduleContext.optString("appName");
        //多图片加分享
        String[] imageArray = JsParamsUtil.jsonArrayToStringArray(images,moduleContext);

        // Sets the single image path, the image URL and the image array together. The array is set
        // only when JsParamsUtil returns one, so a missing "images" key leaves it unset.
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(2);
        shareParams.setAppName(appName);
        shareParams.setImageUrl(imageURL);
        shareParams.setImagePath(makeRealPath(image));
        if(imageArray!=null){
            shareParams.setImageArray(imageArray);
        }
        shareParams.setText(text);
        shareParams.setTitle(title);
        shareParams.setCallBackUrl(callbackUrl);
        shareParams.setTargetPkg(pkgName);
        shareParams.setTargetClass(clsName);
        shareParams.setExtra(extra);
        JShareInterface.share(JChatPro.Name, shareParams, shareActionListener);

    }
    public void jsmethod_jcShareGraphic(final UZModuleContext moduleContext) {
        shareCallBack = moduleContext;
        String thumbUrl = moduleContext.optString("thumbUrl");
        String image = moduleContext.optString("image");
        JSONArray images = moduleContext.optJSONArray("images");
        String imageURL = moduleContext.optString("imageURL");
        String text = moduleContext.optString("text");
        String title = moduleContext.optString("title");
        String extra = moduleContext.optString("extInfo");
        String url = moduleContext.optString("url");
        String callbackUrl = moduleContext.optString("callbackUrl");
        String pkgName = moduleContext.optString("pkgName");
        String clsName = moduleContext.optString("className");
        String appName = moduleContext.optString("appName");
        //多图片加分享
        String[] imageArray = JsParamsUtil.jsonArrayToStringArray(images,moduleContext);

        ShareParams shareParams = new ShareParams();
        // Carries the same fields as jcShareImage plus "url", but with share type 9.
        shareParams.setShareType(9);
        shareParams.setAppName(appName);
        shareParams.setImageUrl(imageURL);
        shareParams.setImagePath(makeRealPath(image));
        if(imageArray!=null){
            shareParams.setImageArray(imageArray);
        }
        shareParams.setText(text);
        shareParams.setTitle(title);
        shareParams.setUrl(url);
        shareParams.setCallBackUrl(callbackUrl);
        shareParams.setTargetPkg(pkgName);
        shareParams.setTargetClass(clsName);
        shareParams.setExtra(extra);
        JShareInterface.share(JChatPro.Name, shareParams, shareActionListener);

    }

    ////授权登录监听器
    AuthListener mAuthListener = new AuthListener() {
        // Dispatches on the action number. Actions other than 1, 7 and 8 are dropped, and so is
        // data of an unexpected type, for example action 1 with data that is not an
        // AccessTokenInfo; in those cases the script gets no answer.
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            LogUtil.logd("onComplete:" + platform + ",action:" + action + ",data:" + data);

            // action 1: authorize, 7: remove authorize, 8: user info
            if(action==1){
                if(data instanceof AccessTokenInfo){
                    final AccessTokenInfo accessTokenInfo = (AccessTokenInfo)data;
                    String token = accessTokenInfo.getToken();
                    long expiration = accessTokenInfo.getExpiresIn();
                    String refresh_token = accessTokenInfo.getRefeshToken();
                    String openid = accessTokenInfo.getOpenid();
                    String originData = data.getOriginData();
                    LogUtil.logd("openid:" + openid + ",expiration:" + expiration);
                    if(getSocialUserInfoCallBack!=null) {
                        // The action 1 payload has no "status" key, unlike the action 8 payload.
                        // It carries "openid", "accessToken", "expiration", "refreshToken" and
                        // "oauthOriginalResponse".
                        socialUserInfo.put("openid", openid);
                        socialUserInfo.put("accessToken", token);
                        socialUserInfo.put("expiration", expiration);
                        socialUserInfo.put("refreshToken", refresh_token);
                        socialUserInfo.put("oauthOriginalResponse", originData);
                        ModuleUtil.successResult(getSocialUserInfoCallBack, socialUserInfo);
                        socialUserInfo.clear();
                    }
                }
            }else if(action == 7){
                if(cancelAuthCallBack!=null){
                    // Reports only status true, using the shared map; nothing from data is passed
                    // on.
                    linkedHashMap.put("status", true);
                    ModuleUtil.successResult(cancelAuthCallBack, linkedHashMap);
                    linkedHashMap.clear();
                }
            }else if(action == 8){
                if(data instanceof UserInfo){
                    UserInfo userInfo = (UserInfo)data;
                    String openid = userInfo.getOpenid();
                    String userName = userInfo.getName();
                    String icon = userInfo.getImageUrl();
                    int gender = userInfo.getGender();
                    String originData = userInfo.getOriginData();
                    LogUtil.logd("openid:" + openid + ",name:" + userName + ",gender:" + gender + ",imageUrl:" + icon);
                    LogUtil.logd("originData:" + originData);
                    if(getSocialUserInfoCallBack!=null) {
                        // User-info answers add "status" true with "name", "iconurl", "gender",
                        // "userOriginalResponse" and "openid".
                        socialUserInfo.put("status", true);
                        socialUserInfo.put("name", userName);
                        socialUserInfo.put("iconurl", icon);
                        socialUserInfo.put("gender", gender);
                        socialUserInfo.put("userOriginalResponse", originData);
                        socialUserInfo.put("openid", openid);
                        ModuleUtil.successResult(getSocialUserInfoCallBack, socialUserInfo);
                        socialUserInfo.clear();
                    }
                }
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            LogUtil.logd("onError:" + platform + ",action:" + action + ",error:" + error);
            // Errors are routed by action. For example, a removeAuthorize failure with action 7
            // goes to cancelAuthCallBack, and any other action goes to getSocialUserInfoCallBack.
            // Both are sent through successResult with "status" false, and "msg" holds the
            // Throwable object itself rather than its message.
            if(getSocialUserInfoCallBack!=null||cancelAuthCallBack!=null) {
                socialUserInfo.put("status", false);
                socialUserInfo.put("code", errorCode);
                socialUserInfo.put("msg", error);
                ModuleUtil.successResult(action == 7 ? cancelAuthCallBack : getSocialUserInfoCallBack, socialUserInfo);
                socialUserInfo.clear();
            }

        }

        @Override
        public void onCancel(Platform platform, int action) {
            // Only logs; a cancelled authorize or user-info request gets no answer from this
            // listener.
            LogUtil.logd("onCancel:" + platform + ",action:" + action);

        }
    };

    /**
     * Shared by every share method; each callback reports a "state" value to whatever
     * shareCallBack holds at that moment.
     */
    private PlatActionListener shareActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            LogUtil.logd("[shareActionListener onComplete] state == " + action);
            linkedHashMap.put("state", SHARE_SUCCESS);
            ModuleUtil.successResult(shareCallBack, linkedHashMap);
            linkedHashMap.clear();
        }
        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            LogUtil.logd("[shareActionListener onError] state == " + action + "; errCode == "+errorCode);
            // A failure sends two results to the same context. The first is a success result with
            // state 2, then the map is cleared so that "state" does not appear in the error
            // result. The second is an error result with "code" and "msg".
            linkedHashMap.put("state", SHARE_FAILED);
            ModuleUtil.successResult(shareCallBack, linkedHashMap);
            linkedHashMap.clear();
            linkedHashMap.put("code", errorCode);
            linkedHashMap.put("msg", error.getMessage());
            ModuleUtil.errorResult(shareCallBack, linkedHashMap);
            linkedHashMap.clear();
        }

        @Override
        public void onCancel(Platform platform, int action) {
            LogUtil.logd("[shareActionListener onCancel] state == " + action);
            linkedHashMap.put("state", SHARE_CANCEL);
            ModuleUtil.successResult(shareCallBack, linkedHashMap);
            linkedHashMap.clear();
        }

    };

}
