/*
 * Checks that LogUtil.writeToFile appends one line per call to .timer/info.log under external
 * storage, with a timestamp, a colon and the message. Calls made while setDebug(false) is in force
 * are dropped.
 */
package com.dorrobex.jshare.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @Test
    public void writeToFileAppendsTimestampedLinesUnlessDebugIsOff() throws Exception {
        LogUtil.writeToFile("first");
        LogUtil.setDebug(false);
        LogUtil.writeToFile("skipped");
        // setDebug is static, so debug is switched back on here before the second write and before
        // the test ends.
        LogUtil.setDebug(true);
        LogUtil.writeToFile("second");
        File log = new File(Environment.getExternalStorageDirectory(), ".timer/info.log");
        List<String> lines = Files.readAllLines(log.toPath());
        assertEquals(2, lines.size());
        // The date, a space, then the time with dashes in place of colons, for example 2000-01-02
        // 03-04-05:first.
        assertTrue(lines.get(0), lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d:first"));
        assertTrue(lines.get(1), lines.get(1).endsWith(":second"));
    }
}
