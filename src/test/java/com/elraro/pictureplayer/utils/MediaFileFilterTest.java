package com.elraro.pictureplayer.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elraro.pictureplayer.utils.MediaFileFilter.FILTER_TYPE;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;

public class MediaFileFilterTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private boolean accepts(FILTER_TYPE type, boolean dirs, String name) throws IOException {
		File file = new File(folder.getRoot(), name);
		if (!(name.endsWith("/") ? file.mkdir() : file.createNewFile()) && !file.exists()) {
			throw new IOException("not made: " + file);
		}
		return new MediaFileFilter(type, dirs).accept(file);
	}

	@Test
	public void acceptsEachTypesSuffixes() throws IOException {
		assertTrue(accepts(FILTER_TYPE.PICTURE, false, "a.JPG"));
		assertFalse(accepts(FILTER_TYPE.PICTURE, false, "a.mp4"));
		assertFalse(accepts(FILTER_TYPE.PICTURE, false, "jpg"));
		assertTrue(accepts(FILTER_TYPE.VIDEO, false, "clip.M2TS"));
		assertFalse(accepts(FILTER_TYPE.VIDEO, false, "song.mp3"));
		assertTrue(accepts(FILTER_TYPE.MUSIC, false, "song.mp3"));
		assertTrue(accepts(FILTER_TYPE.ALLMEDIA, false, "pack.zip"));
		assertFalse(accepts(FILTER_TYPE.ALLMEDIA, false, "notes.txt"));
	}

	@Test
	public void acceptsDirectoriesWhenEnabledButNeverHiddenOrSystemNames() throws IOException {
		assertFalse(accepts(FILTER_TYPE.PICTURE, false, "photos/"));
		assertTrue(accepts(FILTER_TYPE.PICTURE, true, "albums/"));
		assertFalse(accepts(FILTER_TYPE.PICTURE, true, "LOST.DIR/"));
		assertFalse(accepts(FILTER_TYPE.PICTURE, true, "$Recycle.Bin/"));
		assertFalse(accepts(FILTER_TYPE.PICTURE, true, ".hidden.png"));
	}

	@Test
	public void aSuffixSettingReplacesTheList() throws IOException {
		System.setProperty("PICTURE_SUFFIX", "BMP|png");
		try {
			assertFalse(accepts(FILTER_TYPE.PICTURE, false, "a.jpg"));
			assertTrue(accepts(FILTER_TYPE.PICTURE, false, "b.bmp"));
			assertTrue(accepts(FILTER_TYPE.PICTURE, false, "c.png"));
			assertTrue(accepts(FILTER_TYPE.VIDEO, false, "d.mkv"));
		} finally {
			System.clearProperty("PICTURE_SUFFIX");
		}
	}
}
