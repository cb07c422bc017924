package com.obbetia.framework.skysdk.ipc;

import android.content.Context;

/**
 * Stand-in for the IPC framework's holder of the application context, set by SkyActivity.
 */
public class SkyContext {
	public static Context context;
}
