/*
 * Turns script parameters into a JShare ShareParams for one kind of content, then passes it with a
 * platform name and listener to JShareInterface.share. The caller picks the kind with a SHARE_
 * constant, and each case reads its own keys from the module context. Each case resolves local
 * paths with makeRealPath and sets a numeric SDK share type. Several cases branch on the platform
 * name because some platforms receive different fields. The string fields are instance state, so
 * values read by one call stay on the object until a later call overwrites them.
 */
package com.dorrobex.jshare.utils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.facebook.Facebook;
import cn.jiguang.share.facebook.messenger.FbMessenger;
import cn.jiguang.share.jchatpro.JChatPro;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.twitter.Twitter;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;

public class ShareUtils {

    /**
     * These caller-facing content kinds run 0 to 9 and differ from the numbers passed to
     * setShareType. For example, SHARE_MINI_PROGRAM (8) sets type 10 and SHARE_APP (9) sets type
     * 6.
     */
    public final int SHARE_TEXT = 0;
    public final int SHARE_LOCAL_PIC = 1;
    public final int SHARE_LINK = 2;
    public final int SHARE_AUDIO = 3;
    public final int SHARE_VIDEO = 4;
    public final int SHARE_LOCAL_VIDEO = 5;
    public final int SHARE_EMOJI = 6;
    public final int SHARE_FILE = 7;
    public final int SHARE_MINI_PROGRAM = 8;
    public final int SHARE_APP = 9;

    /**
     * Last values read from the module context; only the cases that use a field assign it.
     */
    String thumbnail;
    String url;
    String title;
    String image;
    String text;
    String mediaDataUrl;
    String path;

    /**
     * Every branch ends in the JShareInterface.share call with the given listener, including the
     * early exit for JChatPro links and the default branch.
     */
    public void share(final UZModuleContext moduleContext, final int shareType, String platName,
                      final PlatActionListener listener) {
        ShareParams shareParams = new ShareParams();
        switch (shareType) {
            case SHARE_TEXT://纯文字
                text = moduleContext.optString("text");
                shareParams.setShareType(1);
                shareParams.setText(text);
                LogUtil.logd("[ShareUtils SHARE_TEXT] text == " + text);
                break;
            case SHARE_LOCAL_PIC://分享本地图片
                shareParams.setShareType(2);
                image = moduleContext.optString("image");
                String imagePath = moduleContext.makeRealPath(image);
                shareParams.setImagePath(imagePath);
                // QZone and Twitter, matched ignoring case, also take an images array and text. A
                // null result from the conversion leaves the image array unset.
                if (QZone.Name.equalsIgnoreCase(platName) || Twitter.Name.equalsIgnoreCase(platName)) {
                    JSONArray jsonArray = moduleContext.optJSONArray("images");
                    String[] values = JsParamsUtil.jsonArrayToStringArray(jsonArray, moduleContext);
                    if (values != null) shareParams.setImageArray(values);
                    text = moduleContext.optString("text");
                    shareParams.setText(text);
                }
                break;
            case SHARE_LINK://通用连接
                // For JChatPro the case exits before any field or share type is set, so share
                // receives an empty ShareParams.
                if (JChatPro.Name.equalsIgnoreCase(platName)) {
                    break;
                }
                url = moduleContext.optString("url");
                title = moduleContext.optString("title");
                text = moduleContext.optString("text");
                thumbnail = moduleContext.optString("thumbnail");
                shareParams.setShareType(3);
                // Unlike the audio and video cases, only non-empty values are set here, and an
                // empty thumbnail is never passed to makeRealPath.
                if (url != null && url.length() > 0)
                    shareParams.setUrl(url);
                if (title != null && title.length() > 0)
                    shareParams.setTitle(title);
                if (text != null && text.length() > 0)
                    shareParams.setText(text);
                if (thumbnail != null && thumbnail.length() > 0) {
                    String pathThumbnail = moduleContext.makeRealPath(thumbnail);
                    shareParams.setImagePath(pathThumbnail);
                }
                break;
            case SHARE_AUDIO://音乐分享
                url = moduleContext.optString("url");
                title = moduleContext.optString("title");
                text = moduleContext.optString("text");
                mediaDataUrl = moduleContext.optString("mediaDataUrl");
                thumbnail = moduleContext.optString("thumbnail");
                shareParams.setTitle(title);
                shareParams.setText(text);
                shareParams.setShareType(4);
                shareParams.setUrl(url);
                shareParams.setMusicUrl(mediaDataUrl);
                // Audio sets every field it read, even empty ones, and the thumbnail always goes
                // through makeRealPath.
                shareParams.setImagePath(moduleContext.makeRealPath(thumbnail));
                break;
            case SHARE_VIDEO://网络视频
                url = moduleContext.optString("url");
                title = moduleContext.optString("title");
                text = moduleContext.optString("text");
                thumbnail = moduleContext.optString("thumbnail");
                shareParams.setTitle(title);
                shareParams.setText(text);
                shareParams.setShareType(5);
                shareParams.setUrl(url);
                shareParams.setImagePath(moduleContext.makeRealPath(thumbnail));
                break;
            case SHARE_LOCAL_VIDEO://分享本地视频
                // Local and network video both use type 5. The platform decides whether a local
                // file path or a URL with a thumbnail is sent.
                shareParams.setShareType(5);
                // These four platforms are compared case-sensitively, unlike the ignore-case
                // checks above. They read the file location from videoURL rather than url.
                if (platName.equals(QZone.Name) || platName.equals(Facebook.Name)
                        || platName.equals(FbMessenger.Name) || platName.equals(Twitter.Name)) {
                    url = moduleContext.optString("videoURL");
                    title = moduleContext.optString("title");
                    text = moduleContext.optString("text");
                    String videoPath = moduleContext.makeRealPath(url);
                    shareParams.setTitle(title);
                    shareParams.setText(text);
                    shareParams.setVideoPath(videoPath);
                    LogUtil.logd("[SHARE_LOCAL_VIDEO]  platName == " + platName + "; url====" + moduleContext.makeRealPath(url));
                } else {
                    url = moduleContext.optString("url");
                    title = moduleContext.optString("title");
                    text = moduleContext.optString("text");
                    thumbnail = moduleContext.optString("thumbnail");
                    shareParams.setTitle(title);
                    shareParams.setText(text);
                    shareParams.setUrl(url);
                    String thumbnailPath = moduleContext.makeRealPath(thumbnail);
                    shareParams.setImagePath(thumbnailPath);
                    break;
                }
                break;
            case SHARE_EMOJI://表情
                shareParams.setShareType(8);
                String emoticonData = moduleContext.optString("emoticonData");
                shareParams.setImagePath(moduleContext.makeRealPath(emoticonData));
                break;
            case SHARE_FILE://文件
                shareParams.setShareType(7);
                String fileData = moduleContext.optString("fileData");
                shareParams.setFilePath(moduleContext.makeRealPath(fileData));
                break;
            case SHARE_MINI_PROGRAM://小程序
                url = moduleContext.optString("url");
                title = moduleContext.optString("title");
                String userName = moduleContext.optString("userName");
                path = moduleContext.optString("path");
                image = moduleContext.optString("image");
                text = moduleContext.optString("text");

                // A missing miniProgramType defaults to 0 and a missing withShareTicket to false.
                int miniProgramType = moduleContext.optInt("miniProgramType", 0);
                boolean withShareTicket = moduleContext.optBoolean("withShareTicket", false);
                shareParams.setShareType(10);
                shareParams.setTitle(title);
                shareParams.setText(text);
                shareParams.setUrl(url);
                // The same image value resolves to both the ordinary image path and the
                // mini-program image path.
                shareParams.setImagePath(moduleContext.makeRealPath(image));
                shareParams.setMiniProgramWithShareTicket(withShareTicket);
                shareParams.setMiniProgramType(miniProgramType);
                shareParams.setMiniProgramImagePath(moduleContext.makeRealPath(image));
                shareParams.setMiniProgramPath(path);
                shareParams.setMiniProgramUserName(userName);
                break;
            case SHARE_APP://应用分享
                shareParams.setShareType(6);
                // Uses a fixed literal as the image path; no parameter from the context is read.
                shareParams.setImagePath("cn.jiguang.demo.jshare.FileTestCopy.ImagePath");
                break;
            // Any shareType outside 0 to 9 lands here. It shares by image URL with type 2, using a
            // fixed literal rather than a context value.
            default://网络图片
                shareParams.setShareType(2);
                shareParams.setImageUrl("cn.jiguang.demo.jshare.ShareConstant.share_imageurl");
                break;
        }
        JShareInterface.share(platName, shareParams, listener);
    }
}
