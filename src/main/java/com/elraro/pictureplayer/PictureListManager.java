/*
 * Keeps the player's ordered picture list and a pointer to the current picture, built from one or
 * more URL strings. A string without a URI scheme is read as a local file path and expands to
 * every picture in that file's directory, sorted by name. A string with a scheme becomes one
 * network entry. Ids are the list size at insertion, so they match insertion positions. Every
 * method synchronizes on this object, so rebuilding the list never interleaves with navigation
 * calls that read or move the pointer.
 */
package com.elraro.pictureplayer;

import android.net.Uri;
import android.util.Log;

import com.elraro.pictureplayer.utils.DoubleLinkedList;
import com.elraro.pictureplayer.utils.MediaFileFilter;
import com.elraro.pictureplayer.utils.MyPicture;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PictureListManager {
	private final static String TAG = "xxh";

	/**
	 * Replaced, not cleared, by the list form of initPicList; the single-URL form only appends to
	 * whatever it holds.
	 */
	private DoubleLinkedList<MyPicture> mPictureList = new DoubleLinkedList<MyPicture>();

	public synchronized void initPicList(List<String> picUrls, int startId) {
    	// A fresh list is made before the loop, since the single-URL calls below only append.
    	mPictureList = new DoubleLinkedList<MyPicture>();
		if (null == picUrls || picUrls.size() <= 0) {
			Log.w(TAG, "initPicList failed! picUrls == null || picUrls.length == 0");
			return;
		}

		// Each URL appends in turn, so ids keep counting across URLs: a first local URL yielding 3
		// files gives ids 0 to 2, and a network URL after it gets id 3.
		for (String url : picUrls) {
			this.initPicList(url, startId);
		}
    }
	
	public synchronized void initPicList(String picUrl, int startId) {
		if (null == picUrl) {
			Log.w(TAG, "initPicList failed! pic url is null");
			return;
		}
		
		Uri uri = Uri.parse(picUrl);
		String scheme = uri.getScheme();
		
		// Uri.parse of a plain path such as /sdcard/a.jpg has no scheme, so it takes the local
		// route.
		if (null == scheme) {
			initPicListLocal(uri, startId);
		} else {
			initPicListNet(uri, startId);
		}
	}
	
	private synchronized void initPicListNet(Uri uri, int startId) {
		if (null == uri) {
			return;
		}
		
		// The current size becomes the new entry's id; the pointer moves here only when that id
		// equals startId.
		int id = mPictureList.size();
		
		String name = "Network Picture";
		String url = uri.toString();
		MyPicture picture = new MyPicture(id, name, url);
		mPictureList.add(picture);
		
		if (picture.getId() == startId) {
			mPictureList.point(picture);
		}
	}
	
	private synchronized void initPicListLocal(Uri uri, int startId) {
		if (null == uri) {
			return;
		}
		
		String picUrl = uri.toString();
		File[] picfiles = this.findAllPic(picUrl);
		
		if (null == picfiles || picfiles.length <= 0) {
			return;
		}

		for (File picfile : picfiles) {
			int id = mPictureList.size();
			
			String name = picfile.getName();
			String url = picfile.getAbsolutePath();
			MyPicture picture = new MyPicture(id, name, url);
			mPictureList.add(picture);
			
			// The pointer goes to the entry whose absolute path equals the given string exactly,
			// so the opened file becomes current.
			if (picUrl.equals(picture.getUrl())) {
				mPictureList.point(picture);
			}
		}
	}

	private synchronized File[] findAllPic(String url) {
		if (null == url) {
			return null;
		}
		
		File file = new File(url);
		// Returns null when the path does not exist, and initPicListLocal then adds nothing.
		if (null == file || !file.exists()) {
			return null;
		}
		
		File[] result = null;
		File parentDir = file.getParentFile();

		MediaFileFilter filter = new MediaFileFilter(MediaFileFilter.FILTER_TYPE.PICTURE, false);

		if (null == parentDir) {
			result = null;
		} else {
			result = parentDir.listFiles(filter);
		}

		// Sorting is skipped for zero or one file.
		if (null != result && result.length > 1) {
			Comparator<File> comparator = new Comparator<File>() {
				public int compare(File file1, File file2) {
					// Collapses compareToIgnoreCase to -1, 0 or 1: "b.jpg" against "A.jpg" gives
					// 1, so A.jpg sorts first.
					return ((file1.getName().compareToIgnoreCase(file2.getName()) > 0) ? 1 : (file1.getName()
							.compareToIgnoreCase(file2.getName()) < 0) ? -1 : 0);
				}
			};

			Arrays.sort(result, comparator);
		}

		return result;
	}

	// 获取当前节点
	public synchronized MyPicture getPic() {
		// Each accessor below returns null, false or 0 when the list reference is null.
		return (null == mPictureList) ? null : mPictureList.peek();
	}

	// 获取当前节点的下一个节点
	public synchronized MyPicture getPicNext() {
		return (null == mPictureList) ? null : mPictureList.peekNext();
	}

	// 获取当前节点的上一个节点
	public synchronized MyPicture getPicPrev() {
		return (null == mPictureList) ? null : mPictureList.peekPrev();
	}

	// 头节点为当前指定节点
	public synchronized MyPicture point2Head() {
		return (null == mPictureList) ? null : mPictureList.point2Head();
	}

	// 下一个节点为当前指定节点
	public synchronized MyPicture point2Next() {
		return (null == mPictureList) ? null : mPictureList.point2Next();
	}

	// 上一个节点为当前指定节点
	public synchronized MyPicture point2Prev() {
		return (null == mPictureList) ? null : mPictureList.point2Prev();
	}

	// 当前节点是否有下一个节点
	public synchronized boolean hasNextPic() {
		return (null == mPictureList) ? false : mPictureList.hasNext();
	}

	// 当前节点是否有上一个节点
	public synchronized boolean hasPrevPic() {
		return (null == mPictureList) ? false : mPictureList.hasPrev();
	}

	// 获取当前指定节点的Position
	public synchronized int getPointPosition() {
		return (null == mPictureList) ? 0 : mPictureList.getPointPosition();
	}

	// 获取链表图片个数
	public synchronized int getPicCount() {
		return (null == mPictureList) ? 0 : mPictureList.size();
	}

	// 获取list
	public synchronized List<MyPicture> getList() {
		return (null == mPictureList) ? null : mPictureList.getList();
	}
	
	// 删除当前指定节点
	public synchronized void doDel() {
		if (null != mPictureList) {
			mPictureList.delPoint();
		}
	}
}
