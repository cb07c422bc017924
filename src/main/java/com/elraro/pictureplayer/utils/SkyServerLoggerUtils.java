/*
 * Sends app usage records to the server logger under one product id: a start record, a stop record
 * with the session length, and caller-supplied action records. Start and stop share the static
 * start time, so sendAppStartLog must run first for the duration to be meaningful.
 */
package com.elraro.pictureplayer.utils;

import android.content.Context;
import android.util.Log;

import com.obbetia.framework.skysdk.logger.SkyServerLogger;

import java.util.HashMap;
import java.util.Map;

public class SkyServerLoggerUtils {
	
	public static final String LOGTYPE_MENU = "pictureplayer_menu";
	
	private static final String PRODUCT_ID = "CC_Media";
	/**
	 * Stays 0 until sendAppStartLog runs; a stop before any start then reports the full current
	 * epoch time as the duration.
	 */
	private static long mStartTime;
	
	public static boolean sendAppStartLog(Context context) {
		mStartTime = System.currentTimeMillis();
		
		String logtypename = "pictureplayer_app_start";
		Map<String, String> logmessage = new HashMap<String, String>();
		logmessage.put("stime", String.valueOf(mStartTime));

		int level = 0;
		boolean submitimmeditely = true;
		boolean ret = SkyServerLogger.submitAppLog(context, PRODUCT_ID, SkyServerLogger.LOGTYPE.AppInfo, logtypename, level, logmessage, submitimmeditely);
		
		Log.d("xxh", "sendAppStartLog ret=" + ret);
		return ret;
	}
	
	public static boolean sendAppStopLog(Context context) {
		long etime = System.currentTimeMillis();
		// Duration in milliseconds since the last start record.
		long time = etime - mStartTime;

		Map<String, String> logmessage = new HashMap<String, String>();
		logmessage.put("stime", String.valueOf(mStartTime));
		logmessage.put("etime", String.valueOf(etime));
		logmessage.put("duration",String.valueOf(time));
		
		String logtypename = "pictureplayer_app_duration";
		int level = 0;
		boolean submitimmeditely = true;
		boolean ret = SkyServerLogger.submitAppLog(context, PRODUCT_ID, SkyServerLogger.LOGTYPE.AppInfo, logtypename, level, logmessage, submitimmeditely);
		
		Log.d("xxh", "sendAppStopLog ret=" + ret);
		return ret;
	}
	
	public static boolean sendActionLog(Context context, int level, String logtypename, Map<String, String> logmessage, boolean submitimmeditely) {
		// Unlike the other two, the caller picks the level, log type, message and whether to
		// submit at once.
		boolean ret = SkyServerLogger.submitAppLog(context, PRODUCT_ID, SkyServerLogger.LOGTYPE.Action, logtypename, level, logmessage, submitimmeditely);
		
		Log.d("xxh", "sendActionLog ret=" + ret);
		return ret;
	}
}
