/*
 * Supplies range defaults for the platform settings classes, where the only default given is a
 * minimum of 0 for every range.
 */
package com.elraro.plugins.platform.config;

import com.elraro.plugins.platform.config.TCPlatformDefs.TCRangeConfig;

/**
 * Base of the platform settings classes.
 */
public abstract class TCBaseSets {
	/**
	 * The settings are percentages, so every range starts at 0 unless a subclass narrows it.
	 */
	public int getMinRangeValue(TCRangeConfig range) {
		return 0;
	}
}
