package com.elraro.media.base;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the launching app's media item: its bytes are the item's url (a local path or a
 * network address) as UTF-8 text.
 */
public class SkyMediaItem {
	public String url;

	public SkyMediaItem(byte[] bytes) {
		url = new String(bytes, StandardCharsets.UTF_8);
	}
}
