/*
 * Copies a key-value map into a JSONObject and either returns it or hands it to a UZModuleContext
 * as a success or error callback.
 */
package com.dorrobex.jshare.utils;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleUtil {
	
	/**
	 * Returns silently when moduleContext is null, and a null or empty params map produces an
	 * empty JSON object. If a put throws JSONException, the exception is printed and success is
	 * never called.
	 */
	public static void successResult(UZModuleContext moduleContext,LinkedHashMap<String, Object> params){
		if(moduleContext==null){
			return;
		}
		JSONObject ret = new JSONObject();
		try {
			if(params!=null&&params.size()>0){
				Set<String> keySet = params.keySet();
				for (String string : keySet) {
					ret.put(string, params.get(string));
				}
			}
			moduleContext.success(ret,false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static JSONObject getResultJson(LinkedHashMap<String, Object> params){
		JSONObject ret = new JSONObject();
		try {
			if(params!=null&&params.size()>0){
				Set<String> keySet = params.keySet();
				for (String string : keySet) {
					ret.put(string, params.get(string));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Does the same copying as successResult but reports through error instead, with the same null
	 * and exception handling.
	 */
	public static void errorResult(UZModuleContext moduleContext,LinkedHashMap<String, Object> params){
		if(moduleContext==null){
			return;
		}
		JSONObject ret = new JSONObject();
		try {
			if(params!=null&&params.size()>0){
				Set<String> keySet = params.keySet();
				for (String string : keySet) {
					ret.put(string, params.get(string));
				}
			}
			moduleContext.error(ret,false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
