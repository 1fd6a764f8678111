package com.dorrobex.jshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each JS call through JShareModule, joined to the engine and SDK stand-ins as the engine joins them. */
@RunWith(RobolectricTestRunner.class)
public class JShareModuleTest {
    /**
     * The keys are unquoted and the values single-quoted, which org.json's lenient parser accepts.
     * Every service gets both of its keys, so every platform should be enabled after config.
     */
    private static final String ALL_KEYS = "{WeChatAppId:'wx1', WeChatAppSecret:'s', QQAppId:'qq1', QQAppKey:'k',"
            + " SinaWeiboAppKey:'wb1', SinaWeiboAppSecret:'s', FacebookAppID:'fb1', FacebookDisplayName:'d',"
            + " TwitterConsumerKey:'tw1', TwitterConsumerSecret:'s', JChatProAuth:'jc1'}";

    private UZWebView webView;
    private JShareModule module;
    /**
     * Cleared at the start of each call, and call returns this same list object. A caller must
     * therefore read what it needs before making the next call.
     */
    private final List<String> sent = new ArrayList<String>();
    /**
     * The r of the most recent callback. The lambda stores r even on an error callback, so after
     * an err answer this is null.
     */
    private JSONObject ret;

    @Before
    public void setUp() throws Exception {
        configure(ALL_KEYS);
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        for (String name : new String[] {"photo.png", "clip.mp4", "doc.pdf"}) {
            FileOutputStream out = new FileOutputStream(new File(files, name));
            out.write(1);
            out.close();
        }
    }

    /**
     * Replaces both the web view and the module, so a test that calls this runs against a fresh
     * module that knows only the given keys. config is run at once, before any other call.
     */
    private void configure(String keys) throws Exception {
        webView = new UZWebView(RuntimeEnvironment.getApplication(), new JSONObject().put("JShare", new JSONObject(keys)));
        module = new JShareModule(webView);
        call("config", "{}");
    }

    /** Calls jsmethod_name as the engine does and answers what the JS callback received. */
    private List<String> call(String method, String args) throws Exception {
        sent.clear();
        // The context parses args itself. The lambda runs once per answer, so a refused share adds
        // two entries: state 2 and then the error.
        UZModuleContext context = new UZModuleContext(webView, args, (r, e) -> {
            sent.add(r != null ? "ret " + r : "err " + e);
            ret = r;
        });
        // getMethod throws NoSuchMethodException if no public jsmethod_ of that name takes a
        // UZModuleContext. An exception thrown inside the method arrives wrapped in
        // InvocationTargetException.
        JShareModule.class.getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, context);
        return sent;
    }

    private void assertShared(String method, String args) throws Exception {
        // A successful share sends exactly one callback, ret with state 1. The method name serves
        // as the failure message.
        assertEquals(method, Arrays.asList("ret {\"state\":1}"), call(method, args));
    }

    @Test
    public void configEnablesOnlyPlatformsWithBothKeys() throws Exception {
        // Wechat gets only its id, and Weibo, Facebook and Twitter get nothing. Only QQ, QZone and
        // JChatPro are expected, in that order.
        configure("{WeChatAppId:'wx1', QQAppId:'qq1', QQAppKey:'k', JChatProAuth:'jc1'}");
        assertEquals(Arrays.asList("ret {\"list\":[\"QQ\",\"QZone\",\"JChatPro\"]}"), call("getPlatformList", "{}"));
        assertEquals("QQ", ret.getJSONArray("list").getString(0));
        // A share to an unconfigured platform answers state 2 first, then the 40001 error.
        assertEquals(Arrays.asList("ret {\"state\":2}", "err {\"code\":40001,\"msg\":\"Wechat is not configured\"}"),
                call("wxShareText", "{text:'hi'}"));
    }

    @Test
    public void clientValidAndSupportAuthorize() throws Exception {
        assertEquals(Arrays.asList("ret {\"isValid\":true}"), call("isClientValid", "{platform:'QZone'}"));
        // 'qq' differs from 'QQ' only in case and maps to no platform, so it answers false rather
        // than failing.
        assertEquals(Arrays.asList("ret {\"isValid\":false}"), call("isClientValid", "{platform:'qq'}"));
        assertEquals(Arrays.asList("ret {\"isSupport\":true}"), call("isSupportAuthorize", "{platform:'sinaWeibo'}"));
        assertEquals(Arrays.asList("ret {\"isSupport\":false}"), call("isSupportAuthorize", "{platform:'sinaWeiboContact'}"));
    }

    @Test
    public void authorizeAnswersTheTokens() throws Exception {
        call("authorize", "{platform:'QQ'}");
        // names() relies on the result JSON keeping insertion order. oauthOriginalResponse is the
        // SDK's own JSON text, and its access_token must equal accessToken.
        assertEquals(Arrays.asList("openid", "accessToken", "expiration", "refreshToken", "oauthOriginalResponse"),
                names(ret));
        assertEquals(ret.getString("accessToken"),
                new JSONObject(ret.getString("oauthOriginalResponse")).getString("access_token"));
    }

    @Test
    public void authorizeErrorsGoOutWithStatusFalse() throws Exception {
        // QZone is configured but cannot sign in. The 40002 refusal comes back through ret with
        // status false, not through err.
        call("authorize", "{platform:'QZone'}");
        assertEquals(false, ret.getBoolean("status"));
        assertEquals(40002, ret.getInt("code"));
        assertTrue(ret.getString("msg"), ret.getString("msg").contains("QZone does not support sign-in"));
    }

    @Test
    public void getUserInfoAnswersTheProfile() throws Exception {
        // Signing in first fixes the openid, which getUserInfo must then report and also embed in
        // the icon URL.
        call("authorize", "{platform:'twitter'}");
        String openid = ret.getString("openid");
        call("getUserInfo", "{platform:'twitter'}");
        assertEquals(Arrays.asList("status", "name", "iconurl", "gender", "userOriginalResponse", "openid"), names(ret));
        assertEquals(true, ret.getBoolean("status"));
        assertEquals(openid, ret.getString("openid"));
        assertTrue(ret.getString("iconurl").contains(openid));
        assertEquals(ret.getString("name"), new JSONObject(ret.getString("userOriginalResponse")).getString("nickname"));
    }

    @Test
    public void cancelAuthSignsOut() throws Exception {
        // Signing out of QZone yields a single answer carrying 40002, because that platform has no
        // sign-in.
        assertEquals(1, call("cancelAuthWithPlatform", "{platform:'QZone'}").size());
        assertEquals(40002, ret.getInt("code"));
        call("authorize", "{platform:'facebook'}");
        assertEquals(Arrays.asList("ret {\"isAuthorize\":true}"), call("isAuthorize", "{platform:'facebook'}"));
        assertEquals(Arrays.asList("ret {\"status\":true}"), call("cancelAuthWithPlatform", "{platform:'facebook'}"));
        assertEquals(Arrays.asList("ret {\"isAuthorize\":false}"), call("isAuthorize", "{platform:'facebook'}"));
    }

    @Test
    public void wechatShares() throws Exception {
        assertShared("wxShareImage", "{image:'fs://photo.png', platform:'timeline'}");
        assertShared("wxShareProgram", "{userName:'gh_1', image:'fs://photo.png'}");
        assertEquals(Arrays.asList("ret {\"state\":2}", "err {\"code\":40003,\"msg\":\"missing text\"}"),
                call("wxShareText", "{text:''}"));
        String err = call("wxShareFile", "{fileData:'fs://none.pdf'}").get(1);
        assertTrue(err, err.contains("no such file") && err.endsWith("files\\/none.pdf\"}"));
    }

    @Test
    public void qqShares() throws Exception {
        assertShared("QQShareAudio", "{mediaDataUrl:'https://m.example.com/a.mp3', thumbnail:'fs://photo.png'}");
        // QQ takes the single image only; QZone also takes the images array.
        assertEquals("err {\"code\":40003,\"msg\":\"missing imagePath or imageUrl or imageArray\"}",
                call("QQShareImage", "{images:['fs://photo.png']}").get(1));
        assertShared("QZoneShareImage", "{images:['fs://photo.png'], text:'t'}");
    }

    @Test
    public void qzoneLocalVideoIsAFileWhereWechatVideoIsAUrl() throws Exception {
        assertShared("QZoneShareLocalVideo", "{videoURL:'fs://clip.mp4'}");
        // Over QZone a url argument alone is refused, so the module does not pass it on as the
        // share's url. wxShareVideo accepts the same url.
        assertEquals("err {\"code\":40003,\"msg\":\"missing url or videoPath\"}",
                call("QZoneShareLocalVideo", "{url:'https://v.example.com/1'}").get(1));
        assertShared("wxShareVideo", "{url:'https://v.example.com/1'}");
    }

    @Test
    public void weiboShares() throws Exception {
        assertShared("wbShareImage", "{image:'fs://photo.png', text:'t'}");
        assertShared("wbContactShareLink", "{url:'https://example.com', title:'t'}");
    }

    @Test
    public void facebookAndMessengerShares() throws Exception {
        // platform 'messenger' selects FbMessenger, which the Facebook keys enabled together with
        // Facebook.
        assertShared("fbShareVideo", "{platform:'messenger', videoAssetURL:'fs://clip.mp4'}");
        assertShared("fbShareLink", "{url:'https://example.com', text:'quote'}");
    }

    @Test
    public void twitterShares() throws Exception {
        assertShared("twShareVideo", "{videoData:'fs://clip.mp4', text:'t'}");
        // For Twitter the images array alone is enough, unlike QQShareImage above.
        assertShared("twShareImage", "{images:['fs://photo.png']}");
    }

    @Test
    public void jchatProShares() throws Exception {
        assertShared("jcShareText", "{text:'hi'}");
        assertShared("jcShareGraphic", "{url:'https://example.com', images:['fs://photo.png']}");
    }

    /**
     * The keys in the object's own iteration order, which the tests compare against the order the
     * module put them in.
     */
    private static List<String> names(JSONObject object) {
        List<String> names = new ArrayList<String>();
        object.keys().forEachRemaining(names::add);
        return names;
    }
}
