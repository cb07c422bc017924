/*
 * Holds the picture player's single active scene and swaps it by name. Each new scene is handed
 * this manager, so it can reach the context, picture list and picture view. Key events go through
 * onKey, which opens a reused menu popup for the menu and center keys and then passes the key to
 * the active scene. A listener, if set, is told after each switch.
 */
package com.elraro.pictureplayer;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;

import com.elraro.pictureplayer.activity.MenuPopupWindow;
import com.elraro.pictureplayer.ui.AutoPlayScene;
import com.elraro.pictureplayer.ui.BaseScene;
import com.elraro.pictureplayer.ui.BrowserScene;
import com.elraro.pictureplayer.ui.PictureView;
import com.elraro.pictureplayer.ui.ZoomScene;
import com.elraro.plugins.platform.player.picture.PicturePlugin;

public class SceneManager {
	public enum SCENE_NAME {
		BROWSER, ZOOM, AUTOPLAY, UNKNOWN
	}

	public static interface OnSceneSwitchedListener {
		public void onSwitched(BaseScene curScene);
	}

	private Context mContext = null;
	private BaseScene mCurScene = null;
	private OnSceneSwitchedListener mOnSceneSwitchedListener = null;
	private PictureListManager mPicturesManager = null;
	private MenuPopupWindow mMenuPopupWindow = null;
	private PictureView mPicView = null;

	public SceneManager(Context cx, PictureListManager plm) {
		mContext = cx;
		mPicturesManager = plm;
	}
	
	public void setPicView(PictureView view) {
		mPicView = view;
	}
	
	public PictureView getPicView() {
		return mPicView;
	}
	
	/**
	 * Forwards only to a view already set, so setPicView must come first or the plugin is dropped.
	 */
	public void setPicPlugin(PicturePlugin pp) {
		if (null != mPicView) {
			mPicView.setPicPlugin(pp);
		}
	}
	
	public void setOnSceneSwitchedListener(OnSceneSwitchedListener listener) {
		mOnSceneSwitchedListener = listener;
	}
	
	public PictureListManager getPictureListManager() {
		return mPicturesManager;
	}

	public BaseScene getScene() {
		return mCurScene;
	}
	
	public Context getContext() {
		return mContext;
	}

	public void switchScene(SCENE_NAME scene_name) {
		// Asking for the scene already shown keeps that instance and skips the listener.
		if (null != mCurScene && mCurScene.getSceneName().equals(scene_name)) {
			Log.d("xxh", "Not need switchScene! mCurScene is " + scene_name);
		} else {
			switch (scene_name) {
			case BROWSER:
				mCurScene = new BrowserScene(this);
				break;
			case ZOOM:
				mCurScene = new ZoomScene(this);
				break;
			case AUTOPLAY:
				mCurScene = new AutoPlayScene(this);
				break;
			// UNKNOWN keeps the old scene, yet the listener below is still called with it, which
			// may be null.
			default:
				break;
			}
			
			if (null != mOnSceneSwitchedListener) {
				mOnSceneSwitchedListener.onSwitched(mCurScene);
			}
		}
	}
	
	public boolean onKey(int keyCode, KeyEvent event) {
		if (null == mCurScene) {
			return false;
		}
		
		// The menu keys open the menu but still reach the scene, whose onKeyDown result is
		// returned.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_DPAD_CENTER:
			this.showMenu();
			break;
		}
		
		return this.mCurScene.onKeyDown(keyCode, event);
	}
	
	private void showMenu() {
		if (null != getScene()) {
			// The popup is built on the first press and reused after that.
			if (null == mMenuPopupWindow) {
				mMenuPopupWindow = new MenuPopupWindow(mContext, this);
			}	
			
			mMenuPopupWindow.showAtLocation(getScene(), Gravity.BOTTOM, 0, 0);
			
			// The title is set after showing, and only when a current picture exists.
			if (null != getPictureListManager() && null != getPictureListManager().getPic()) {
				String title = getPictureListManager().getPic().getName();
				mMenuPopupWindow.setTitle(title);
			}
		}
	}
}
