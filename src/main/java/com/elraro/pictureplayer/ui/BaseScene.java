/*
 * Provides the common base for the player's full-screen scenes. Each scene is a FrameLayout built
 * from a SceneManager, from which it takes the context, the picture list manager and the shared
 * PictureView. It then adds a MyDebugTextView overlay. Subclasses set mSceneName after calling
 * super and implement updateUI, and they use the helpers here for overlay messages, the loading
 * spinner and toasts.
 */
package com.elraro.pictureplayer.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.elraro.pictureplayer.PictureListManager;
import com.elraro.pictureplayer.R;
import com.elraro.pictureplayer.SceneManager;

public abstract class BaseScene extends FrameLayout {
    /**
     * Stays UNKNOWN until a subclass constructor overwrites it.
     */
    protected SceneManager.SCENE_NAME mSceneName = SceneManager.SCENE_NAME.UNKNOWN;

    private Context mContext;

    protected SceneManager mSceneManager = null;
    protected PictureListManager mPicListManager = null;

    protected PictureView mPicView;

    private MyDebugTextView mDebugTextView;

    public BaseScene(SceneManager sceneManger) {
        super(sceneManger.getContext());

        mContext = sceneManger.getContext();
        mSceneManager = sceneManger;
        mPicListManager = sceneManger.getPictureListManager();
        // The picture view comes from the scene manager and is not added as a child here.
        mPicView = mSceneManager.getPicView();

        mDebugTextView = new MyDebugTextView(mContext);

        addView(mDebugTextView);
    }

    public SceneManager.SCENE_NAME getSceneName() {
        return mSceneName;
    }

    public abstract void updateUI();

    public PictureView getPictureView() {
        return mPicView;
    }

    public void showWarningMsg(MyDebugTextView.DEBUG_TYPE type, CharSequence text) {
        if (mDebugTextView != null) {
            mDebugTextView.showMsg(type, text);
        }
    }

    public void showErrorView() {
        if (mPicView != null) {
            // With a picture view, the fixed path "/error" is passed as the URL; otherwise the
            // error falls back to a toast.
            mPicView.updateUI("/error");

        } else {
            showToastMsg(getContext().getString(R.string.open_picture_error));
        }
    }

    public void showLoadingView() {
        // Relies on the overlay created in the constructor; no null check is needed because it is
        // always assigned there.
        mDebugTextView.showLoadingView();
    }

    public void hideLoadingView() {
        mDebugTextView.hideLoadingView();
    }

    public void showToastMsg(String text) {
        SkyToast.getInstance().showToastMsg(mContext, text);
    }
}
