package com.elraro.plugins.platform.config;

/**
 * Listener for the result of a platform settings operation, such as a screenshot.
 */
public interface ITCSetsEventListener {
}
