/*
 * Drives the player by hand from the command line. main runs this one test through JUnit and exits
 * with 0 or 1. run builds a PlayerHost from system properties and feeds each step through it. show
 * then prints one status line per step from what PlayerHost reads off the activity, and png draws
 * the windows last.
 */
package com.elraro.pictureplayer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elraro.pictureplayer.ui.PictureView;
import com.elraro.pictureplayer.utils.MyPicture;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts PlayerActivity in Robolectric, its host here, as the launching app and the TV remote do:
 * -Dpictures=a,b,... (local paths or network addresses) and -Dstartindex=N make the launch
 * intent; -Dkeys=RIGHT,MENU,CENTER,... plays the remote's keys LEFT RIGHT UP DOWN CENTER MENU BACK,
 * with WAIT:seconds letting time pass, REMOVED:path sending the media-removed broadcast for
 * file://path and INTENT:a+b+... delivering a new launch intent. After the start and after each
 * step it prints what the screen shows, and ends the activity once it is finishing; at the end it
 * writes the screen as a PNG to -Dscreen (default target/screen.png), and the menu or dialog window
 * beside it when one shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	/**
	 * Map.of makes the table immutable; a step that is not one of these names, has none of the
	 * prefixes and is not empty makes run throw.
	 */
	private static final Map<String, Integer> KEYS = Map.of("LEFT", KeyEvent.KEYCODE_DPAD_LEFT,
			"RIGHT", KeyEvent.KEYCODE_DPAD_RIGHT, "UP", KeyEvent.KEYCODE_DPAD_UP,
			"DOWN", KeyEvent.KEYCODE_DPAD_DOWN, "CENTER", KeyEvent.KEYCODE_DPAD_CENTER,
			"MENU", KeyEvent.KEYCODE_MENU, "BACK", KeyEvent.KEYCODE_BACK);

	/**
	 * The exit code carries the result, 1 on any failure, and each failure's stack trace goes to
	 * stderr first.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws IOException {
		String pictures = System.getProperty("pictures", "");
		// Integer.getInteger falls back to 0 when the property is absent or not a number.
		int startIndex = Integer.getInteger("startindex", 0);
		PlayerHost host = new PlayerHost(PlayerHost.intent(startIndex,
				pictures.isEmpty() ? new String[0] : pictures.split(",")));
		show(host, "start");
		// With no keys property the split still yields one empty step, which does nothing but
		// print the state a second time.
		for (String step : System.getProperty("keys", "").split(",")) {
			if (step.startsWith("WAIT:")) {
				// Seconds become milliseconds: WAIT:1.5 gives 1500 ms, which waitFor runs as 15
				// steps of 100 ms, while WAIT:1.55 gives 1550 ms and 16 steps.
				PlayerHost.waitFor(Duration.ofMillis((long) (Double.parseDouble(step.substring(5)) * 1000)));
			} else if (step.startsWith("REMOVED:")) {
				host.activity.sendBroadcast(new Intent("TC_SYSTEM_BROADCAST_MEDIA_REMOVED")
						.putExtra("path", "file://" + step.substring(8)));
				PlayerHost.settle();
			} else if (step.startsWith("INTENT:")) {
				// The new intent reuses the startindex of the first launch. Urls are split on "+",
				// escaped because split takes a regex, since "," already separates the steps.
				host.controller.newIntent(PlayerHost.intent(startIndex, step.substring(7).split("\\+")));
				PlayerHost.settle();
			} else if (KEYS.containsKey(step)) {
				host.press(KEYS.get(step));
			} else if (!step.isEmpty()) {
				throw new IllegalArgumentException("unknown step " + step);
			}
			show(host, step);
			// PlayerHost.close skips an activity that is already destroyed, so seeing it still
			// finishing on later steps does not tear it down twice.
			if (host.activity.isFinishing()) {
				// Android ends a finishing activity: paused, stopped, destroyed (the stop log).
				host.close();
			}
		}
		String screen = System.getProperty("screen", "target/screen.png");
		// The screenshot is taken once, after the last step. For example, target/screen.png gives
		// target/screen-menu.png and target/screen-dialog.png for the extra windows.
		png(host.activity.getWindow().getDecorView(), screen);
		if (host.menu() != null) {
			// The popup menu draws in a window of its own, outside the activity's decor view, so
			// it needs a separate picture.
			png(host.menu().getContentView().getRootView(), screen.replace(".png", "-menu.png"));
		}
		if (host.dialog() != null) {
			png(host.dialog().getWindow().getDecorView(), screen.replace(".png", "-dialog.png"));
		}
	}

	/**
	 * Builds one line with the step name, the scene, the counter text, the current picture's name,
	 * the visible arrows, the shown view's scale, rotation and load state, any toast, menu or
	 * dialog texts, and whether the activity is finishing.
	 */
	private static void show(PlayerHost host, String step) {
		StringBuilder line = new StringBuilder(step + ":");
		if (host.scene() != null) {
			line.append(" scene=").append(host.scene().getSceneName());
		}
		line.append(" counter=").append(host.text(R.id.browser_count_bar));
		MyPicture picture = host.list().getPic();
		line.append(" picture=").append(picture == null ? null : picture.getName());
		List<String> arrows = new ArrayList<>();
		String[] names = {"left", "right", "up", "down"};
		// One row per direction, with the browser arrow first and the zoom arrow second. Up and
		// down have only a zoom arrow, so their browser slot holds 0 in place of an id.
		int[][] ids = {{R.id.browser_arrow_left, R.id.zoom_arrow_left}, {R.id.browser_arrow_right,
				R.id.zoom_arrow_right}, {0, R.id.zoom_arrow_up}, {0, R.id.zoom_arrow_down}};
		for (int i = 0; i < names.length; i++) {
			if (host.shows(ids[i][0]) || host.shows(ids[i][1])) {
				arrows.add(names[i]);
			}
		}
		line.append(" arrows=").append(arrows.isEmpty() ? "none" : String.join(",", arrows)).append(' ');
		PictureView view = host.pictureView();
		// A second child means the plugin's view was added above the normal one (PicturePluginTest
		// checks it is child 1). That view is then reported, and its values are prefixed with
		// "plugin ".
		View shown = view.getChildCount() > 1 ? view.getPluginPicView() : view.getNormalPicView();
		line.append(shown == view.getNormalPicView() ? "" : "plugin ").append("scale=").append(shown.getScaleX())
				.append(" rotation=").append(shown.getRotation()).append(" load=").append(view.getLoadState());
		if (host.toast() != null) {
			line.append(" toast=\"").append(host.toast()).append('"');
		}
		if (host.menu() != null) {
			line.append(" menu=").append(texts(host.menu().getContentView()));
		}
		if (host.dialog() != null) {
			line.append(" dialog=").append(texts(host.dialog().getWindow().getDecorView()));
		}
		line.append(" finished=").append(host.activity.isFinishing());
		System.out.println(line);
	}

	/**
	 * The texts of a window, the focused one in brackets.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			return view.isFocused() ? "[" + text + "]" : "\"" + text + "\"";
		}
		StringBuilder texts = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String child = texts(((ViewGroup) view).getChildAt(i));
			// A space goes only between two non-empty parts, so groups without text add no stray
			// spaces.
			texts.append(texts.length() > 0 && !child.isEmpty() ? " " : "").append(child);
		}
		return texts.toString();
	}

	private static void png(View view, String path) throws IOException {
		// The bitmap takes the view's laid-out size; a view that was never laid out has width 0,
		// and createBitmap throws for that.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + path);
	}
}
