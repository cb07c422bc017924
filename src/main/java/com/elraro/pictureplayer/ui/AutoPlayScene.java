/*
 * Runs a looping slideshow whose timing is driven by two handler messages. MSG_PIC_PLAY polls the
 * shared PictureView once a second until the current image has stopped loading, then schedules
 * MSG_PIC_PLAY_SHOW_NEXT after mPlayingDelayed ms. That message advances to the next picture, or
 * wraps to the first one, and schedules the next poll. Both steps do nothing unless mPicPlayState
 * is PLAY_STARTED. Any key press stops playback and switches to the browser scene, and hiding the
 * window cancels the loop.
 */
package com.elraro.pictureplayer.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.elraro.pictureplayer.R;
import com.elraro.pictureplayer.SceneManager;

public class AutoPlayScene extends BaseScene {
    private enum PIC_PLAY_STATE {
        UNKNOWN,
        PLAY_STARTED,
        PLAY_STOPED
    }

    /**
     * Handler message codes, not delays; the values match BrowserScene's but each scene has its
     * own handler.
     */
    private final int MSG_PIC_PLAY = 123;
    private final int MSG_PIC_PLAY_SHOW_NEXT = 124;
    /**
     * Milliseconds a picture stays on screen after loading ends; with the 1000 ms poll that
     * follows, each picture lasts at least 3 s.
     */
    private int mPlayingDelayed = 2000;;
    private PIC_PLAY_STATE mPicPlayState = PIC_PLAY_STATE.UNKNOWN;

    public AutoPlayScene(SceneManager sceneManger) {
        super(sceneManger);
        mSceneName = SceneManager.SCENE_NAME.AUTOPLAY;
        initUI();
    }

    /**
     * Both cases re-arm the other message, so at most one of each is queued at a time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_PIC_PLAY_SHOW_NEXT:
                    // Ignores a message that arrives after stop or a visibility change has moved
                    // the state away from PLAY_STARTED.
                    if (!mPicPlayState.equals(PIC_PLAY_STATE.PLAY_STARTED)) {
                        break;
                    }

                    if (mPicListManager.hasNextPic()) {
                        showNext();
                    } else {
                        // At the last picture the pointer wraps to the head instead of calling
                        // showNext, which would only toast that this is the last picture.
                        mPicListManager.point2Head();
                        updateUI();
                    }

                    // Removing before sending keeps a single pending poll.
                    mHandler.removeMessages(MSG_PIC_PLAY);
                    mHandler.sendEmptyMessageDelayed(MSG_PIC_PLAY, 1000);

                    break;
                case MSG_PIC_PLAY:
                    if (!mPicPlayState.equals(PIC_PLAY_STATE.PLAY_STARTED)) {
                        break;
                    }

                    PictureView.PIC_LOAD_STATE load_state = getPictureView().getLoadState();

                    // LOADING and PRE_LOAD count as not ready, so the poll retries every 1000 ms;
                    // any other state starts the display delay.
                    if (load_state == PictureView.PIC_LOAD_STATE.LOADING ||
                            load_state == PictureView.PIC_LOAD_STATE.PRE_LOAD) {

                        mHandler.removeMessages(MSG_PIC_PLAY);
                        mHandler.sendEmptyMessageDelayed(MSG_PIC_PLAY, 1000);
                    } else {
                        mHandler.removeMessages(MSG_PIC_PLAY_SHOW_NEXT);
                        mHandler.sendEmptyMessageDelayed(MSG_PIC_PLAY_SHOW_NEXT, mPlayingDelayed);
                    }

                    break;
                default:
                    break;
            }

        }
    };

    private void initUI() {
        // With 0 or 1 picture, playback stops during construction, which already switches to the
        // browser scene before the toast appears.
        if (mPicListManager.getPicCount() > 1) {
            startAutoPlay();
        } else {
            stopAutoPlay();
            showToastMsg(getResources().getString(R.string.just_one_picture));
        }
    }

    @Override
    public void updateUI() {
        // With no picture view or no current picture this does nothing and shows no error view.
        if (mPicView != null && mPicListManager.getPic() != null) {
            String url = mPicListManager.getPic().getUrl();

            if (url == null) {
                Log.w("xxh", "updateUI failed! url = null");
                return;
            }

            mPicView.updateUI(url);
        }
    }

    private void startAutoPlay() {
        mPicPlayState = PIC_PLAY_STATE.PLAY_STARTED;

        showToastMsg(getResources().getString(R.string.autoplay_started));

        // The first poll is posted with no delay, so the first picture also waits for its load to
        // finish plus mPlayingDelayed.
        mHandler.sendEmptyMessage(MSG_PIC_PLAY);
    }

    private void stopAutoPlay() {
        mPicPlayState = PIC_PLAY_STATE.PLAY_STOPED;

        mHandler.removeMessages(MSG_PIC_PLAY_SHOW_NEXT);
        mHandler.removeMessages(MSG_PIC_PLAY);

        // The scene's updateUI is called after the switch so the browser scene redraws the picture
        // left by the slideshow.
        mSceneManager.switchScene(SceneManager.SCENE_NAME.BROWSER);
        mSceneManager.getScene().updateUI();

        showToastMsg(getResources().getString(R.string.autoplay_stoped));
    }

    private void showNext() {
        if (!mPicListManager.hasNextPic()) {
            showToastMsg(getResources().getString(R.string.is_last_picture));
        } else if (mPicListManager.point2Next() != null) {
            updateUI();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 任意按键都会停止自动播放并返回浏览界面
        stopAutoPlay();

        switch (keyCode) {
            // Only these four key codes reach the superclass after playback stops.
            case KeyEvent.KEYCODE_POWER:
            case 759:
            case 807:
            case 808:
                return super.onKeyDown(keyCode, event);

            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            // Every other key, including left and right, is consumed without navigating.
            default:
                return true;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Any state other than VISIBLE cancels the loop without switching scenes; nothing here
        // resumes playback when the window becomes visible again.
        if (visibility != View.VISIBLE) {
            mPicPlayState = PIC_PLAY_STATE.UNKNOWN;

            mHandler.removeMessages(MSG_PIC_PLAY_SHOW_NEXT);
            mHandler.removeMessages(MSG_PIC_PLAY);
        }
    }
}
