package com.elraro.plugins.platform.bluetooth;

/**
 * Platform Bluetooth phone book access helper, handed out by IBluetoothPlugin.
 */
public abstract class IBluetoothPbap {
}
