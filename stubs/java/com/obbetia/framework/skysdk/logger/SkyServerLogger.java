package com.obbetia.framework.skysdk.logger;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the usage-log client: the log server is not rebuilt, so each log is written to
 * android.util.Log under the tag "SkyServerLogger" and counts as submitted.
 */
public class SkyServerLogger {
	public enum LOGTYPE {
		AppInfo, Action
	}

	public static boolean submitAppLog(Context context, String productId, LOGTYPE type, String name,
			int level, Map<String, String> message, boolean submitImmediately) {
		Log.i("SkyServerLogger", productId + " " + type + " " + name + " level=" + level + " " + message);
		return true;
	}
}
