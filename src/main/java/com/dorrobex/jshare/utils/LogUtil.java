/*
 * Wraps android.util.Log so most messages go under one tag, the JShareModule class name. It also
 * adds a timer that logs the seconds between calls, and a file logger. writeToFile depends on the
 * IN_DEBUG switch that setDebug changes and on the shared static date formatter. It logs at
 * verbose level first, then appends a timestamped line to a file on external storage.
 */
package com.dorrobex.jshare.utils;

import android.util.Log;

import com.dorrobex.jshare.JShareModule;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {
	private static final boolean DEBUG = true;
	private static final String TAG = JShareModule.class.getName();
	public static void log(String tag, String msg) {
		// Appending an empty string turns a null msg into the text "null" before it reaches Log.
		Log.i(tag, msg + "");
	}
	public static void logi(String msg) {
		Log.i(TAG, msg + "");
	}
	public static void logd(String msg) {
		Log.d(TAG, msg + "");
	}
	public static void logw(String msg) {
		Log.w(TAG, msg + "");
	}
	public static void loge(String msg) {
		Log.e(TAG, msg + "");
	}

	public static void logv(String msg) {
		Log.v(TAG, msg + "");
	}

	/**
	 * Set when the class loads, so the first logTimeCamp call measures from then.
	 */
	static long  sLastTimeCamp = System.currentTimeMillis();
	public static void logTimeCamp(String msg){
		long now = System.currentTimeMillis();
		// Integer division truncates, so 2500 ms since the previous call logs as "2s, ".
		int timeLong = (int) ((now-sLastTimeCamp)/1000);
		sLastTimeCamp = now;
		logv(timeLong+"s, "+msg);
	}

	private static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault());
	private static boolean IN_DEBUG=true;

	private static String nowTimeFormatStr(){
		return formatter.format(new Date());
	}

	public static void setDebug(boolean debug){
		IN_DEBUG = debug;
	}

	/**
	 * Does nothing while IN_DEBUG is false; it starts true. Each call appends the formatted time,
	 * a colon, the info and a newline to .timer/info.log under the external storage path, creating
	 * the directory if needed. Any exception is printed and swallowed.
	 */
	public static final void writeToFile(String info){
		if(!IN_DEBUG){
			return;
		}
		logv(info);
		try {
			String logPath = UZUtility.getExternaStoragePath();
			String logDir = logPath+".timer/";
			File file = new File(logDir, "info.log");
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			FileOutputStream out = new FileOutputStream(file, true);
			String timeStr = nowTimeFormatStr() + ":";
			out.write((timeStr + info + "\n").getBytes());
			out.flush();
			out.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
