/*
 * Handles manual browsing with the left and right keys and shows a "position/total" count bar.
 * Arrow hints appear after each change and fade out 2 s later. It also runs its own handler-driven
 * auto-play, using the same poll-then-advance cycle as AutoPlayScene but stopping at the last
 * picture instead of wrapping. doDel deletes the current picture's file and, only on success, its
 * list entry.
 */
package com.elraro.pictureplayer.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.elraro.pictureplayer.R;
import com.elraro.pictureplayer.SceneManager;
import com.elraro.pictureplayer.utils.MyPicture;

import java.io.File;

public class BrowserScene extends BaseScene {
    private enum PIC_PLAY_STATE {
        UNKNOWN, PLAY_STARTED, PLAY_STOPED
    }

    private TextView mPicCountBar;
    private ImageView mHasNextImgArrow;
    private ImageView mHasPrevImgArrow;

    private Animation mArrowInAnimation;
    private Animation mArrowOutAnimation;

    private final int MSG_PIC_PLAY = 123;
    private final int MSG_PIC_PLAY_SHOW_NEXT = 124;
    /**
     * Posted 2000 ms after the arrows are shown in order to fade them out.
     */
    private final int MSG_HIDE_ARROW = 125;

    private int mPlayingDelayed = 2000;

    private PIC_PLAY_STATE mPicPlayState = PIC_PLAY_STATE.UNKNOWN;

    public BrowserScene(SceneManager sceneManger) {
        super(sceneManger);
        mSceneName = SceneManager.SCENE_NAME.BROWSER;
        mArrowInAnimation = AnimationUtils.loadAnimation(getContext(),
                android.R.anim.fade_in);
        mArrowOutAnimation = AnimationUtils.loadAnimation(getContext(),
                android.R.anim.fade_out);
        initUI();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
            case MSG_HIDE_ARROW:
                hideNextPrevArrow();

                break;

            case MSG_PIC_PLAY_SHOW_NEXT:
                // Unlike AutoPlayScene there is no state check here; stopAutoPlay removes the
                // queued messages instead.
                if (mPicListManager.hasNextPic()) {
                    showNextPic();

                    mHandler.removeMessages(MSG_PIC_PLAY);
                    mHandler.sendEmptyMessageDelayed(MSG_PIC_PLAY, 1000);

                } else {
                    // Stopping first means the following showNextPic finds no next picture, toasts
                    // and shows the arrows rather than advancing.
                    stopAutoPlay();
                    showNextPic();
                }

                break;

            case MSG_PIC_PLAY:
                PictureView.PIC_LOAD_STATE load_state = getPictureView().getLoadState();

                if (load_state == PictureView.PIC_LOAD_STATE.LOADING
                        || load_state == PictureView.PIC_LOAD_STATE.PRE_LOAD) {
                    mHandler.removeMessages(MSG_PIC_PLAY);
                    mHandler.sendEmptyMessageDelayed(MSG_PIC_PLAY, 1000);

                } else {
                    mHandler.removeMessages(MSG_PIC_PLAY_SHOW_NEXT);
                    mHandler.sendEmptyMessageDelayed(MSG_PIC_PLAY_SHOW_NEXT,
                            mPlayingDelayed);
                }

                break;
            default:
                break;
            }
        }
    };

    private void initUI() {
        View view = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.scene_browser, null);

        addView(view);

        mPicCountBar = view.findViewById(R.id.browser_count_bar);
        mHasNextImgArrow = view
                .findViewById(R.id.browser_arrow_right);
        mHasPrevImgArrow = view
                .findViewById(R.id.browser_arrow_left);
    }

    /* 更新界面，当切换图片时， */
    @Override
    public void updateUI() {
        // During auto-play the arrows stay hidden; otherwise they are shown and the 2 s hide timer
        // is restarted.
        if (mPicPlayState == PIC_PLAY_STATE.PLAY_STARTED) {
            hideNextPrevArrow();

        } else {
            showNextPrevArrow();
        }

        int index = mPicListManager.getPointPosition();

        // Treats the position as zero-based: position 0 shows "1/5" and position 3 shows "4/5" for
        // five pictures; a negative position also shows 1.
        if (index > 0) {
            index++;

        } else {
            index = 1;
        }

        String name = index + "/" + mPicListManager.getPicCount();
        mPicCountBar.setText(name);

        updatePicView();
    }

    private void updatePicView() {
        if (mPicView != null && mPicListManager.getPic() != null) {
            String url = mPicListManager.getPic().getUrl();

            // A null URL only logs and leaves the picture view untouched; a missing picture or
            // view shows the error view instead.
            if (url == null) {
                Log.w("xxh", "updateUI failed! url = null");
                return;

            } else {
                mPicView.updateUI(url);
            }
            
        } else {
            showErrorView();
        }
    }
    
    private void hideNextPrevArrow() {
        // Only a visible arrow is faded, so repeated calls do not replay the animation; both
        // arrows share one Animation instance.
        if (mHasNextImgArrow.getVisibility() == View.VISIBLE) {
            mHasNextImgArrow.startAnimation(mArrowOutAnimation);
            mHasNextImgArrow.setVisibility(View.INVISIBLE);
        }

        if (mHasPrevImgArrow.getVisibility() == View.VISIBLE) {
            mHasPrevImgArrow.startAnimation(mArrowOutAnimation);
            mHasPrevImgArrow.setVisibility(View.INVISIBLE);
        }
    }

    /* 显示下一个和前一个箭头 */
    private void showNextPrevArrow() {
        int visble_prev = View.VISIBLE;
        int visble_next = View.VISIBLE;

        // Each arrow is hidden at its end of the list, so the first picture shows no left arrow.
        if (!mPicListManager.hasPrevPic()) {
            visble_prev = View.INVISIBLE;
        }

        if (!mPicListManager.hasNextPic()) {
            visble_next = View.INVISIBLE;
        }

        // Browser界面中箭头不需要渐变效果
        mHasNextImgArrow.setVisibility(visble_next);
        mHasPrevImgArrow.setVisibility(visble_prev);

        // Restarting the timer makes the arrows hide 2 s after the latest show.
        mHandler.removeMessages(MSG_HIDE_ARROW);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_ARROW, 2000);
    }

    /* 响应按键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While playing, any key only stops playback and is consumed, so it neither navigates nor
        // reaches the superclass.
        if (mPicPlayState == PIC_PLAY_STATE.PLAY_STARTED) {
            stopAutoPlay();
            return true;
        }

        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_LEFT:
            showPrevPic();
            break;

        case KeyEvent.KEYCODE_DPAD_RIGHT:
            showNextPic();
            break;

        default:
            break;
        }

        // Navigation keys are still passed on to the superclass after they are handled.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Only GONE stops playback here; INVISIBLE leaves the loop running.
        if (visibility == View.GONE) {
            stopAutoPlay();

            mHandler.removeMessages(MSG_HIDE_ARROW);
        }
    }

    private void showPrevPic() {
        if (!mPicListManager.hasPrevPic()) {
            showToastMsg(getResources().getString(R.string.is_first_picture));
            showNextPrevArrow();

        } else if (mPicListManager.point2Prev() != null) {
            // 更新UI
            updateUI();
        }
    }

    private void showNextPic() {
        if (!mPicListManager.hasNextPic()) {
            showToastMsg(getResources().getString(R.string.is_last_picture));
            showNextPrevArrow();

        } else if (mPicListManager.point2Next() != null) {
            // 更新UI
            updateUI();
        }
    }

    public void startAutoPlay() {
        // Calling this again while playing does nothing, so no second loop or toast is started.
        if (mPicPlayState == PIC_PLAY_STATE.PLAY_STARTED) {
            return;
        }

        mPicPlayState = PIC_PLAY_STATE.PLAY_STARTED;

        mHandler.removeMessages(MSG_PIC_PLAY);
        mHandler.sendEmptyMessage(MSG_PIC_PLAY);

        showToastMsg(getResources()
                .getString(R.string.autoplay_started));
    }

    private void stopAutoPlay() {
        // The state check makes repeated stops silent, so the stopped toast appears only once.
        if (mPicPlayState == PIC_PLAY_STATE.PLAY_STARTED) {
            mPicPlayState = PIC_PLAY_STATE.PLAY_STOPED;

            mHandler.removeMessages(MSG_PIC_PLAY_SHOW_NEXT);
            mHandler.removeMessages(MSG_PIC_PLAY);

            showToastMsg(getResources().getString(R.string.autoplay_stoped));
        }
    }

    public void doDel() {
        // The picture is captured before the list entry is removed, so both messages name the
        // picture that was deleted.
        MyPicture picInfo = mPicListManager.getPic();
        File file = new File(picInfo.getUrl());
        // File.delete reports failure as false; in that case the list is left unchanged.
        boolean ret = file.delete();

        if (ret) {
            mPicListManager.doDel();

            String name = (String) getResources().getText(
                    R.string.picture_delete_sucess);
            // The resource string is used as a format pattern filled with the picture's name.
            name = String.format(name, picInfo.getName());

            showToastMsg(name);

            // Redraws the count bar and picture view for whatever entry the list manager now
            // points to.
            updateUI();

        } else {
            String name = (String) getResources().getText(
                    R.string.picture_delete_failed);
            name = String.format(name, picInfo.getName());

            showToastMsg(name);
        }
    }
}
