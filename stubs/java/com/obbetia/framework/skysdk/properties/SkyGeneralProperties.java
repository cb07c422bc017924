package com.obbetia.framework.skysdk.properties;

/**
 * Stand-in for the system's general properties: each key is read from the Java system property of
 * the same name (for example -DPICTURE_SUFFIX=jpg|png); null when it is not set.
 */
public class SkyGeneralProperties {
	public enum GeneralPropKey {
		BITMAP_DECODE_MAX_SIZE, PICTURE_SUFFIX, VIDEO_SUFFIX, AUDIO_SUFFIX, ROPLATFORMPLUGINDIR
	}

	public static String getProperty(GeneralPropKey key) {
		return System.getProperty(key.name());
	}
}
