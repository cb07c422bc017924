/*
 * Abstract Bluetooth plugin base that hands out IBluetoothPbap and IFindMe objects, takes an
 * Android Context, and has a clear step.
 */
package com.elraro.plugins.platform.bluetooth;

import android.content.Context;

public abstract class IBluetoothPlugin {
	public abstract IBluetoothPbap getBluetoothPbap();
	public abstract IFindMe getFindMe();
	public abstract void setContext(Context context);
	public abstract void clear();
}
