/*
 * Stand-in for the JShare SDK (a sign-in and sharing service that no registry serves): its entry
 * point. It keeps the enabled platforms and the sign-ins in memory and answers each request at
 * once, from what it was given; no app or server is contacted.
 */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.util.Log;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.facebook.Facebook;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.twitter.Twitter;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class JShareInterface {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_REMOVE_AUTHORIZING = 7;
    public static final int ACTION_USER_INFO = 8;
    public static final int ACTION_SHARE = 9;

    public static final int ERROR_NOT_CONFIGURED = 40001;
    public static final int ERROR_NOT_SUPPORTED = 40002;
    public static final int ERROR_SHARE_PARAMS = 40003;

    private static final String TAG = "JShareInterface";
    private static final long TOKEN_LIFETIME_SECONDS = 7200;
    private static final List<String> SIGN_IN_PLATFORMS =
            Arrays.asList(Wechat.Name, QQ.Name, SinaWeibo.Name, Facebook.Name, Twitter.Name);
    private static final String[] PATH_FIELDS = {"imagePath", "videoPath", "filePath", "miniProgramImagePath"};

    private static final LinkedHashMap<String, String> appKeys = new LinkedHashMap<String, String>();
    private static final HashMap<String, AccessTokenInfo> signIns = new HashMap<String, AccessTokenInfo>();
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, PlatformConfig config) {
        appKeys.clear();
        appKeys.putAll(config.appKeys);
        log("init " + appKeys.keySet());
    }

    public static List<String> getPlatformList() {
        log("getPlatformList");
        return new ArrayList<String>(appKeys.keySet());
    }

    public static boolean isClientValid(String name) {
        log("isClientValid " + name);
        return appKeys.containsKey(name);
    }

    public static boolean isSupportAuthorize(String name) {
        log("isSupportAuthorize " + name);
        return SIGN_IN_PLATFORMS.contains(name);
    }

    public static boolean isAuthorize(String name) {
        log("isAuthorize " + name);
        return signIns.containsKey(name);
    }

    public static void authorize(String name, AuthListener listener) {
        log("authorize " + name);
        if (!signInRefused(name, ACTION_AUTHORIZING, listener)) {
            listener.onComplete(new Platform(name), ACTION_AUTHORIZING, signIn(name));
        }
    }

    public static void getUserInfo(String name, AuthListener listener) {
        log("getUserInfo " + name);
        if (signInRefused(name, ACTION_USER_INFO, listener)) {
            return;
        }
        if (!signIns.containsKey(name)) {
            signIn(name);
        }
        // The SDK fetches the profile from the platform, but this stub makes it up from the
        // openid. The name is the platform name, an underscore and the openid's first 8 hex
        // digits. Gender is the first hex digit mod 3, so 'e' gives 14 % 3 = 2.
        String openid = openid(name);
        String userName = name + "_" + openid.substring(0, 8);
        String imageUrl = "https://" + name.toLowerCase() + ".example.com/avatar/" + openid + ".png";
        int gender = Character.digit(openid.charAt(0), 16) % 3;
        HashMap<String, Object> origin = new HashMap<String, Object>();
        origin.put("openid", openid);
        origin.put("nickname", userName);
        origin.put("headimgurl", imageUrl);
        origin.put("sex", gender);
        listener.onComplete(new Platform(name), ACTION_USER_INFO,
                new UserInfo(openid, userName, imageUrl, gender, new JSONObject(origin).toString()));
    }

    public static void removeAuthorize(String name, AuthListener listener) {
        log("removeAuthorize " + name);
        if (!signInRefused(name, ACTION_REMOVE_AUTHORIZING, listener)) {
            signIns.remove(name);
            listener.onComplete(new Platform(name), ACTION_REMOVE_AUTHORIZING, null);
        }
    }

    public static void share(String name, ShareParams params, PlatActionListener listener) {
        log("share " + name + " " + params.values.get("shareType"));
        if (!appKeys.containsKey(name)) {
            listener.onError(new Platform(name), ACTION_SHARE, ERROR_NOT_CONFIGURED, new Throwable(name + " is not configured"));
            return;
        }
        String refusal = shareRefusal(params);
        if (refusal != null) {
            listener.onError(new Platform(name), ACTION_SHARE, ERROR_SHARE_PARAMS, new Throwable(refusal));
            return;
        }
        listener.onComplete(new Platform(name), ACTION_SHARE, new HashMap<String, Object>());
    }

    /** A new sign-in with fresh tokens. */
    private static AccessTokenInfo signIn(String name) {
        String openid = openid(name);
        // Unlike the SDK, whose tokens come from the platform, both tokens here are random UUIDs.
        // Each sign-in therefore stores new tokens over the old ones, and expires_in is always
        // 7200.
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        HashMap<String, Object> origin = new HashMap<String, Object>();
        origin.put("access_token", token);
        origin.put("expires_in", TOKEN_LIFETIME_SECONDS);
        origin.put("refresh_token", refreshToken);
        origin.put("openid", openid);
        AccessTokenInfo info = new AccessTokenInfo(token, TOKEN_LIFETIME_SECONDS, refreshToken, openid,
                new JSONObject(origin).toString());
        signIns.put(name, info);
        return info;
    }

    /** When the platform is not configured or has no sign-in, tells the listener and answers true. */
    private static boolean signInRefused(String name, int action, AuthListener listener) {
        if (!appKeys.containsKey(name)) {
            listener.onError(new Platform(name), action, ERROR_NOT_CONFIGURED, new Throwable(name + " is not configured"));
            return true;
        }
        if (!SIGN_IN_PLATFORMS.contains(name)) {
            listener.onError(new Platform(name), action, ERROR_NOT_SUPPORTED, new Throwable(name + " does not support sign-in"));
            return true;
        }
        return false;
    }

    /** The same for one platform and app key. */
    private static String openid(String name) {
        // Where the SDK gets the openid from the platform, here it is the name-based UUID of
        // "name/appKey" with the dashes removed. That gives 32 hex digits that stay the same
        // across sign-ins for one key.
        String seed = name + "/" + appKeys.get(name);
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /** The reason the params can't be shared, or null. */
    private static String shareRefusal(ShareParams params) {
        Object shareType = params.values.get("shareType");
        String[] needed;
        switch (shareType == null ? 0 : (Integer) shareType) {
            case 1: needed = new String[] {"text"}; break;
            case 2: needed = new String[] {"imagePath", "imageUrl", "imageArray"}; break;
            case 3: case 9: needed = new String[] {"url"}; break;
            case 4: needed = new String[] {"musicUrl"}; break;
            case 5: needed = new String[] {"url", "videoPath"}; break;
            case 7: needed = new String[] {"filePath"}; break;
            case 8: needed = new String[] {"imagePath"}; break;
            case 10: needed = new String[] {"miniProgramUserName"}; break;
            default: return "unsupported share type " + shareType;
        }
        boolean given = false;
        for (String field : needed) {
            Object value = params.values.get(field);
            given |= value instanceof String ? !((String) value).isEmpty() : value != null && ((String[]) value).length > 0;
        }
        if (!given) {
            return "missing " + String.join(" or ", needed);
        }
        List<String> paths = new ArrayList<String>();
        for (String field : PATH_FIELDS) {
            paths.add((String) params.values.get(field));
        }
        if (params.values.get("imageArray") != null) {
            paths.addAll(Arrays.asList((String[]) params.values.get("imageArray")));
        }
        for (String path : paths) {
            if (path != null && !path.isEmpty() && !path.startsWith("http://") && !path.startsWith("https://")
                    && !new File(path).isFile()) {
                return "no such file: " + path;
            }
        }
        return null;
    }

    private static void log(String call) {
        if (debugMode) {
            Log.d(TAG, call);
        }
    }
}
