/*
 * Checks PlayerActivity end to end through PlayerHost: listing a folder, network loading, the
 * empty list, browsing, the menu, zoom, rotation, autoplay, deleting, the pixel limit, media
 * removal, usage logs, a new intent and the loading state. In the menu, one RIGHT reaches zoom,
 * two rotate, three autoplay and four delete.
 */
package com.elraro.pictureplayer;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static android.view.KeyEvent.KEYCODE_MENU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elraro.pictureplayer.ui.BrowserScene;
import com.elraro.pictureplayer.ui.MyDebugTextView;
import com.elraro.pictureplayer.ui.PictureView;
import com.obbetia.ui.api.SkyLoadingView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Stays null in a test that fails before building a host, which is why close checks it.
	 */
	private PlayerHost host;
	private File a;
	private File b;

	@After
	public void close() {
		if (host != null) {
			host.close();
		}
	}

	/**
	 * Starts the player on a.png of a folder holding a.png, B.png and a text file.
	 */
	private void start() throws Exception {
		a = PlayerHost.picture(folder.getRoot(), "a.png", 400, 200, Color.RED);
		// With a capital B, a case-sensitive sort would put B.png before a.png, yet the tests
		// expect a.png at 1/2 and B.png at 2/2.
		b = PlayerHost.picture(folder.getRoot(), "B.png", 320, 160, Color.BLUE);
		// A non-picture in the folder must not count, so the counter reads 1/2 rather than 1/3.
		folder.newFile("notes.txt");
		host = new PlayerHost(PlayerHost.intent(0, a.getPath()));
	}

	private String string(int id, Object... args) {
		return host.activity.getString(id, args);
	}

	/**
	 * The tests compare this bitmap's width and its pixel at (0, 0) to tell which picture was
	 * decoded, and at what size.
	 */
	private Bitmap shown() {
		return ((BitmapDrawable) host.pictureView().getNormalPicView().getDrawable()).getBitmap();
	}

	@Test
	public void opensEveryPictureOfTheFolder() throws Exception {
		start();

		assertEquals("1/2", host.text(R.id.browser_count_bar));
		assertEquals(400, shown().getWidth());
		assertEquals(Color.RED, shown().getPixel(0, 0));
		assertFalse(host.shows(R.id.browser_arrow_left));
		assertTrue(host.shows(R.id.browser_arrow_right));
		// Just past two seconds, by which time the right arrow must have hidden again.
		PlayerHost.waitFor(Duration.ofMillis(2100));
		assertFalse(host.shows(R.id.browser_arrow_right));
	}

	@Test
	public void opensNetworkPicturesAtTheStartIndexWithTheirProgress() throws Exception {
		// The picture is written to disk only to obtain PNG bytes for the server to send.
		byte[] png = Files.readAllBytes(PlayerHost.picture(folder.getRoot(), "c.png", 30, 20, Color.GREEN).toPath());
		// Port 0 lets the system choose a free port, which is read back when the url is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/c.png";
			// Start index 1 of two urls that differ only in their query, so they count as two
			// items and the counter reads 2/2.
			host = new PlayerHost(PlayerHost.intent(1, url + "?0", url + "?1"));
			List<String> texts = new ArrayList<>();
			// Records every text the scene's debug view shows, so a passing value such as "100%"
			// can be checked after it has been replaced.
			PlayerHost.find(PlayerHost.find(host.scene(), MyDebugTextView.class), TextView.class)
					.addTextChangedListener(new TextWatcher() {
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						}

						public void onTextChanged(CharSequence s, int start, int before, int count) {
						}

						public void afterTextChanged(Editable s) {
							texts.add(s.toString());
						}
					});

			assertEquals("2/2", host.text(R.id.browser_count_bar));
			// A network picture is named "Network Picture" rather than by its url.
			assertEquals("Network Picture", host.list().getPic().getName());
			assertEquals(30, shown().getWidth());
			host.press(KEYCODE_DPAD_LEFT);
			assertEquals("1/2", host.text(R.id.browser_count_bar));
			assertTrue(texts.toString(), texts.contains("100%"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void showsTheErrorViewForAnEmptyList() {
		// With no urls the counter still reads 1/0, and the failed state shows a drawable instead
		// of an empty view.
		host = new PlayerHost(PlayerHost.intent(0));

		assertEquals("1/0", host.text(R.id.browser_count_bar));
		assertTrue(host.pictureView().isLoadingFailed());
		assertNotNull(host.pictureView().getNormalPicView().getDrawable());
	}

	@Test
	public void browsesToastingAtEitherEnd() throws Exception {
		start();

		// At the first picture LEFT only toasts, and at the last picture RIGHT does the same.
		host.press(KEYCODE_DPAD_LEFT);
		assertEquals(string(R.string.is_first_picture), host.toast());
		host.press(KEYCODE_DPAD_RIGHT);
		assertEquals("2/2", host.text(R.id.browser_count_bar));
		assertEquals(Color.BLUE, shown().getPixel(0, 0));
		host.press(KEYCODE_DPAD_RIGHT);
		assertEquals(string(R.string.is_last_picture), host.toast());
		assertEquals("B.png", host.list().getPic().getName());
	}

	@Test
	public void menuOpensTitledAndClosesWithItsKeys() throws Exception {
		start();

		// CENTER opens the menu in the browser, and each of BACK, UP and MENU must close it again.
		for (int close : new int[] {KEYCODE_BACK, KEYCODE_DPAD_UP, KEYCODE_MENU}) {
			host.press(KEYCODE_DPAD_CENTER);
			assertEquals("a.png", ((TextView) host.menu().getContentView().findViewById(R.id.menu_title)).getText());
			host.press(close);
			assertNull(host.menu());
		}
	}

	@Test
	public void zoomsWithinItsLimitsAndPansToTheEdges() throws Exception {
		start();
		PictureView view = host.pictureView();

		// MENU, RIGHT and CENTER pick zoom. This first BACK does not leave the ZOOM scene, while
		// the BACK at the end does.
		host.press(KEYCODE_MENU, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER, KEYCODE_BACK);
		assertEquals("ZOOM", host.scene().getSceneName().name());
		assertEquals(1.25f, view.getNormalPicView().getScaleX(), 0);
		assertTrue(host.shows(R.id.zoom_arrow_left));
		// 1920 px wide at 1.25 leaves 240 px each side: the offset steps 50 px up to the edge.
		host.press(KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT);
		assertEquals(250f, view.getNormalPicView().getTranslationX(), 0);
		assertFalse(host.shows(R.id.zoom_arrow_left));
		// A sixth LEFT keeps the offset at 250, and with the left edge reached only the right
		// arrow shows.
		host.press(KEYCODE_DPAD_LEFT);
		assertEquals(250f, view.getNormalPicView().getTranslationX(), 0);
		assertTrue(host.shows(R.id.zoom_arrow_right));

		// Enough calls to reach the upper cap: the scale stops at 4 and a toast says so.
		for (int i = 0; i < 12; i++) {
			view.zoomIn();
		}
		assertEquals(4f, view.getNormalPicView().getScaleX(), 0);
		assertEquals(string(R.string.zoom_in_biggest), host.toast());
		for (int i = 0; i < 15; i++) {
			view.zoomOut();
		}
		assertEquals(0.5f, view.getNormalPicView().getScaleX(), 0);
		assertEquals(string(R.string.zoom_out_smallest), host.toast());
		// Zooming down to 0.5 also sets the pan offset back to 0.
		assertEquals(0f, view.getNormalPicView().getTranslationX(), 0);

		host.press(KEYCODE_BACK);
		assertEquals("BROWSER", host.scene().getSceneName().name());
		assertEquals("1/2", host.text(R.id.browser_count_bar));
		// Leaving zoom restores scale 1 on the same picture.
		assertEquals(1f, view.getNormalPicView().getScaleX(), 0);
	}

	@Test
	public void rotatesLeftOnEachClickButNotAFailedPicture() throws Exception {
		start();

		host.press(KEYCODE_MENU, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
		assertEquals(-90f, host.pictureView().getNormalPicView().getRotation(), 0);
		// The menu stays open with rotate focused, so each CENTER turns a further -90.
		host.press(KEYCODE_DPAD_CENTER);
		assertEquals(-180f, host.pictureView().getNormalPicView().getRotation(), 0);

		// Overwriting B.png with text makes its decoding fail.
		try (FileOutputStream out = new FileOutputStream(b)) {
			out.write("not a picture".getBytes());
		}
		// BACK closes the menu and RIGHT moves to the broken B.png.
		host.press(KEYCODE_BACK, KEYCODE_DPAD_RIGHT);
		assertTrue(host.pictureView().isLoadingFailed());
		host.press(KEYCODE_MENU, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
		// A failed picture is not rotated, and it shows at 0 rather than the -180 of the previous
		// picture.
		assertEquals(0f, host.pictureView().getNormalPicView().getRotation(), 0);
	}

	@Test
	public void autoplayShowsTheNextPictureWrapsAndStopsOnAKey() throws Exception {
		start();

		host.press(KEYCODE_MENU, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
		assertNull(host.menu());
		assertEquals("AUTOPLAY", host.scene().getSceneName().name());
		assertEquals(string(R.string.autoplay_started), host.toast());
		// The first change comes within 2.1 s and the next within a further 3.1 s; from the last
		// picture it wraps to the first.
		PlayerHost.waitFor(Duration.ofMillis(2100));
		assertEquals("B.png", host.list().getPic().getName());
		PlayerHost.waitFor(Duration.ofMillis(3100));
		assertEquals("a.png", host.list().getPic().getName());

		// Any key stops autoplay, and the key itself is consumed, so the picture stays a.png at
		// 1/2.
		host.press(KEYCODE_DPAD_RIGHT);
		assertEquals("BROWSER", host.scene().getSceneName().name());
		assertEquals(string(R.string.autoplay_stoped), host.toast());
		assertEquals("1/2", host.text(R.id.browser_count_bar));
		// After stopping, no further change comes even after the autoplay interval.
		PlayerHost.waitFor(Duration.ofMillis(3100));
		assertEquals("a.png", host.list().getPic().getName());
	}

	@Test
	public void autoplayNeedsTwoPictures() throws Exception {
		// The folder holds only this picture, so the list has one entry.
		File only = PlayerHost.picture(folder.getRoot(), "only.png", 10, 10, Color.RED);
		host = new PlayerHost(PlayerHost.intent(0, only.getPath()));

		host.press(KEYCODE_MENU, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
		assertEquals(string(R.string.just_one_picture), host.toast());
		assertEquals("BROWSER", host.scene().getSceneName().name());
	}

	/**
	 * MENU, four RIGHTs and CENTER pick the fifth menu entry, delete, which closes the menu and
	 * opens the confirmation dialog.
	 */
	private void askToDelete() {
		host.press(KEYCODE_MENU, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT,
				KEYCODE_DPAD_CENTER);
	}

	@Test
	public void deleteAsksAndYesDeletesTheFile() throws Exception {
		start();

		askToDelete();
		assertNull(host.menu());
		assertTrue(host.dialog().isShowing());
		assertNotNull(PlayerHost.find(host.dialog().getWindow().getDecorView(), TextView.class));
		// The dialog opens with No focused (a bare CENTER keeps the file), so RIGHT moves to Yes
		// before CENTER confirms.
		host.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
		assertNull(host.dialog());
		assertFalse(a.exists());
		assertEquals(string(R.string.picture_delete_sucess, "a.png"), host.toast());
		// The list shrinks to one, and B.png takes the deleted picture's place.
		assertEquals("1/1", host.text(R.id.browser_count_bar));
		assertEquals(Color.BLUE, shown().getPixel(0, 0));
	}

	@Test
	public void deleteNoKeepsTheFileAndAFailedDeleteToasts() throws Exception {
		start();

		askToDelete();
		assertEquals(string(R.string.picture_delete_confirm, "a.png"),
				((TextView) PlayerHost.find(host.dialog().getWindow().getDecorView(), TextView.class)).getText());
		host.press(KEYCODE_DPAD_CENTER);
		assertNull(host.dialog());
		assertTrue(a.exists());

		askToDelete();
		// The file is removed outside the player while the dialog is open, so Yes fails to delete;
		// the failure toasts and the list keeps both entries.
		assertTrue(a.delete());
		host.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
		assertEquals(string(R.string.picture_delete_failed, "a.png"), host.toast());
		assertEquals(2, host.list().getPicCount());
	}

	@Test
	public void deleteRefusesANetworkPicture() {
		// Any http url counts as a network picture; delete refuses it with a toast before any
		// dialog opens.
		host = new PlayerHost(PlayerHost.intent(0, "http://127.0.0.1:1/none.png"));

		askToDelete();
		assertNull(host.dialog());
		assertEquals(string(R.string.picture_delete_only_local), host.toast());
	}

	@Test
	public void refusesAPictureWithMorePixelsThanTheSetting() throws Exception {
		// a.png has 400 x 200 = 80000 pixels, one more than this limit, so it is refused, while
		// B.png has 320 x 160 = 51200. The property is cleared right after start so it cannot
		// reach other tests.
		System.setProperty("BITMAP_DECODE_MAX_SIZE", "79999");
		try {
			start();
		} finally {
			System.clearProperty("BITMAP_DECODE_MAX_SIZE");
		}

		assertEquals(string(R.string.open_failed_overflowpixel), host.toast());
		assertTrue(host.pictureView().isLoadingFailed());
		host.press(KEYCODE_DPAD_RIGHT);
		assertEquals(Color.BLUE, shown().getPixel(0, 0));
	}

	@Test
	public void closesWhenTheMediaOfThePictureIsRemoved() throws Exception {
		start();
		Intent removed = new Intent("TC_SYSTEM_BROADCAST_MEDIA_REMOVED");

		// A path that is not the pictures' folder leaves the player running. putExtra then
		// replaces "path" on the same intent with the folder's own path, which ends the activity.
		host.activity.sendBroadcast(removed.putExtra("path", "file:///mnt/usb"));
		PlayerHost.settle();
		assertFalse(host.activity.isFinishing());
		host.activity.sendBroadcast(removed.putExtra("path", "file://" + folder.getRoot()));
		PlayerHost.settle();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void sendsUsageLogs() throws Exception {
		start();
		host.press(KEYCODE_MENU, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
		host.close();

		List<String> logs = new ArrayList<>();
		// The logs come in order: the start, the menu action and, on close, the duration.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SkyServerLogger")) {
			logs.add(item.msg);
		}
		assertTrue(logs.get(0).contains("AppInfo pictureplayer_app_start"));
		assertTrue(logs.get(1).contains("Action pictureplayer_menu level=1 {menu_name=menu_rotate}"));
		assertTrue(logs.get(2).contains("AppInfo pictureplayer_app_duration"));
		assertTrue(logs.get(2).contains("duration="));
	}

	@Test
	public void aNewIntentReadsTheNewList() throws Exception {
		start();
		// c.png sits in a subfolder, so the new list holds only it and none of the root's
		// pictures.
		File other = folder.newFolder("other");
		File c = PlayerHost.picture(other, "c.png", 10, 10, Color.GREEN);

		host.controller.newIntent(PlayerHost.intent(0, c.getPath()));
		PlayerHost.settle();
		assertEquals("1/1", host.text(R.id.browser_count_bar));
		assertEquals(Color.GREEN, shown().getPixel(0, 0));
	}

	@Test
	public void showsTheThumbnailAndTheSpinnerWhileAPictureLoads() throws Exception {
		start();
		SkyLoadingView spinner = PlayerHost.find(host.scene(), SkyLoadingView.class);

		// Only the down event is sent and nothing is settled, so the state mid-load can be seen: a
		// thumbnail within 160 x 90 with the spinner showing; settle then lets the full decode
		// finish.
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KEYCODE_DPAD_RIGHT));
		assertTrue(shown().getWidth() <= 160 && shown().getHeight() <= 90);
		assertEquals(Color.BLUE, shown().getPixel(0, 0));
		assertTrue(spinner.isShown());
		PlayerHost.settle();
		assertEquals(320, shown().getWidth());
		assertEquals(View.GONE, spinner.getVisibility());
	}

	@Test
	public void browserAutoplayStopsAtTheLastPictureOrOnAKey() throws Exception {
		start();
		BrowserScene scene = (BrowserScene) host.scene();

		// Started straight from the browser scene, autoplay does not wrap: a key stops it where it
		// is, and left running it stops at the last picture with the last-picture toast.
		scene.startAutoPlay();
		assertEquals(string(R.string.autoplay_started), host.toast());
		host.press(KEYCODE_DPAD_RIGHT);
		assertEquals(string(R.string.autoplay_stoped), host.toast());
		assertEquals("a.png", host.list().getPic().getName());

		scene.startAutoPlay();
		PlayerHost.waitFor(Duration.ofSeconds(6));
		assertEquals("B.png", host.list().getPic().getName());
		assertEquals(string(R.string.is_last_picture), host.toast());
	}
}
