package com.elraro.pictureplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private PlayerHost host;

	@After
	public void close() {
		if (host != null) {
			host.close();
		}
	}

	@Test
	public void opensEveryPictureOfTheFolder() throws Exception {
		File a = PlayerHost.picture(folder.getRoot(), "a.png", 40, 30, Color.RED);
		PlayerHost.picture(folder.getRoot(), "B.png", 20, 10, Color.BLUE);
		host = new PlayerHost(PlayerHost.intent(0, a.getPath()));

		assertEquals("1/2", host.text(R.id.browser_count_bar));
		BitmapDrawable shown = (BitmapDrawable) host.pictureView().getNormalPicView().getDrawable();
		assertEquals(40, shown.getBitmap().getWidth());
		assertEquals(Color.RED, shown.getBitmap().getPixel(0, 0));
		assertTrue(host.shows(R.id.browser_arrow_right));
	}
}
