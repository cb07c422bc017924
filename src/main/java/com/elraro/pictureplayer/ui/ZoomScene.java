/*
 * Zoom-mode scene that pans the scene's PictureView with the D-pad and shows an arrow for each
 * direction that can still move. Each arrow key calls the opposite translate method and then
 * refreshes the arrows; Back returns to the browser scene.
 */
package com.elraro.pictureplayer.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.elraro.pictureplayer.R;
import com.elraro.pictureplayer.SceneManager;

public class ZoomScene extends BaseScene
{
	private ImageView mArrowL, mArrowR, mArrowU,  mArrowD;
	
	public ZoomScene(SceneManager mgr) {
		super(mgr);
		mSceneName = SceneManager.SCENE_NAME.ZOOM;
		initUI();
	}

	private void initUI()
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View maskView = inflater.inflate(R.layout.scene_zoom, null);
		addView(maskView);
		
		mArrowL = maskView.findViewById(R.id.zoom_arrow_left);
		mArrowR = maskView.findViewById(R.id.zoom_arrow_right);
		mArrowU = maskView.findViewById(R.id.zoom_arrow_up);
		mArrowD = maskView.findViewById(R.id.zoom_arrow_down);
		
	}
	
	@Override
	public void updateUI() {
		
		// An arrow is hidden exactly when the edge check that blocks its key's move is true, e.g.
		// Up calls translateDown, which stops once isIntoEdgeUp holds.
		int vis_l = mPicView.isIntoEdgeLeft() ?  View.INVISIBLE : View.VISIBLE;
		int vis_r = mPicView.isIntoEdgeRight() ?  View.INVISIBLE : View.VISIBLE;
		int vis_u = mPicView.isIntoEdgeUp() ?  View.INVISIBLE : View.VISIBLE;
		int vis_d = mPicView.isIntoEdgeDown() ?  View.INVISIBLE : View.VISIBLE;
		
		mArrowL.setVisibility(vis_l);
		mArrowR.setVisibility(vis_r);
		mArrowU.setVisibility(vis_u);
		mArrowD.setVisibility(vis_d);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		// Refreshes the browser scene that switchScene made current and returns without calling
		// super.
		case KeyEvent.KEYCODE_BACK:
			mSceneManager.switchScene(SceneManager.SCENE_NAME.BROWSER);
			mSceneManager.getScene().updateUI();
			return true;
		case KeyEvent.KEYCODE_DPAD_UP:
			doUp();
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			doDown();
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			doLeft();
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			doRight();
			break;			
		}
		// Arrow keys also fall through to the base handler after panning.
		return super.onKeyDown(keyCode, event);
	}
	
	private void doDown() {
		// Down moves the picture up, so the view shows more of its lower part.
		mPicView.translateUp(); //reverse direction
		updateUI();
	}

	private void doUp() {
		mPicView.translateDown();//reverse direction
		updateUI();
	}

	private void doRight() {
		mPicView.translateLeft();//reverse direction
		updateUI();
	}
	
	private void doLeft() {
		mPicView.translateRight();//reverse direction
		updateUI();
	}
	
}
