/*
 * Checks the path through the platform plugin. The player puts the plugin's view over its normal
 * view and hands it the folder's list. A new intent replaces that list, a menu rotation is
 * forwarded, and resume, stop and destroy reach the plugin.
 */
package com.elraro.pictureplayer;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_MENU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.elraro.plugins.platform.player.picture.PicturePlugin;
import com.elraro.plugins.platform.player.picture.TCPicturePlayerItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/**
 * Runs in a JVM of its own, with ROPLATFORMPLUGINDIR naming the folder of the built plugin jar.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturePluginTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void showsLocalPicturesInThePluginsViewAndForwardsToIt() throws Exception {
		File a = PlayerHost.picture(folder.getRoot(), "a.png", 40, 20, Color.RED);
		PlayerHost.picture(folder.getRoot(), "b.png", 40, 20, Color.BLUE);
		PlayerHost host = new PlayerHost(PlayerHost.intent(0, a.getPath()));
		// The plugin's private fields mList, mResumed and mDecodeStopped are read by reflection,
		// so renaming them breaks this test.
		PicturePlugin plugin = host.pictureView().getPicPlugin();
		ImageView view = (ImageView) host.pictureView().getPluginPicView();

		assertEquals(view, host.pictureView().getChildAt(1));
		assertEquals(View.INVISIBLE, host.pictureView().getNormalPicView().getVisibility());
		assertEquals(Color.RED, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0));
		List<TCPicturePlayerItem> list = ReflectionHelpers.getField(plugin, "mList");
		// The intent names only a.png; b.png reaches the list from the same folder, in second
		// place.
		assertEquals("b.png", list.get(1).name);
		assertEquals(a.getPath(), list.get(0).url);
		// c.png sits in a folder of its own, so the new list starts with it.
		File c = PlayerHost.picture(folder.newFolder("other"), "c.png", 40, 20, Color.GREEN);
		host.controller.newIntent(PlayerHost.intent(0, c.getPath()));
		PlayerHost.settle();
		list = ReflectionHelpers.getField(plugin, "mList");
		assertEquals(c.getPath(), list.get(0).url);

		// MENU, two RIGHTs and CENTER pick the third menu entry, the rotation, as in
		// PlayerActivityTest; -90 is one turn to the left.
		host.press(KEYCODE_MENU, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
		assertEquals(-90f, view.getRotation(), 0);
		// A pause and resume leave mResumed true; close then pauses, stops and destroys, which
		// must clear it and stop decoding.
		host.controller.pause().resume();
		assertTrue(ReflectionHelpers.<Boolean>getField(plugin, "mResumed"));
		host.close();
		assertFalse(ReflectionHelpers.<Boolean>getField(plugin, "mResumed"));
		assertTrue(ReflectionHelpers.<Boolean>getField(plugin, "mDecodeStopped"));
	}
}
