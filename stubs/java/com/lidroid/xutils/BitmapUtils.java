package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.bitmap.core.BitmapDecoder;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for xUtils' BitmapUtils, without caches: display() shows the loading image at once,
 * then decodes a local file, or downloads an http(s) address reporting its progress, off the main
 * thread, and hands the bitmap or the failed image to the callback on the main thread. Loads run
 * one after another, so the last one asked for is shown last.
 */
public class BitmapUtils {
	private final Context mContext;
	private final BitmapDisplayConfig mConfig = new BitmapDisplayConfig();

	public BitmapUtils(Context context) {
		mContext = context;
	}

	public void configDefaultLoadingImage(Bitmap bitmap) {
		mConfig.setLoadingDrawable(new BitmapDrawable(mContext.getResources(), bitmap));
	}

	public void configDefaultLoadingImage(int resId) {
		mConfig.setLoadingDrawable(mContext.getDrawable(resId));
	}

	public void configDefaultLoadFailedImage(int resId) {
		mConfig.setLoadFailedDrawable(mContext.getDrawable(resId));
	}

	public void configDefaultBitmapMaxSize(int maxWidth, int maxHeight) {
		mConfig.setBitmapMaxSize(new BitmapSize(maxWidth, maxHeight));
	}

	public void configDefaultBitmapConfig(Bitmap.Config config) {
		mConfig.setBitmapConfig(config);
	}

	/**
	 * Nothing is cached here, so there is nothing to switch.
	 */
	public void configMemoryCacheEnabled(boolean enabled) {
	}

	public void configDiskCacheEnabled(boolean enabled) {
	}

	public <T extends View> void display(final T container, final String uri,
			final DefaultBitmapLoadCallBack<T> callBack) {
		callBack.onPreLoad(container, uri, mConfig);

		new AsyncTask<Void, Long, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
					return BitmapDecoder.decodeSampledBitmapFromFile(uri, mConfig.getBitmapMaxSize(),
							mConfig.getBitmapConfig());
				}
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
					try (InputStream in = connection.getInputStream()) {
						long total = connection.getContentLengthLong();
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buffer = new byte[8192];
						int read;
						while ((read = in.read(buffer)) > 0) {
							out.write(buffer, 0, read);
							if (total > 0) {
								publishProgress(total, (long) out.size());
							}
						}
						return BitmapDecoder.decodeSampledBitmapFromByteArray(out.toByteArray(),
								mConfig.getBitmapMaxSize(), mConfig.getBitmapConfig());
					} finally {
						connection.disconnect();
					}
				} catch (IOException e) {
					return null;
				}
			}

			@Override
			protected void onProgressUpdate(Long... values) {
				callBack.onLoading(container, uri, mConfig, values[0], values[1]);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					callBack.onLoadCompleted(container, uri, bitmap, mConfig, BitmapLoadFrom.URI);
				} else {
					callBack.onLoadFailed(container, uri, mConfig.getLoadFailedDrawable());
				}
			}
		}.execute();
	}
}
