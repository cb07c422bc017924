/*
 * Declares only abstract methods, so each platform supplies the implementation, and nothing here
 * enforces calling setContext, init and getPicturePlugin in that order.
 */
package com.elraro.plugins.platform.player.picture;

import android.content.Context;

/**
 * Platform picture entry point, loaded from the platform's plugin jar: takes the context, is
 * initialised, then hands out its PicturePlugin.
 */
public abstract class IPicturePlatform {
	public abstract void setContext(Context context);
	public abstract void init();
	public abstract PicturePlugin getPicturePlugin();
}
