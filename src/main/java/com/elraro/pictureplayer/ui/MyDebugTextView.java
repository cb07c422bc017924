/*
 * Draws an overlay row at the top of a scene that holds a loading spinner and a single-line
 * message. showMsg filters messages by level, truncates long text and clears it after 2 s through
 * a handler message. The spinner is shown and hidden independently, and both spinner calls also
 * clear the text. A separate stopwatch measures elapsed milliseconds between startTimer and
 * stopTimer.
 */
package com.elraro.pictureplayer.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbetia.ui.api.SkyLoadingView;

public class MyDebugTextView extends RelativeLayout {
    public static enum DEBUG_TYPE {
        DEBUG, WARNING, ERROR
    }

    /**
     * Minimum level shown; because DEBUG has the lowest ordinal, DEBUG messages are dropped while
     * WARNING and ERROR are shown.
     */
    private DEBUG_TYPE mDebugType = DEBUG_TYPE.WARNING;

    private LinearLayout mTitleLayout;
    private TextView mTextView;
    private SkyLoadingView mLoadingView;

    private long mStartTime;

    /**
     * A delay in milliseconds, not a message code, despite its prefix.
     */
    private final int MSG_DELAYED = 2000;
    private final int MSG_CLEAN_TEXT = 31;

    private final int TEXT_SIZE = 30;
    /**
     * Width and height of the spinner in pixels, since LayoutParams takes raw sizes.
     */
    private final int LOADING_WIDTH = 90;

    /**
     * A 25-character message is cut to its first 20 characters plus "...", giving 23.
     */
    private final int TEXTVIEW_MAX_LEN = 20;

    public MyDebugTextView(Context context) {
        super(context);
        initUI();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLEAN_TEXT:
                    Log.d("xxh", "MSG_CLEAN_TEXT");
                    // Clearing only empties the text; the row's visibility is not changed.
                    mTextView.setText("");
                    break;

                default:
                    break;
            }
        }
    };

    private void initUI() {
        mTextView = new TextView(getContext());
        mTextView.setTextSize(TEXT_SIZE);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setSingleLine(true);
        mTextView.setPadding(30, 15, 0, 0);

        mLoadingView = new SkyLoadingView(getContext());
        mLoadingView.setVisibility(View.GONE);

        mTitleLayout = new LinearLayout(getContext());
        // The row starts INVISIBLE and becomes visible with the first message or spinner shown.
        // Clearing the text does not hide it again.
        mTitleLayout.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LOADING_WIDTH, LOADING_WIDTH);

        mTitleLayout.addView(mLoadingView, params);
        mTitleLayout.addView(mTextView);

        LayoutParams par = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(mTitleLayout, par);
    }

    public void showMsg(DEBUG_TYPE type, CharSequence text) {
        // Compares ordinals, so the order of DEBUG_TYPE constants defines the severity levels.
        if (type.ordinal() >= mDebugType.ordinal()) {
            CharSequence msg;

            if (text.length() > TEXTVIEW_MAX_LEN) {
                msg = text.subSequence(0, TEXTVIEW_MAX_LEN) + "...";
            } else {
                msg = text;
            }

            mTitleLayout.setVisibility(View.VISIBLE);
            mTextView.setText(msg);

            // Restarting the timer makes the text clear 2 s after the latest message, not the
            // first one.
            mHandler.removeMessages(MSG_CLEAN_TEXT);
            mHandler.sendEmptyMessageDelayed(MSG_CLEAN_TEXT, MSG_DELAYED);
        }
    }

    public void showLoadingView() {
        mTitleLayout.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.startAnim();
        // Any pending clear message stays queued and will still fire.
        mTextView.setText("");
    }

    public void hideLoadingView() {
        mLoadingView.stopAnim();
        // GONE also frees the spinner's 90 px slot in the row; the row itself stays visible.
        mLoadingView.setVisibility(View.GONE);
        mTextView.setText("");
    }

    public void startTimer() {
        mStartTime = System.currentTimeMillis();
    }

    public long stopTimer() {
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds, for example 1500 − 1000 = 500; without a prior startTimer the
        // start is 0, so the result is the current epoch time.
        long millis = endTime - mStartTime;
        mStartTime = 0;

        return millis;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Only GONE cancels the pending clear; INVISIBLE leaves it queued.
        if (visibility == View.GONE) {
            mHandler.removeMessages(MSG_CLEAN_TEXT);
        }
    }
}
