/*
 * Decides which entries a directory listing shows. Hidden entries and a few system folder names
 * are rejected first. Directories are then accepted or refused as a whole by the constructor flag,
 * and regular files pass only if their extension is in the list for the chosen media type. The
 * constructor may replace the built-in picture, video and music lists with pipe-separated lists
 * from platform properties, lowercased on read.
 */
package com.elraro.pictureplayer.utils;

import com.obbetia.framework.skysdk.properties.SkyGeneralProperties;

import java.io.File;
import java.io.FileFilter;

public class MediaFileFilter implements FileFilter {

	public enum FILTER_TYPE {
		PICTURE,
		VIDEO,
		MUSIC,
		ALLMEDIA
	};
	
	private FILTER_TYPE mFilterType;
	/**
	 * Compared against the whole lowercased name, so only exact folder names are rejected.
	 */
	private String[] FILTER_NAMES = new String[]{"lost.dir", "system volume information", "$recycle.bin"};
	private String[] PIC_SUFFIXS = new String[]{"jpg", "jpeg", "png", "bmp", "gif"};
	private String[] VIDEO_SUFFIXS = new String[]{"avi", "dat", "mpeg", "mpe", "mpg", "vob", "mp4", "mov", "mkv", 
			"ts", "tp", "m2ts", "mts", "m4v", "f4v", "flv", "wmv", "wm", "rmvb", "rm", "asf", "3gp"};
	private String[] MUSIC_SUFFIXS = new String[]{"mp3", "wav", "ogg", "midi", "aac", "m4a", "wma", "fla"};
	private String[] OTHER_SUFFIXS = new String[]{"zip"};
	private boolean mEnableDir;
	
	public MediaFileFilter(FILTER_TYPE filterType, boolean enableDir) {
		mFilterType = filterType;
		mEnableDir = enableDir;
		
		String pic_suffix = SkyGeneralProperties.getProperty(SkyGeneralProperties.GeneralPropKey.PICTURE_SUFFIX);
		String video_suffix = SkyGeneralProperties.getProperty(SkyGeneralProperties.GeneralPropKey.VIDEO_SUFFIX);
		String music_suffix = SkyGeneralProperties.getProperty(SkyGeneralProperties.GeneralPropKey.AUDIO_SUFFIX);
		PIC_SUFFIXS = (pic_suffix == null ? PIC_SUFFIXS : decodeSuffix(pic_suffix));
		VIDEO_SUFFIXS = (video_suffix == null ? VIDEO_SUFFIXS : decodeSuffix(video_suffix));
		MUSIC_SUFFIXS = (music_suffix == null ? MUSIC_SUFFIXS : decodeSuffix(music_suffix));
	}
	
	private String[] decodeSuffix(String suffix) {
		// Example: "JPG|Png" becomes {"jpg", "png"}; the pipe is escaped because split takes a
		// regular expression.
		return suffix.toLowerCase().split("\\|");
	}
	
	private boolean isMedia(String filename, String[] suffixs) {
		boolean matched = false;
		
		if (filename == null) {
			return matched;
		}
		
		int dot_index = filename.lastIndexOf(".");
		if(dot_index >= 0) {
			// Keeps the dot: "Photo.JPG" yields ".JPG", lowercased to ".jpg", which ends with
			// "jpg"; a name with no dot never matches.
			String filenam_suffix = filename.substring(dot_index);
			for (String suffix : suffixs) {
				if (filenam_suffix.toLowerCase().endsWith(suffix)) {
					matched = true;
					break;
				}
			}
		}
		return matched;
	}
	
	private boolean beFiltered(String filename, String[] filterNames) {
		// Starts as true so a null name counts as rejected.
		boolean filtered = true;
		
		if (filename == null) {
			return filtered;
		}
		
		for (String name : filterNames) {
			if (filename.toLowerCase().equals(name)) {
				return filtered;
			}
		}
		
		filtered = false;
		return filtered;
	}
	
	@Override
	public boolean accept(File pathname) {
		boolean match = false;
		if (pathname == null) {
			return match;
		}
		
		String filename = pathname.getName();
		if(pathname.isHidden()) {
			return match;
		}
		
		if(beFiltered(filename, FILTER_NAMES)) {
			return match;
		}
		
		if (pathname.isDirectory()) {
			// Directories skip the extension check entirely.
			match = mEnableDir;
		} else {
			switch (mFilterType) {
			case PICTURE:
				match = isMedia(filename, PIC_SUFFIXS);
				break;
				
			case VIDEO:
				match = isMedia(filename, VIDEO_SUFFIXS);
				break;
				
			case MUSIC:
				match = isMedia(filename, MUSIC_SUFFIXS);
				break;
				
			case ALLMEDIA:
				// The extra list, used only here, lets zip files show up in the all-media view.
				match = (isMedia(filename, PIC_SUFFIXS) || isMedia(filename, VIDEO_SUFFIXS) 
						|| isMedia(filename, MUSIC_SUFFIXS) || isMedia(filename, OTHER_SUFFIXS));
				break;
				
			default:
				break;
			}
		}
		
		return match;
	}

}
