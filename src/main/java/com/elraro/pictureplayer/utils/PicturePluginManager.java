/*
 * Loads a picture platform implementation from a jar in the platform plugin directory and exposes
 * the plugin it provides, through one shared instance. loadSync builds a class loader over the
 * jar, instantiates the platform class, hands it the context, calls init and keeps its plugin.
 * ready then reports that the attempt finished.
 */
package com.elraro.pictureplayer.utils;

import android.content.Context;

import com.obbetia.framework.skysdk.properties.SkyGeneralProperties;
import com.elraro.plugins.platform.player.picture.IPicturePlatform;
import com.elraro.plugins.platform.player.picture.PicturePlugin;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class PicturePluginManager {
	private static final String TAG = "yy";

	/**
	 * Computed once when the class loads, from the plugin directory property plus the jar name.
	 */
	private static final String PLUGIN_PATH = PicturePluginManager.getPicutrePayerPlugin();
	private static final String PLUGIN_CLASS_NAME = "com.elraro.pictureplayer.plugin.PicturePlatformPlugin";

	private static PicturePluginManager instance = null;

	private boolean bReady = false;

	private PicturePlugin platformPlugin = null;
	private Context mContext = null;

	private static String getPicutrePayerPlugin() {
		return SkyGeneralProperties.getProperty(SkyGeneralProperties.GeneralPropKey.ROPLATFORMPLUGINDIR) + File.separator + "PictureplayerPlugin.jar";
	}
	
	public static PicturePluginManager getInstance(Context context) {
		synchronized (PicturePluginManager.class) {
			if (instance == null) {
				// The first caller's context is kept; contexts passed on later calls are ignored.
				instance = new PicturePluginManager(context);
			}
		}
		return instance;
	}

	public PicturePluginManager(Context context) {
		mContext = context;
	}

	AtomicBoolean loadFinish = new AtomicBoolean(false);
	
	@SuppressWarnings("deprecation")
	public void loadSync() {
		loadFinish.set(false);
		try {
			DexClassLoader classLoader = new DexClassLoader(
					PLUGIN_PATH, mContext.getDir("dex", 0)
							.getAbsolutePath(), null,
					mContext.getClassLoader());
			IPicturePlatform iPlatform = null;

			Class<?> c = classLoader.loadClass("com.platform.plugin.TCPicturePlatform");
			if (c != null) {
				iPlatform = ((IPicturePlatform) c.newInstance());
			}
			if (iPlatform != null) {
				iPlatform.setContext(mContext);
				iPlatform.init();
				platformPlugin = iPlatform.getPicturePlugin();
			}
		} catch (Exception e) {
			// Any failure leaves platformPlugin null; loading still counts as finished below.
			e.printStackTrace();
		}
		loadFinish.set(true);
	}

	/**
	 * True only means loadSync completed, not that a plugin was obtained; check getPlatformPlugin
	 * for null.
	 */
	public boolean ready() {
		return loadFinish.get();
	}

	protected String filepath() {
		return PLUGIN_PATH;
	}

	public PicturePlugin getPlatformPlugin() {
		return platformPlugin;
	}
}
