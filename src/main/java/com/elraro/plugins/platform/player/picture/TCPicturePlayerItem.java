/*
 * Plain holder of a picture's location in url and its file name.
 */
package com.elraro.plugins.platform.player.picture;

/**
 * One entry of the picture list handed to the platform plugin.
 */
public class TCPicturePlayerItem {
	public String url;
	public String name;
}
