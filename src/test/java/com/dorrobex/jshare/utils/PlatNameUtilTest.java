/*
 * Checks how PlatNameUtil turns a JS call's platform argument into an SDK platform name. Each JS
 * name maps to one SDK name, a call without the argument falls back to the constructor's default
 * JS name, and a name outside the table gives the empty string.
 */
package com.dorrobex.jshare.utils;

import static org.junit.Assert.assertEquals;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatNameUtilTest {

    private static String platName(String args, String fallback) throws Exception {
        // The context gets a null web view and a null callback. getPlatName needs neither for
        // these cases.
        return new PlatNameUtil(new UZModuleContext(null, args, null), fallback).getPlatName();
    }

    @Test
    public void eachJsNameSelectsItsPlatform() throws Exception {
        String[][] names = {{"session", "Wechat"}, {"timeline", "WechatMoments"}, {"favourite", "WechatFavorite"},
                {"QQ", "QQ"}, {"QZone", "QZone"}, {"sinaWeibo", "SinaWeibo"}, {"sinaWeiboContact", "SinaWeiboMessage"},
                {"facebook", "Facebook"}, {"messenger", "FbMessenger"}, {"twitter", "Twitter"}};
        for (String[] name : names) {
            // The JS name is used as the assertion message.
            assertEquals(name[0], name[1], platName("{platform:'" + name[0] + "'}", ""));
        }
    }

    @Test
    public void theCallsPlatformWinsOverTheFallbackAndUnknownNamesGiveNone() throws Exception {
        assertEquals("Wechat", platName("{}", "session"));
        assertEquals("WechatMoments", platName("{platform:'timeline'}", "session"));
        // Matching is case-sensitive. An unknown name gives "" and does not fall back to
        // "session".
        assertEquals("", platName("{platform:'qq'}", "session"));
    }
}
