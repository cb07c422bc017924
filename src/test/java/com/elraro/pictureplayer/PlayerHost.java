/*
 * Wraps one Robolectric ActivityController for PlayerActivity. The constructor sets the activity
 * up and settles, intent builds the launch extras, and press routes keys to the topmost window
 * before settling again. The remaining accessors read views, the popup, the dialog and the list
 * manager. Background work runs on AsyncTask's shared pool and finishes through the main looper,
 * so every action ends with settle, and callers always see the finished state.
 */
package com.elraro.pictureplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elraro.pictureplayer.activity.PlayerActivity;
import com.elraro.pictureplayer.ui.BaseScene;
import com.elraro.pictureplayer.ui.PictureView;
import com.obbetia.ui.api.SkyToastView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The host's part, for the tests and the Launcher: builds the launching app's intent, starts
 * PlayerActivity with it, lets its background work finish and delivers the remote's keys to the
 * window that has the focus, as Android does.
 */
public class PlayerHost {
	/**
	 * Kept for the lifecycle calls that the tests and the Launcher make: newIntent, pause, resume
	 * and close.
	 */
	public final ActivityController<PlayerActivity> controller;
	public final PlayerActivity activity;

	public PlayerHost(Intent intent) {
		// A TV has no touch screen: the focus shows and moves with the remote's keys.
		InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
		// setup runs create, start, resume and makes the activity visible, so the first picture's
		// load is under way before settle.
		controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
		activity = controller.get();
		settle();
	}

	/**
	 * The launching app's intent: each url as a SkyMediaItem's bytes under item0..item{size-1}.
	 */
	public static Intent intent(int startIndex, String... urls) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
		// For example, intent(1, "x", "y") carries size 2, startindex 1, item0 and item1.
		intent.putExtra("size", urls.length);
		intent.putExtra("startindex", startIndex);
		for (int i = 0; i < urls.length; i++) {
			intent.putExtra("item" + i, urls[i].getBytes(StandardCharsets.UTF_8));
		}
		return intent;
	}

	/**
	 * Runs the main looper until no background task is left and nothing more is due.
	 */
	public static void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Ends only after three quiet passes in a row, with the looper idle and the pool empty. A
		// busy pass resets the count, because a task that ends may post work that starts another
		// task. The loop does not end while the pool stays busy.
		for (int quiet = 0; quiet < 3; ) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(busy ? 20 : 5);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Lets time pass on the main looper, in 100 ms steps with the background work between them.
	 */
	public static void waitFor(Duration time) {
		// Whole 100 ms steps, rounded up: 2100 ms takes 21 steps, 50 ms still takes one, and 0
		// takes none.
		for (long step = 0; step < time.toMillis(); step += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			settle();
		}
	}

	/**
	 * A key press (down and up) to the dialog or the popup while one shows, else to the activity;
	 * an arrow key that nothing takes moves the focus in that window.
	 */
	public void press(int... keyCodes) {
		for (int keyCode : keyCodes) {
			pressOne(keyCode);
		}
	}

	private void pressOne(int keyCode) {
		// A showing dialog is checked before the popup, so it gets the keys when both show.
		Dialog dialog = ShadowDialog.getLatestDialog();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View root;
		boolean taken;
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
		if (dialog != null && dialog.isShowing()) {
			root = dialog.getWindow().getDecorView();
			// The non-short-circuit | sends the up event even when the down event was taken.
			taken = dialog.dispatchKeyEvent(down) | dialog.dispatchKeyEvent(up);
		} else if (popup != null && popup.isShowing()) {
			root = popup.getContentView().getRootView();
			taken = root.dispatchKeyEvent(down) | root.dispatchKeyEvent(up);
		} else {
			root = activity.getWindow().getDecorView();
			taken = activity.dispatchKeyEvent(down) | activity.dispatchKeyEvent(up);
		}
		int direction = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
				: keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
				: keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
				: keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
		View focused = root.findFocus();
		// Focus is moved by hand only when no handler took the key, the key is an arrow and
		// something has focus.
		View next = taken || direction == 0 || focused == null ? null : focused.focusSearch(direction);
		if (next != null) {
			next.requestFocus(direction);
		}
		settle();
	}

	/**
	 * Writes a PNG picture of one colour.
	 */
	public static File picture(File dir, String name, int width, int height, int color) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	public BaseScene scene() {
		// The current scene is the first child of main_scene_layout, and the picture view below is
		// the first child of main_picture_layout.
		return (BaseScene) ((ViewGroup) activity.findViewById(R.id.main_scene_layout)).getChildAt(0);
	}

	public PictureView pictureView() {
		return (PictureView) ((ViewGroup) activity.findViewById(R.id.main_picture_layout)).getChildAt(0);
	}

	public String text(int id) {
		TextView view = activity.findViewById(id);
		return view == null ? null : view.getText().toString();
	}

	public boolean shows(int id) {
		View view = activity.findViewById(id);
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	/**
	 * The toast's text while it shows, else null.
	 */
	public String toast() {
		// The toast shows inside the activity's window, so it is searched for in the decor view.
		SkyToastView toast = find(activity.getWindow().getDecorView(), SkyToastView.class);
		return toast == null ? null : toast.getText().toString();
	}

	/**
	 * The first view of the type in the tree, depth first.
	 */
	public static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public PictureListManager list() {
		// Reads a private field by reflection, so renaming mPictureListManager breaks every
		// caller.
		return ReflectionHelpers.getField(activity, "mPictureListManager");
	}

	public PopupWindow menu() {
		// The latest popup is the menu; once it is dismissed, this returns null.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup != null && popup.isShowing() ? popup : null;
	}

	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public void close() {
		// The destroyed check lets close run twice, from the Launcher or a test and again from the
		// @After close.
		if (!activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}
}
