/*
 * Shared toast helper: getInstance lazily creates the single instance. showToastMsg builds one
 * SkyToastView on first use, placed bottom-centre 40 px above the edge, and reuses it for later
 * messages with a short display time.
 */
package com.elraro.pictureplayer.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.obbetia.ui.api.SkyToastView;

/**
 * 
 * Toast tip UI
 *  
 */

public class SkyToast
{
	private SkyToastView mToastView;
	private FrameLayout.LayoutParams mToastParams;
	private static SkyToast mToast = null;
	private SkyToast(){}
	public static SkyToast getInstance()
	{
		if(mToast == null)
		{
			mToast = new SkyToast();
		}
		return mToast;
	}
	
	public void showToastMsg(Context mContext, String msg)
	{
		// The view keeps the Context of the call that created it; after dismissToast clears it,
		// the next call builds a new one with its own Context.
		if(mToastView == null)
		{
			mToastView = new SkyToastView(mContext);
			mToastParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			mToastParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			mToastParams.bottomMargin = 40;
		}
		mToastView.setTostString(msg.toString());
		mToastView.showToast(SkyToastView.ShowTime.SHOTTIME, mToastParams);
	}
	
	public void dismissToast()
	{
		if(mToastView != null)
		{
			mToastView.dismiss();
			mToastView = null;
		}
	}
}
