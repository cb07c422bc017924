package com.obbetia.ui.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the system UI kit's dialog view: a tips text over two buttons. Keys go to the
 * listener's onDialogOnKeyEvent first; when it returns false they move focus or click as usual.
 */
public class SkyDialogView extends LinearLayout {
	public interface OnDialogOnKeyListener {
		void onFirstBtnOnClickEvent();

		void onSecondBtnOnClickEvent();

		boolean onDialogOnKeyEvent(int keyCode, KeyEvent event);
	}

	private final TextView mTips;
	private final Button mFirstBtn;
	private final Button mSecondBtn;
	private OnDialogOnKeyListener mListener;

	/**
	 * @param firstBtnFocused whether the first button takes the focus when the dialog shows, else
	 *            the second
	 */
	public SkyDialogView(Context context, boolean firstBtnFocused) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(0xF0202838);
		setPadding(40, 30, 40, 30);
		mTips = new TextView(context);
		mTips.setTextSize(24);
		mTips.setTextColor(Color.WHITE);
		addView(mTips);
		LinearLayout buttons = new LinearLayout(context);
		mFirstBtn = button(context);
		mSecondBtn = button(context);
		buttons.addView(mFirstBtn);
		buttons.addView(mSecondBtn);
		addView(buttons);
		mFirstBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onFirstBtnOnClickEvent();
				}
			}
		});
		mSecondBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onSecondBtnOnClickEvent();
				}
			}
		});
		(firstBtnFocused ? mFirstBtn : mSecondBtn).requestFocus();
	}

	/**
	 * A button that is orange while it has the focus, dark grey otherwise.
	 */
	private static Button button(Context context) {
		Button button = new Button(context);
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] {android.R.attr.state_focused}, new ColorDrawable(0xFFFF8C00));
		background.addState(new int[0], new ColorDrawable(0xFF404040));
		button.setBackground(background);
		button.setTextColor(Color.WHITE);
		return button;
	}

	public void setOnDialogOnKeyListener(OnDialogOnKeyListener listener) {
		mListener = listener;
	}

	public void setBtnString(String first, String second) {
		mFirstBtn.setText(first);
		mSecondBtn.setText(second);
	}

	/**
	 * @param second a second line under the first, none when null
	 */
	public void setTipsString(String first, String second) {
		mTips.setText(second == null ? first : first + "\n" + second);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (mListener != null && event.getAction() == KeyEvent.ACTION_DOWN
				&& mListener.onDialogOnKeyEvent(event.getKeyCode(), event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
