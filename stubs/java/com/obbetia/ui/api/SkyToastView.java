package com.obbetia.ui.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the system UI kit's toast: one line of text laid over the activity's content with
 * the given FrameLayout params, hidden again after its show time; a new text replaces the old.
 */
public class SkyToastView extends TextView {
	public enum ShowTime {
		SHOTTIME(2000);

		final int millis;

		ShowTime(int millis) {
			this.millis = millis;
		}
	}

	private final Runnable mDismiss = new Runnable() {
		@Override
		public void run() {
			dismiss();
		}
	};

	public SkyToastView(Context context) {
		super(context);
		setTextSize(24);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xE0303030);
		setPadding(30, 15, 30, 15);
	}

	public void setTostString(String text) {
		setText(text);
	}

	public void showToast(ShowTime time, FrameLayout.LayoutParams params) {
		if (getParent() == null) {
			((Activity) getContext()).addContentView(this, params);
		}
		removeCallbacks(mDismiss);
		postDelayed(mDismiss, time.millis);
	}

	public void dismiss() {
		removeCallbacks(mDismiss);
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
	}
}
