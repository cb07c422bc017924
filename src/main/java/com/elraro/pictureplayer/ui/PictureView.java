/*
 * Shows one picture at a time and applies rotate, zoom and pan to it. updateUI picks a path for
 * each URL. An oversize local picture or a missing file ends on the "/error" URL in the ImageView.
 * A non-normal picture goes to the plugin's view, and the rest load through BitmapUtils, whose
 * callbacks record the load state and drive the scene's loading and message views. Rotation, scale
 * and translation are kept in fields and applied to the ImageView, and each step is forwarded to
 * the plugin only while its view is attached. A successful updateUI ends with resetOptions, so the
 * next picture starts unrotated, unscaled and centred.
 */
package com.elraro.pictureplayer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.obbetia.framework.skysdk.properties.SkyGeneralProperties;
import com.elraro.pictureplayer.R;
import com.elraro.pictureplayer.SceneManager;
import com.elraro.pictureplayer.utils.MyPicture;
import com.elraro.pictureplayer.utils.PictureUtils;
import com.elraro.plugins.platform.player.picture.PicturePlugin;

import java.io.File;

public class PictureView extends FrameLayout {
   
    /**
     * The ImageView is added first in initUI, so it is child 0, and an attached plugin view is
     * appended after it; isPluginPicViewInUI relies on this order.
     */
    private final int PLUGIN_VIEW_CHILD_ID = 1; // plugin view is child index 1
    private final int MAX_WIDTH = 3840;
    private final int MAX_HEIGHT = 2160;

    public final float SCALE_BIGEST = 4.0f;
    public final float SCALE_SMALLEST = 0.5f;
    public final float SCALE_GRADE = 0.25f;
    public final int TRANSLATE_GRADE = 50;

    private float mRotation = 0.00f;
    private float mScaleXY = 1.0f;
    private int mTranslateX = 0;
    private int mTranslateY = 0;
    /**
     * Largest pan offset in each direction for the current scale, recomputed by calculateEdge.
     */
    private int mTranslateXMax, mTranslateYMax;

    private BitmapUtils mBitmapUtils;
    private BitmapLoadCallBack mBitmapLoadCallBack;
    /**
     * Pixel limit passed to PictureUtils.isLocalPicPixelOverflow; the constructor replaces it with
     * the BITMAP_DECODE_MAX_SIZE property when that property is set.
     */
    private int mPicOverflowPixel = 66355200;

    private PIC_LOAD_STATE mPicLoadState = PIC_LOAD_STATE.UNKNOWN;
    private ImageView mNormalPicView;
    private View mPluginPicView;
    private PicturePlugin mPicPlugin;

    private SceneManager mSceneManager;

    public enum PIC_LOAD_STATE {
        UNKNOWN, PRE_LOAD, LOADING, LOAD_COMPLATED, LOAD_FAILED
    }

    public PictureView(Context context, SceneManager mgr) {
        super(context);
        mSceneManager = mgr;
        String maxSize = SkyGeneralProperties.getProperty(SkyGeneralProperties.GeneralPropKey.BITMAP_DECODE_MAX_SIZE);
        if (maxSize != null)
            mPicOverflowPixel = Integer.parseInt(maxSize);
        
        Log.d("xxh", "mPicOverflowPixel=" + mPicOverflowPixel);
        initUI();
    }

    private void initUI() {
        mNormalPicView = new ImageView(getContext());
        addView(mNormalPicView);
    }

    public void updateUI(String url) {
        Log.d("xxh", "updateUI url=" + url);
        // An overflowing picture returns before resetOptions, so the previous transform values
        // stay in the fields.
        if (PictureUtils.isLocalPicPixelOverflow(url, mPicOverflowPixel)) {
            String tip = getResources().getString(R.string.open_failed_overflowpixel);
            showToastMsg(tip);
            url = "/error";
            updateNormalPicView(url);
            return;
        } else if (getPicPlugin() != null && !PictureUtils.isNormalPicture(url)) {
            File f = new File(url);
            if (f != null && f.exists()) {
                updatePluginPicView(url);
            } else {
                url = "/error";
                updateNormalPicView(url);
                return;
            }
        } else {
            updateNormalPicView(url);
        }
        resetOptions();
    }

    /**
     * Maps BitmapUtils load events onto mPicLoadState and onto the current scene's loading
     * indicator and message line; the same instance is reused for every display call.
     */
    private class BitmapLoadCallBack extends DefaultBitmapLoadCallBack<ImageView> {
        @Override
        public void onPreLoad(ImageView container, String uri, BitmapDisplayConfig config) {
            super.onPreLoad(container, uri, config);
            loadStateChanged(PIC_LOAD_STATE.PRE_LOAD);

            // show Loading Progress
            mSceneManager.getScene().showLoadingView();
        }

        @Override
        public void onLoading(ImageView container, String uri, BitmapDisplayConfig config,
                long total, long current) {
            super.onLoading(container, uri, config, total, current);
            loadStateChanged(PIC_LOAD_STATE.LOADING);

            // show Loading Progress as a percentage
            int process = (int) (100 * current / total);
            // 100 * current is computed as a long before the cast, e.g. current 512 of total 2048
            // gives 51200 / 2048 = 25 and the text "25%".
            String processTxt = process + "%";
            mSceneManager.getScene().showWarningMsg(MyDebugTextView.DEBUG_TYPE.WARNING, processTxt);

        }

        @Override
        public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
                BitmapDisplayConfig config, BitmapLoadFrom from) {
            super.onLoadCompleted(container, uri, bitmap, config, from);
            loadStateChanged(PIC_LOAD_STATE.LOAD_COMPLATED);

            // test log
            String txt = uri.substring(uri.lastIndexOf("/") + 1);
            // Shows just the file name, e.g. "/sdcard/pics/a.jpg" gives "a.jpg"; a URI with no "/"
            // gives lastIndexOf -1, so substring(0) keeps the whole URI.
            mSceneManager.getScene().showWarningMsg(MyDebugTextView.DEBUG_TYPE.DEBUG, txt);

            // hide Loading Progress
            mSceneManager.getScene().hideLoadingView();

        }

        @Override
        public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
            super.onLoadFailed(container, uri, drawable);
            loadStateChanged(PIC_LOAD_STATE.LOAD_FAILED);

            // test log
            String tip = "";
            tip += getResources().getText(R.string.open_picture_error);

            mSceneManager.getScene().showWarningMsg(MyDebugTextView.DEBUG_TYPE.DEBUG, tip);

            // hide Loading Progress
            mSceneManager.getScene().hideLoadingView();
        }
    }

    private void updateNormalPicView(String url) {
        // Created on first use with both caches off and decodes capped at 3840x2160, so each
        // display call decodes again from the source.
        if (mBitmapUtils == null) {
            mBitmapUtils = new BitmapUtils(getContext());
            mBitmapUtils.configDefaultLoadFailedImage(R.drawable.load_failed);
            mBitmapUtils.configDefaultBitmapMaxSize(MAX_WIDTH, MAX_HEIGHT);
            mBitmapUtils.configDefaultBitmapConfig(Bitmap.Config.ARGB_8888);
            mBitmapUtils.configMemoryCacheEnabled(false);
            mBitmapUtils.configDiskCacheEnabled(false);
            mBitmapLoadCallBack = new BitmapLoadCallBack();
        }

        // The ImageView is made visible again and any plugin view removed before the bitmap is
        // shown.
        detachPluginPicView();
        MyPicture currentPic = mSceneManager.getPictureListManager().getPic();
        // Only when the URL is the list's current picture is its thumbnail (or black) set as the
        // loading image; for other URLs, such as "/error", the loading image last configured stays
        // in effect.
        if (currentPic != null && currentPic.getUrl().equals(url)) {
            currentPic.createThumbnail();
            Bitmap tmp = currentPic.getThumbnail();
            if (tmp != null)
                mBitmapUtils.configDefaultLoadingImage(tmp);
            else
                mBitmapUtils.configDefaultLoadingImage(android.R.color.black);
        }
        // Loads asynchronously, and the results arrive through mBitmapLoadCallBack.
        mBitmapUtils.display(getNormalPicView(), url, mBitmapLoadCallBack);

    }

    private void updatePluginPicView(String url) {
        Log.d("xxh", "updatePluginPicView url = " + url);
        if (mPicPlugin != null) {
            mPicPlugin.setPicturePath(url);
            attachPluginPicView();
        } else {
            detachPluginPicView();
            url = "/error";
            updateNormalPicView(url);
            Log.e("xxh", "updatePluginPicView error, mPicPlugin=null");
        }
    }

    /**
     * Lets callers show the failure image directly and mark the state failed without going through
     * BitmapUtils.
     */
    public void setLoadFailedImage() {
        mNormalPicView.setImageResource(R.drawable.load_failed);
        loadStateChanged(PIC_LOAD_STATE.LOAD_FAILED);
    }

    public void loadStateChanged(PIC_LOAD_STATE state) {
        mPicLoadState = state;
    }

    public PIC_LOAD_STATE getLoadState() {
        return mPicLoadState;
    }

    /**
     * INVISIBLE rather than GONE keeps the ImageView's layout while the plugin view covers it. The
     * plugin view is added only once; if getView returns null nothing is added,
     * isPluginPicViewInUI stays false and every later plugin forward is skipped.
     */
    private void attachPluginPicView() {
        if (mNormalPicView.getVisibility() == View.VISIBLE)
            mNormalPicView.setVisibility(View.INVISIBLE);

        if (!isPluginPicViewInUI()) {
            mPluginPicView = mPicPlugin.getView();
            if (mPluginPicView != null) {
                addView(mPluginPicView);
            }
        }
    }

    /**
     * mPluginPicView keeps its reference after removal and is replaced on the next attach.
     */
    private void detachPluginPicView() {
        if (mNormalPicView.getVisibility() != View.VISIBLE)
            mNormalPicView.setVisibility(View.VISIBLE);

        if (isPluginPicViewInUI()) {
            removeView(mPluginPicView);
        }
    }

    private boolean isPluginPicViewInUI() {
        return (this.getChildCount() > PLUGIN_VIEW_CHILD_ID);
    }

    public void setPicPlugin(PicturePlugin plugin) {
        // A null plugin is ignored and any plugin set earlier is kept.
        if (plugin == null) {
            Log.w("xxh", "setPicPlugin failed! plugin = null");
        } else {
            Log.d("xxh", "setPicPlugin ok! plugin name = " + plugin.getName());
            mPicPlugin = plugin;
        }
    }

    public PicturePlugin getPicPlugin() {
        return mPicPlugin;
    }

    public View getPluginPicView() {
        return mPluginPicView;
    }

    public ImageView getNormalPicView() {
        return mNormalPicView;
    }

    public boolean isLoadingFailed() {
        return (mPicLoadState == PIC_LOAD_STATE.LOAD_FAILED);
    }

    /**
     * operation list
     */

    public void rotateLeft() {

        // Steps the angle by -90 and wraps once it has reached -360: 0, -90, -180, -270, -360,
        // then -90 again. The plugin is sent the relative -90, not the absolute angle.
        mRotation = (mRotation <= -360f) ? -90f : (mRotation - 90f);
        rotate(mRotation);

        if (mPicPlugin == null)
            return;

        if (isPluginPicViewInUI())
            mPicPlugin.roatePic(-90);
    }

    private void rotate(float degree) {
        mRotation = degree;
        mNormalPicView.setRotation(mRotation);
    }

    private void scale(float sx, float sy) {
        // Only sx is stored, since every caller passes equal x and y factors.
        mScaleXY = sx;

        mNormalPicView.setScaleX(sx);
        mNormalPicView.setScaleY(sy);

        // The edges depend on the new scale. The offsets go back to 0 so that an offset allowed at
        // a larger scale cannot sit outside the smaller new bounds.
        calculateEdge();

        // when scale changed, we begin at origin point to translate
        translateX(0);
        translateY(0);
    }

    public void zoomOut() {

        // Checked before the step, so with 0.25 steps from 1.0 the scale stops at 0.5 after two
        // presses; these values are exact in float, so the comparison holds.
        if (mScaleXY <= SCALE_SMALLEST) {
            String tip = getResources().getString(R.string.zoom_out_smallest);
            showToastMsg(tip);
            return;
        }

        mScaleXY -= SCALE_GRADE;
        scale(mScaleXY, mScaleXY);

        if (mPicPlugin == null)
            return;

        if (isPluginPicViewInUI()) {
            Log.d("xxh", "mPicPlugin zoomOut=" + SCALE_GRADE);
            mPicPlugin.scalePic(-SCALE_GRADE);
        }
    }

    public void zoomIn() {

        // Same check at the top: from 1.0, twelve presses reach 4.0 and the thirteenth only shows
        // the toast.
        if (mScaleXY >= SCALE_BIGEST) {
            String tip = getResources().getString(R.string.zoom_in_biggest);
            showToastMsg(tip);
            return;
        }

        mScaleXY += SCALE_GRADE;
        scale(mScaleXY, mScaleXY);

        if (mPicPlugin == null)
            return;

        if (isPluginPicViewInUI()) {
            Log.d("xxh", "mPicPlugin zoomIn=" + SCALE_GRADE);
            mPicPlugin.scalePic(SCALE_GRADE);
        }
    }

    private void translateX(int trans) {
        mTranslateX = trans;
        mNormalPicView.setTranslationX(mTranslateX);
    }

    private void translateY(int trans) {
        mTranslateY = trans;
        mNormalPicView.setTranslationY(mTranslateY);
    }

    private void calculateEdge() {
        int w = getWidth();
        int h = getHeight();
        // Half the extra size the zoom adds; the cast applies before the integer divide. Width
        // 1920 at scale 1.5 gives (2880 - 1920) / 2 = 480. At scale 1 the bound is 0, and below 1
        // it is negative (scale 0.5 gives -480), so all four isIntoEdge checks are true at offset
        // 0 and panning is blocked.
        mTranslateXMax = (int) (w * mScaleXY - w) / 2;
        mTranslateYMax = (int) (h * mScaleXY - h) / 2;
    }

    /**
     * The right edge is reached when the image has moved left by the full bound; translateLeft
     * stops here.
     */
    public boolean isIntoEdgeRight() {
        return (mTranslateX <= -mTranslateXMax) ? true : false;
    }

    public boolean isIntoEdgeLeft() {
        return (mTranslateX >= mTranslateXMax) ? true : false;
    }

    public boolean isIntoEdgeDown() {
        return (mTranslateY <= -mTranslateYMax) ? true : false;
    }

    public boolean isIntoEdgeUp() {
        return (mTranslateY >= mTranslateYMax) ? true : false;
    }

    public void translateUp() {
        // The plugin gets the opposite-signed step before the edge check, so the step is forwarded
        // even when the ImageView offset is already at its bound.
        if (mPicPlugin != null && isPluginPicViewInUI()) {
            mPicPlugin.translatePic(0, TRANSLATE_GRADE);
        }

        if (isIntoEdgeDown())
            return;

        // From 0 with a bound of 120, up-steps go 0, -50, -100, -150; the check runs before each
        // step, so the offset can pass the bound by less than one step.
        mTranslateY -= TRANSLATE_GRADE;
        translateY(mTranslateY);
    }

    public void translateDown() {
        if (mPicPlugin != null && isPluginPicViewInUI()) {
            mPicPlugin.translatePic(0, -TRANSLATE_GRADE);
        }

        if (isIntoEdgeUp())
            return;

        mTranslateY += TRANSLATE_GRADE;
        translateY(mTranslateY);
    }

    public void translateLeft() {
        if (mPicPlugin != null && isPluginPicViewInUI()) {
            mPicPlugin.translatePic(TRANSLATE_GRADE, 0);
        }

        if (isIntoEdgeRight())
            return;

        mTranslateX -= TRANSLATE_GRADE;
        translateX(mTranslateX);
    }

    public void translateRight() {
        if (mPicPlugin != null && isPluginPicViewInUI()) {
            mPicPlugin.translatePic(-TRANSLATE_GRADE, 0);
        }

        if (isIntoEdgeLeft())
            return;

        mTranslateX += TRANSLATE_GRADE;
        translateX(mTranslateX);
    }

    public void resetOptions() {
        // Runs rotate, translate, then scale; scale(1f, 1f) also recomputes the edges to 0 and
        // resets the offsets again.
        rotate(0);

        translateX(0);
        translateY(0);

        scale(1f, 1f);

        // set_original is forwarded only while the plugin view is attached.
        if (mPicPlugin != null && isPluginPicViewInUI())
            mPicPlugin.set_original();
    }

    /**
     * Does nothing when no SceneManager was given.
     */
    public void showToastMsg(String msg) {
        if (mSceneManager != null) {
            mSceneManager.getScene().showToastMsg(msg);
        }
    }
}
