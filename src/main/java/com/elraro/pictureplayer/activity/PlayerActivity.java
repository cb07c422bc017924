/*
 * Runs the picture player. It reads a list of media items from the launching intent, hands them to
 * PictureListManager and to the loaded platform PicturePlugin, and lets SceneManager choose which
 * scene view sits over the picture view. Loading runs in an AsyncTask off the UI thread, and the
 * browser scene is shown afterwards; a new intent repeats the same load. Keys go to SceneManager
 * first, and scene switches come back through onSwitched. A media-removed broadcast closes the
 * activity when the current picture lives on the removed storage.
 */
package com.elraro.pictureplayer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.obbetia.framework.skysdk.ipc.SkyActivity;
import com.obbetia.framework.skysdk.ipc.SkyContext;
import com.elraro.media.base.SkyMediaItem;
import com.elraro.pictureplayer.PictureListManager;
import com.elraro.pictureplayer.R;
import com.elraro.pictureplayer.SceneManager;
import com.elraro.pictureplayer.ui.BaseScene;
import com.elraro.pictureplayer.ui.PictureView;
import com.elraro.pictureplayer.ui.SkyToast;
import com.elraro.pictureplayer.utils.MyPicture;
import com.elraro.pictureplayer.utils.PicturePluginManager;
import com.elraro.pictureplayer.utils.SkyServerLoggerUtils;
import com.elraro.plugins.platform.player.picture.PicturePlugin;
import com.elraro.plugins.platform.player.picture.TCPicturePlayerItem;

import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends SkyActivity implements
		SceneManager.OnSceneSwitchedListener {
	private final String TAG = "xxh";
	private PictureListManager mPictureListManager;
	private SceneManager mSceneManager;
	private FrameLayout mPictureLayout;
	private FrameLayout mSceneLayout;
	private PictureView mPictureView;
	private PicturePlugin mPicturePlugin;
	private MyBroadcastReceiver mBroadcastReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SkyServerLoggerUtils.sendAppStartLog(this);

		registerReceiver();

		mPictureListManager = new PictureListManager();
		mSceneManager = new SceneManager(this, mPictureListManager);
		mSceneManager.setOnSceneSwitchedListener(this);

		// initUI runs before init so that the picture view is set on the scene manager before
		// loading finishes and the browser scene is shown.
		initUI();
		init(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Each new intent reloads the list and pushes it to the plugin that is already loaded,
		// without creating new managers.
		init(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mPicturePlugin != null) {
			mPicturePlugin.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		SkyToast.getInstance().dismissToast();

	}

	@Override
	protected void onStop() {
		super.onStop();

		if (mPicturePlugin != null) {
			// Decoding stops before the plugin's own onStop. The activity then finishes, so
			// leaving the foreground ends the player instead of letting it resume later.
			mPicturePlugin.stopDecode();
			mPicturePlugin.onStop();
		}

		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unRegisterReceiver();

		SkyServerLoggerUtils.sendAppStopLog(this);
	}

	private void initUI() {
		setContentView(R.layout.main_activity);
		mPictureLayout = findViewById(R.id.main_picture_layout);
		mSceneLayout = findViewById(R.id.main_scene_layout);

		mPictureView = new PictureView(this,mSceneManager);
		// The picture view lives in a layout separate from the scenes, so switchScene clearing the
		// scene layout leaves it in place.
		mPictureLayout.addView(mPictureView);

		mSceneManager.setPicView(mPictureView);
	}

	private void init(Intent intent) {
		// The wake-lock broadcast is sent right away and does not wait for the task to finish.
		new InitTask().execute(intent);

		// release the wake lock
		sendBroadcast(new Intent("com.obbetia.broadcast.wakelock.quit"));
	}
	
	private class InitTask extends AsyncTask<Intent, Integer, String>{

		@Override
		protected void onPreExecute() {
		}
		
		@Override
		protected String doInBackground(Intent... params) {
			try {
				// The background thread waits 500 ms before loading. An interrupt only prints the
				// trace, and loading still goes ahead.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			initAync(params[0]);
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread after loading. The browser scene is shown and updated even if
			// the intent held no pictures or no plugin loaded.
			mSceneManager.switchScene(SceneManager.SCENE_NAME.BROWSER);
			mSceneManager.getScene().updateUI();
		}
	}
	
	private void initAync(Intent intent) {
		if (intent != null) {
			// Pictures arrive as byte-array extras item0 through item(size-1), and each becomes a
			// SkyMediaItem whose url is kept. With size=3, the keys item0, item1 and item2 are
			// read. A missing size counts as 0, so no items are read.
			int size = intent.getIntExtra("size", 0);
			List<String> imgUrls = new ArrayList<String>();

			int startId = intent.getIntExtra("startindex", 0);

			for (int i = 0; i < size; i++) {
				byte[] itemBytes = intent.getByteArrayExtra("item" + i);
				SkyMediaItem itemMedia = new SkyMediaItem(itemBytes);

				Log.d(TAG, "init from intent, picture url=" + itemMedia.url);
				imgUrls.add(itemMedia.url);
			}

			initPicManagerAync(imgUrls, startId);
			initPluginAync();
		}
	}

	private void initPicManagerAync(List<String> imgUrls, int startId) {
		// An empty list leaves the list manager unchanged, but the plugin step still runs and
		// sends whatever list the manager already holds.
		if (imgUrls != null && imgUrls.size() != 0) {
			mPictureListManager.initPicList(imgUrls, startId);
		} else {
			Log.w(TAG, "initPicManager failed! imgUrls == null || imgUrls.length == 0");
		}
	}

	private void initPluginAync() {
		// The plugin is loaded once per activity; a later intent pushes its new list to it.
		if (mPicturePlugin != null) {
			Log.w(TAG, "initPluginAync, mPicturePlugin != null");
		} else {
			mPicturePlugin = getPicPlugin();
			mSceneManager.setPicPlugin(mPicturePlugin);
		}

		List<MyPicture> src_list = mPictureListManager.getList();
		if (mPicturePlugin == null || src_list == null) {
			return;
		}

		List<TCPicturePlayerItem> list = new ArrayList<TCPicturePlayerItem>();
		TCPicturePlayerItem item;
		for (MyPicture p : src_list) {
			item = new TCPicturePlayerItem();
			item.url = p.getUrl();
			item.name = p.getName();
			list.add(item);
		}

		mPicturePlugin.updatePictureView(list);
	}

	private PicturePlugin getPicPlugin() {
		PicturePlugin plugin = null;
		// This runs only from the background task, so loading synchronously does not hold up the
		// UI thread. If the manager is not ready, the result is null and the list push is skipped.
		PicturePluginManager.getInstance(this).loadSync();
		if (PicturePluginManager.getInstance(this).ready()) {
			plugin = PicturePluginManager.getInstance(SkyContext.context).getPlatformPlugin();
			Log.w(TAG, "load mPicturePlugin=" + (plugin != null ? plugin.getName() : " null"));
		} else {
			Log.w(TAG, "load mPicturePlugin ready() failed!");
		}

		return plugin;
	}

	private void switchScene(BaseScene scene) {
		if (scene != null) {
			Log.d(TAG, "switchScene=" + scene.getSceneName());

			// Only one scene is shown at a time: the scene layout is cleared before the new scene
			// is added. A null scene leaves the current one in place.
			mSceneLayout.removeAllViews();
			mSceneLayout.addView(scene);
		}
	}

	@Override
	public void onSwitched(BaseScene scene) {
		switchScene(scene);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mSceneManager != null) {
			// The scene manager gets each key first. Only keys it does not handle reach the
			// default activity handling, such as BACK closing the activity.
			boolean dealed = mSceneManager.onKey(keyCode, event);

			if (dealed)
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			
			if ("TC_SYSTEM_BROADCAST_MEDIA_REMOVED".equals(action)) {
				String path = intent.getStringExtra("path");
				
				if (path != null) {
					// strip the "file://" prefix
					path = path.substring("file://".length());
				}
				
				String pic_path = null;
				
				if (mSceneManager.getPictureListManager().getPic() != null) {
					pic_path = mSceneManager.getPictureListManager().getPic().getUrl();
				}
				
				Log.d(TAG, "MyBroadcastReceiver TC_SYSTEM_BROADCAST_MEDIA_REMOVED path=" + path + " pic_path=" + pic_path);
				
				// The trimmed path is matched as a prefix of the current picture's url. For
				// example, /mnt/usb matches /mnt/usb/a.jpg, so the player closes. With no current
				// picture or no path, the broadcast is only logged.
				if (pic_path != null && path != null && pic_path.startsWith(path)) {
					//finish pictureplayer
					PlayerActivity.this.finish();
				} else {
					Log.w(TAG, "TC_SYSTEM_BROADCAST_MEDIA_REMOVED ignore!");
				}
			}
		}
	}

	private void registerReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("TC_SYSTEM_BROADCAST_MEDIA_REMOVED");

		// The receiver instance is reused if it already exists, but registration happens on every
		// call.
		if (mBroadcastReceiver == null) {
			mBroadcastReceiver = new MyBroadcastReceiver();
		}

		registerReceiver(mBroadcastReceiver, intentFilter);
	}

	private void unRegisterReceiver() {
		// Clearing the field turns a second call into a no-op, so the receiver is not unregistered
		// twice.
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
			mBroadcastReceiver = null;
		}
	}

	/**
	 * The SkyActivity IPC callbacks below are left empty: the handlers return null and the
	 * notifications do nothing.
	 */
	@Override
	public byte[] onHandler(String fromtarget, String cmd, byte[] body) {

		return null;
	}

	@Override
	public void onResult(String fromtarget, String cmd, byte[] body) {

	}

	@Override
	public byte[] requestPause(String fromtarget, String cmd, byte[] body) {

		return null;
	}

	@Override
	public byte[] requestResume(String fromtarget, String cmd, byte[] body) {

		return null;
	}

	@Override
	public byte[] requestRelease(String fromtarget, String cmd, byte[] body) {

		return null;
	}

	@Override
	public byte[] requestStartToVisible(String fromtarget, String cmd, byte[] body) {

		return null;
	}

	@Override
	public byte[] requestStartToForground(String fromtarget, String cmd, byte[] body) {

		return null;
	}

	@Override
	public void onCmdConnectorInit() {

	}
}
