/*
 * Sets the contract the player drives. updatePictureView receives the whole list, setPicturePath
 * picks one picture, and the rotate, scale and translate calls change what getView shows.
 */
package com.elraro.plugins.platform.player.picture;

import android.view.View;

import java.util.List;

/**
 * Platform picture renderer: shows a local picture in its own view and transforms it on request.
 */
public abstract class PicturePlugin {
	public abstract String getName();
	public abstract View getView();
	/**
	 * Takes the whole list in one call; PicturePluginTest reads it back from the plugin in the
	 * same order.
	 */
	public abstract void updatePictureView(List<TCPicturePlayerItem> list);
	public abstract void setPicturePath(String path);
	/**
	 * Relative steps: degrees, scale and pixels added to the current state.
	 */
	public abstract void roatePic(int degree);
	public abstract void scalePic(float scale);
	public abstract void translatePic(int x, int y);
	public abstract void set_original();
	public abstract void onResume();
	public abstract void onStop();
	public abstract void stopDecode();
}
