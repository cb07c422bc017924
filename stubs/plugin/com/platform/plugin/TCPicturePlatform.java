package com.platform.plugin;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.elraro.plugins.platform.player.picture.IPicturePlatform;
import com.elraro.plugins.platform.player.picture.PicturePlugin;
import com.elraro.plugins.platform.player.picture.TCPicturePlayerItem;

import java.util.List;

/**
 * Stand-in for the TV platform's picture plugin, whose renderer on the device is not rebuilt. Its
 * view is an ImageView showing the picture decoded with BitmapFactory, and rotate, scale,
 * translate and reset are applied to that view. The build packs it alone into
 * PictureplayerPlugin.jar, which the app loads from the ROPLATFORMPLUGINDIR folder.
 */
public class TCPicturePlatform extends IPicturePlatform {
	private Context mContext;
	private PicturePlugin mPlugin;

	@Override
	public void setContext(Context context) {
		mContext = context;
	}

	@Override
	public void init() {
		mPlugin = new Plugin(new ImageView(mContext));
	}

	@Override
	public PicturePlugin getPicturePlugin() {
		return mPlugin;
	}

	private static class Plugin extends PicturePlugin {
		private final ImageView mView;
		private List<TCPicturePlayerItem> mList;
		private boolean mResumed;
		private boolean mDecodeStopped;

		Plugin(ImageView view) {
			mView = view;
		}

		@Override
		public String getName() {
			return "TCPicturePlatform";
		}

		@Override
		public View getView() {
			return mView;
		}

		@Override
		public void updatePictureView(List<TCPicturePlayerItem> list) {
			mList = list;
		}

		@Override
		public void setPicturePath(String path) {
			mDecodeStopped = false;
			mView.setImageBitmap(BitmapFactory.decodeFile(path));
		}

		@Override
		public void roatePic(int degree) {
			mView.setRotation(mView.getRotation() + degree);
		}

		@Override
		public void scalePic(float scale) {
			mView.setScaleX(mView.getScaleX() + scale);
			mView.setScaleY(mView.getScaleY() + scale);
		}

		@Override
		public void translatePic(int x, int y) {
			mView.setTranslationX(mView.getTranslationX() + x);
			mView.setTranslationY(mView.getTranslationY() + y);
		}

		@Override
		public void set_original() {
			mView.setRotation(0);
			mView.setScaleX(1);
			mView.setScaleY(1);
			mView.setTranslationX(0);
			mView.setTranslationY(0);
		}

		@Override
		public void onResume() {
			mResumed = true;
		}

		@Override
		public void onStop() {
			mResumed = false;
		}

		@Override
		public void stopDecode() {
			mDecodeStopped = true;
		}
	}
}
