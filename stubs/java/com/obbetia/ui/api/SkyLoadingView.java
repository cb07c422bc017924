package com.obbetia.ui.api;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Stand-in for the system UI kit's loading spinner: a spinning ProgressBar that spins while shown.
 */
public class SkyLoadingView extends ProgressBar {
	public SkyLoadingView(Context context) {
		super(context);
	}

	public void startAnim() {
		setVisibility(VISIBLE);
	}

	public void stopAnim() {
		setVisibility(INVISIBLE);
	}
}
