/*
 * Static helpers that classify picture paths and read image dimensions without decoding pixels.
 */
package com.elraro.pictureplayer.utils;

import android.graphics.BitmapFactory;

public class PictureUtils {
	public static boolean isNormalPicture(String filename) {
		// True for anything not starting with "/", that is, anything other than a local absolute
		// path.
		boolean isLocalPic = filename.startsWith("/");
		return !isLocalPic;
	}
	
	/**
	 * 
	 * @param filename
	 * @param max_size
	 * @return true if pixel > max_size, otherwise false.
	 */
	public static boolean isLocalPicPixelOverflow(String filename, int max_size) {
		boolean overflow = false;
		boolean isLocalPic = filename.startsWith("/");
		if (isLocalPic) {
			int[] wh = new int[2];
			PictureUtils.getBitmapFileWidthHeight(filename, wh);
			// Example: 4000 x 3000 gives 12,000,000 pixels; an unreadable file leaves 0 x 0, so it
			// never overflows.
			overflow = (wh[0] * wh[1] > max_size);
		}
		return overflow;
	}
	
	public static void getBitmapFileWidthHeight(String filename, int[] ret_wh) {
		BitmapFactory.Options options = new BitmapFactory.Options();  
		// Only the header is read, so no pixel buffer is allocated.
		options.inJustDecodeBounds = true; 
		options.outHeight = 0;
		options.outWidth = 0;
		BitmapFactory.decodeFile(filename, options);
		ret_wh[0] = options.outWidth;
		ret_wh[1] = options.outHeight;
	}

}
