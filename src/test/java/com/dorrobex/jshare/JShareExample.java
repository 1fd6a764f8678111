package com.dorrobex.jshare;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the APICloud engine's part, under Robolectric. It reads the file named by
 * -Dcalls (default: the sample beside it), holding the app's JShare feature params and a list of
 * calls, creates one JShareModule, invokes jsmethod_&lt;method&gt; for each call and prints each
 * callback as "method ret|err JSON". Run: mvn -q test -Dtest=JShareExample -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class JShareExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String file = System.getProperty("calls", "src/test/resources/example-calls.json");
        JSONObject input = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        UZWebView webView = new UZWebView(RuntimeEnvironment.getApplication(),
                new JSONObject().put("JShare", input.getJSONObject("JShare")));
        JShareModule module = new JShareModule(webView);
        JSONArray calls = input.getJSONArray("calls");
        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            String method = call.getString("method");
            String args = call.has("args") ? call.getJSONObject("args").toString() : "{}";
            UZModuleContext context = new UZModuleContext(webView, args,
                    (ret, err) -> System.out.println(method + " " + (ret != null ? "ret " + ret : "err " + err)));
            JShareModule.class.getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, context);
        }
    }
}
