package com.elraro.plugins.platform.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.UUID;

public abstract class IFindMe {
	/* find me reports FAIL because bluetooth UNAVAILABLE*/
	public static final int FAIL_CODE_BLUETOOTH_NOT_AVAILABLE = 0;
	
	/* find me reports FAIL because target device GATT service UNAVAILABLE*/
	public static final int FAIL_CODE_GATT_SERVICE_NOT_AVAILABLE = 1;
	
	/* find me reports FAIL because sending alert to target device GATT FAIL*/
	public static final int FAIL_CODE_GATT_ALERT_FAIL = 2;
	
	protected Context context;
	protected BluetoothAdapter bluetoothAdapter;
	
    /**
     * Standard Bluetooth assigned numbers on the SIG base UUID: 0x1802 is the Immediate Alert
     * service, 0x2A06 its Alert Level characteristic.
     */
    protected final UUID IMMEDIATE_ALERT_UUID =
            UUID.fromString("00001802-0000-1000-8000-00805f9b34fb");
    
    protected final UUID ALERT_LEVEL_UUID =
            UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb");
    
    /**
     * Alert Level values: 0 no alert, 1 mild, 2 high.
     */
    protected final int ALERT_LEVEL_MID = 1;
    protected final int ALERT_LEVEL_HIGH = 2;
	
	/**
	 * getDefaultAdapter() returns null on hardware without Bluetooth, so bluetoothAdapter may be
	 * null here.
	 */
	public IFindMe() {
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * Results arrive through the callback as success, a FAIL_CODE_* failure, or a timeout.
	 */
	public abstract boolean findMe(BluetoothDevice target, GattFindMeCallback callback, long timeout);
	public interface GattFindMeCallback {
		public void onFindMeSuccess();
		public void onFindMeFail(int code);
		public void onFindMeTimeout();
	}
}
