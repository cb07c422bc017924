package com.obbetia.framework.skysdk.ipc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the system's IPC framework Activity base: the framework's command connector is not
 * rebuilt, so its callbacks are only declared. onCreate publishes the application context through
 * SkyContext.
 */
public abstract class SkyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SkyContext.context = getApplicationContext();
	}

	public abstract byte[] onHandler(String fromtarget, String cmd, byte[] body);

	public abstract void onResult(String fromtarget, String cmd, byte[] body);

	public abstract byte[] requestPause(String fromtarget, String cmd, byte[] body);

	public abstract byte[] requestResume(String fromtarget, String cmd, byte[] body);

	public abstract byte[] requestRelease(String fromtarget, String cmd, byte[] body);

	public abstract byte[] requestStartToVisible(String fromtarget, String cmd, byte[] body);

	public abstract byte[] requestStartToForground(String fromtarget, String cmd, byte[] body);

	public abstract void onCmdConnectorInit();
}
