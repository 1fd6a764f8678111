package com.dorrobex.jshare.utils;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;

public class JsParamsUtil {

	/**
	 * Returns null for a null array. Otherwise each item becomes a real path through the context,
	 * in the array's order.
	 */
	public static String[] jsonArrayToStringArray(JSONArray jsonArray, UZModuleContext moduleContext) {
		if (jsonArray == null) {
			return null;
		}
		String[] values = new String[jsonArray.length()];
		for (int i = 0; i < values.length; i++) {
			values[i] = moduleContext.makeRealPath(jsonArray.optString(i));
		}
		return values;
	}
}
