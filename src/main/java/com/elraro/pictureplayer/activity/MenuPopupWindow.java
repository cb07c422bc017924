/*
 * Shows a full-width menu popup over the picture player and turns each item into an action on the
 * shared SceneManager: zoom, rotate, autoplay, or delete the current picture. Every item uses this
 * class as both its key and its click listener. Navigation keys close the popup, while a click
 * runs the matching action and then sends a menu log naming the item. Deletion goes through a
 * confirm dialog that is built once and reused; its yes button moves to the browser scene and
 * deletes from there.
 */
package com.elraro.pictureplayer.activity;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbetia.ui.api.SkyDialogView;
import com.elraro.pictureplayer.R;
import com.elraro.pictureplayer.SceneManager;
import com.elraro.pictureplayer.ui.BrowserScene;
import com.elraro.pictureplayer.utils.MyPicture;
import com.elraro.pictureplayer.utils.SkyServerLoggerUtils;

import java.util.HashMap;
import java.util.Map;

public class MenuPopupWindow extends PopupWindow implements View.OnKeyListener, View.OnClickListener{

	private Context mContext;
	private SceneManager mSceneManager;
	private TextView mTitleView;
	private SkyDialogView mDialogView ;
	private Dialog mDialog ;
	
	public MenuPopupWindow(Context c, SceneManager sm) {
		mContext = c ;
		mSceneManager = sm ;
		// The layout is inflated with no parent, so the window layout mode set below decides the
		// popup's size: full width, content height.
		LayoutInflater mLayoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mLayoutInflater.inflate(R.layout.menu_layout, null);
		setContentView(view);
		setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.menu_popupwindow_anim);   //设置背景动画
		// Focusable lets the menu items receive the remote's key events instead of the window
		// underneath.
		setFocusable(true);
		
		mTitleView = view.findViewById(R.id.menu_title);
		
		view.findViewById(R.id.menu_del).setOnKeyListener(this);
		view.findViewById(R.id.menu_del).setOnClickListener(this);
		view.findViewById(R.id.menu_play).setOnKeyListener(this);
		view.findViewById(R.id.menu_play).setOnClickListener(this);
		view.findViewById(R.id.menu_rotate).setOnKeyListener(this);
		view.findViewById(R.id.menu_rotate).setOnClickListener(this);
		view.findViewById(R.id.menu_zoom_in).setOnKeyListener(this);
		view.findViewById(R.id.menu_zoom_in).setOnClickListener(this);
		view.findViewById(R.id.menu_zoom_out).setOnKeyListener(this);
		view.findViewById(R.id.menu_zoom_out).setOnClickListener(this);
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-down is handled. BACK, up/down and MENU close the popup and are consumed. Other
		// keys return false, so left/right can move focus between items and center can trigger
		// onClick.
		if (event.getAction() == KeyEvent.ACTION_DOWN) { // 按下事件才处理

			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_MENU:	
				hideMyself();
				return true;
			default:
				break;
			}
		}
		return false;
	}
	
	@Override
	public void onClick(View v) {
		// Stays null for any view id outside the five items, and then no log is sent.
		String menu_name = null;
		switch (v.getId()) {
		case R.id.menu_zoom_out:
			doZoomOut();
			menu_name = "menu_zoom_out" ;
			break;
		case R.id.menu_zoom_in:
			doZoomIn();
			menu_name = "menu_zoom_in" ;
			break;
		case R.id.menu_play:
			doPlay();
			menu_name = "menu_play" ;
			break;
		case R.id.menu_rotate:
			doRotate();
			menu_name = "menu_rotate" ;
			break;
		case R.id.menu_del:
			doDel();
			menu_name = "menu_del" ;
			break;
		}
		
		sendClickLog2Server(menu_name);
	}
	
	private void sendClickLog2Server(String menu_name){
		if(menu_name != null){
			 Map<String,String> logmessage = new  HashMap<String,String>();
			 logmessage.put("menu_name", menu_name);
			 // Each click is logged at level 1 under the menu log type with a one-entry map such
			 // as menu_name=menu_zoom_in, and is submitted immediately.
			 int level = 1;
			 boolean submitimmeditely = true;
			 SkyServerLoggerUtils.sendActionLog(mContext, level, SkyServerLoggerUtils.LOGTYPE_MENU, logmessage, submitimmeditely);
		}
	}

	private void doZoomOut() {
		if (mSceneManager != null) {
			// Zooming is skipped when the current picture failed to load. Otherwise the scene
			// switches to ZOOM before zooming, so the zoom and UI update go through the scene
			// returned after the switch.
			if (! mSceneManager.getScene().getPictureView().isLoadingFailed()) {
				mSceneManager.switchScene(SceneManager.SCENE_NAME.ZOOM);
				mSceneManager.getScene().getPictureView().zoomOut();
				mSceneManager.getScene().updateUI();
			}
		}
	}
	
	private void doZoomIn() {
		if (mSceneManager != null) {
			if (! mSceneManager.getScene().getPictureView().isLoadingFailed()) {
				mSceneManager.switchScene(SceneManager.SCENE_NAME.ZOOM);
				mSceneManager.getScene().getPictureView().zoomIn();
				mSceneManager.getScene().updateUI();
			}
		}
	}
	
	private void doRotate() {
		if (mSceneManager != null) {
			if (! mSceneManager.getScene().getPictureView().isLoadingFailed()) {
				mSceneManager.getScene().getPictureView().rotateLeft();
			}
		}
	}
	
	private void doPlay() {
		if (mSceneManager != null) {

			// Autoplay needs at least two pictures; with only one, a toast explains why and the
			// scene stays as it is. The popup closes in both cases.
			if (mSceneManager.getPictureListManager().getPicCount() > 1) {
				mSceneManager.switchScene(SceneManager.SCENE_NAME.AUTOPLAY);
			} else {
				mSceneManager.getScene().showToastMsg(
						mContext.getString(R.string.just_one_picture));
			}
			hideMyself();
		}
	}
	
	private void doDel() {
		Log.i("xxh", "to del image : " + mSceneManager);
		// The popup closes before any check, so even a refused delete leaves the menu hidden.
		hideMyself();
		
		MyPicture pic = mSceneManager.getPictureListManager().getPic();
		// Only local files may be deleted. The confirm resource is a format string that receives
		// the picture name.
		if (pic != null && pic.isLocalFile()) {
			String name = pic.getName();
			String showMsg = (String) mContext.getText(R.string.picture_delete_confirm);
			showMsg = String.format(showMsg, name) ;
			Log.i("xxh", "show dialog : " + showMsg);
			showDelDialog(showMsg);
		} else {
			mSceneManager.getScene().showToastMsg(
					mContext.getString(R.string.picture_delete_only_local));
		}
			
	}
	
	public void setTitle(String title) {
		// A null title clears the text instead of leaving the previous one.
		if (title != null) {
			mTitleView.setText(title);
		} else {
			mTitleView.setText("");
		}
	}
	
	public void hideMyself() {
		dismiss();
	}
	
	private void showDelDialog(String showMsg) {
		// The dialog view and the dialog are built on first use and then reused; later calls only
		// replace the tips text and show the same dialog again.
		if (mDialogView == null) {
			mDialogView = new SkyDialogView(mContext, true);
			mDialogView.setVisibility(View.VISIBLE);			
			mDialogView.setOnDialogOnKeyListener(mOnDialogOnKeyListener);
			mDialogView.setBtnString(mContext.getString(R.string.no), mContext.getString(R.string.yes));	
		}
		
		mDialogView.setTipsString(showMsg, null);
		
		if (mDialog == null) {
			mDialog = new Dialog(mContext, R.style.del_dialog);
			mDialog.getWindow().setGravity(Gravity.CENTER);
			mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			mDialog.setContentView(mDialogView);
			mDialog.show();
		} else{
			mDialog.show() ;
		}
	}


	/**
	 * The first button carries the "no" label and only cancels. The second, "yes", switches to the
	 * browser scene first, because the BrowserScene cast and its doDel depend on that scene being
	 * current.
	 */
	private SkyDialogView.OnDialogOnKeyListener mOnDialogOnKeyListener = new SkyDialogView.OnDialogOnKeyListener() {
		@Override
		public void onFirstBtnOnClickEvent() {
			mDialog.cancel() ;
		}
		
		@Override
		public void onSecondBtnOnClickEvent() {
			if (mSceneManager != null) {	
				mSceneManager.switchScene(SceneManager.SCENE_NAME.BROWSER);
				BrowserScene scene = (BrowserScene)mSceneManager.getScene();
				scene.doDel();
				mDialog.cancel() ;
			}
		}
		
		@Override
		public boolean onDialogOnKeyEvent(int keyCode, KeyEvent event) {
			return false;
		}
	};

}
