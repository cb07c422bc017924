package com.lidroid.xutils.bitmap.callback;

/**
 * Stand-in for xUtils' bitmap source: without caches every bitmap comes from its uri.
 */
public enum BitmapLoadFrom {
	URI
}
