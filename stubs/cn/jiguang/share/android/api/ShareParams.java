/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves):
 * what one share sends. Each setter stores its value under its field's name.
 */
package cn.jiguang.share.android.api;

import java.util.HashMap;

public class ShareParams {
    final HashMap<String, Object> values = new HashMap<String, Object>();

    public void setShareType(int shareType) {
        values.put("shareType", shareType);
    }

    public void setText(String text) {
        values.put("text", text);
    }

    public void setTitle(String title) {
        values.put("title", title);
    }

    public void setUrl(String url) {
        values.put("url", url);
    }

    public void setImagePath(String imagePath) {
        values.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        values.put("imageUrl", imageUrl);
    }

    public void setImageArray(String[] imageArray) {
        values.put("imageArray", imageArray);
    }

    public void setMusicUrl(String musicUrl) {
        values.put("musicUrl", musicUrl);
    }

    public void setVideoPath(String videoPath) {
        values.put("videoPath", videoPath);
    }

    public void setFilePath(String filePath) {
        values.put("filePath", filePath);
    }

    public void setQuote(String quote) {
        values.put("quote", quote);
    }

    public void setMiniProgramUserName(String userName) {
        values.put("miniProgramUserName", userName);
    }

    public void setMiniProgramPath(String path) {
        values.put("miniProgramPath", path);
    }

    public void setMiniProgramImagePath(String imagePath) {
        values.put("miniProgramImagePath", imagePath);
    }

    public void setMiniProgramType(int type) {
        values.put("miniProgramType", type);
    }

    public void setMiniProgramWithShareTicket(boolean withShareTicket) {
        values.put("miniProgramWithShareTicket", withShareTicket);
    }

    public void setAppName(String appName) {
        values.put("appName", appName);
    }

    public void setTargetPkg(String targetPkg) {
        values.put("targetPkg", targetPkg);
    }

    public void setTargetClass(String targetClass) {
        values.put("targetClass", targetClass);
    }

    public void setExtra(String extra) {
        values.put("extra", extra);
    }

    public void setCallBackUrl(String callBackUrl) {
        values.put("callBackUrl", callBackUrl);
    }
}
