/*
 * Holds one picture entry: an id, a display name and a location that may be a local path or a
 * network address. It can also build a small cached preview for local non-GIF files.
 */
package com.elraro.pictureplayer.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.lidroid.xutils.bitmap.core.BitmapDecoder;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.lang.ref.WeakReference;

public class MyPicture {
	private int id;
	private String url;//可以是网络地址，也可以是本地地址
	private String name;
	private WeakReference<Bitmap> thumbnail;
	
	public MyPicture(int id, String name, String url) {
		super();
		this.id = id;
		this.name = name;
		this.url = url;
	}
	
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
	
	public boolean isLocalFile() {
		// Local means an absolute path starting with "/"; anything else is treated as remote.
		return (url != null && url.startsWith("/"));
	}
	
	public void createThumbnail() {
		if (isLocalFile() && !url.toLowerCase().endsWith(".gif") && (thumbnail == null || thumbnail.get() == null)){
			BitmapSize maxSize = new BitmapSize(160, 90);
			
			Bitmap bitmap = BitmapDecoder.decodeSampledBitmapFromFile(url, maxSize, Bitmap.Config.RGB_565);
			if (bitmap != null) {
				int count = bitmap.getByteCount();
				int max_count = 1024 * 100;
				Log.d("xxh", "createThumbnail ByteCount=" + count + "byte, max ByteCount=" + max_count);
				// Bitmaps over 102,400 bytes are recycled at once instead of cached.
				if (count > max_count) {
					bitmap.recycle();
				} else {
					// Held weakly, so the collector may reclaim it and getThumbnail can return
					// null; createThumbnail then rebuilds it.
					thumbnail = new WeakReference<Bitmap>(bitmap);
				}
			}
		}
	}
	
	public Bitmap getThumbnail() {
		return thumbnail == null ? null : thumbnail.get();
	}
}
