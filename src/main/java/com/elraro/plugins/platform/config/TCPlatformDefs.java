/*
 * Groups the enum value types that the platform settings classes take and return. They are nested
 * in one holder, so callers name them as TCPlatformDefs.X and import only this class.
 */
package com.elraro.plugins.platform.config;

/**
 * The platform settings' value types.
 */
public class TCPlatformDefs {
	/**
	 * The order of the constants fixes their ordinals, so inserting a constant shifts the ordinal
	 * of every later one.
	 */
	public enum TCEnumPictureMode {
		E_TV_PICTURE_MODE_STANDARD, E_TV_PICTURE_MODE_GENTLE, E_TV_PICTURE_MODE_VIVID,
		E_TV_PICTURE_MODE_USER, E_TV_PICTURE_MODE_4K_CINEMA
	}

	/**
	 * Declared without constants, so a variable of this type can only hold null.
	 */
	public enum TCEnumDisplayMode {}

	public enum TCEnumColorTemperature {}

	public enum TCEnumPictureDnr {}

	public enum TCEnumLocalDimmMode {
		E_TV_PICTURE_LOCAL_DIMM_OFF, E_TV_PICTURE_LOCAL_DIMM_ON
	}

	public enum TCEnumMagicIIIMode {
		E_TV_PICTURE_MAGIC_OFF
	}

	public enum TCEnum4kProcEngine {
		E_TV_4K_PROCENGINE_CLOSE, E_TV_4K_PROCENGINE_OPEN
	}

	public enum TCEnum4kDisplayMode {}

	public enum TCEnum4kCompensateMode {}

	public enum TCEnum4kDemoMode {}

	public enum TCEnum4kColorDepthDemo {}

	public enum TCEnumDreampanelMode {
		E_TV_DREAM_PANEL_OFF, E_TV_DREAM_PANEL_IMAGE_DETECT
	}

	public enum TCEnumHDRDemo {
		E_TV_HDR_DEMO_CLOSE
	}

	public enum TCEnumHdmiOutput {
		E_TV_HDMI_OUTPUT_AUTO
	}

	/**
	 * Selects which ranged setting a call such as TCBaseSets.getMinRangeValue asks about.
	 */
	public enum TCRangeConfig {
		E_TV_DISPLAY_OVERSCAN
	}

	public enum TCEnumSoundMode {
		E_TV_SOUND_MODE_STANDARD, E_TV_SOUND_MODE_MUSIC, E_TV_SOUND_MODE_NEWS,
		E_TV_SOUND_MODE_MOVIE, E_TV_SOUND_MODE_3D_MOVIE_EFFECT
	}

	public enum TCEnumSpidfMode {}

	public enum TCEnumMusicLight {
		E_TV_MUSIC_LIGHT_OFF
	}

	public enum TCEnumAudioOutput {
		E_TV_AUDIO_OUTPUT_INTERNAL
	}

	public enum TCEnum3DMode {}

	public enum TCEnumReal3DMode {}

	public enum TCEnumEDID {
		E_TV_EDID_2K
	}

	public enum TCEnumInputSource {}

	public enum TCEnumLedControl {}

	public enum TCEnumPanelType {}

	public enum TCEnumSafeMode {
		E_TV_SAFEMODE_DISABLE
	}
}
