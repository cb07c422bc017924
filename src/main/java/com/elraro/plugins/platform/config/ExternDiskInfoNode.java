package com.elraro.plugins.platform.config;

/**
 * One external storage device, as listed by TCBaseSystemSets.
 */
public class ExternDiskInfoNode {
}
