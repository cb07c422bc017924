package com.elraro.plugins.platform.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnum4kProcEngine;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumDreampanelMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumEDID;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumLocalDimmMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumPictureMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCEnumSoundMode;
import com.elraro.plugins.platform.config.TCPlatformDefs.TCRangeConfig;

import org.junit.Test;

import java.util.Arrays;

public class PlatformSetsTest {
	@Test
	public void pictureSetsDefaults() {
		TCBasePictureSets sets = mock(TCBasePictureSets.class, CALLS_REAL_METHODS);

		TCEnumPictureMode[] modes = {TCEnumPictureMode.E_TV_PICTURE_MODE_STANDARD,
				TCEnumPictureMode.E_TV_PICTURE_MODE_GENTLE, TCEnumPictureMode.E_TV_PICTURE_MODE_VIVID,
				TCEnumPictureMode.E_TV_PICTURE_MODE_USER};
		assertArrayEquals(modes, sets.getSupportedPictureMode());
		doReturn(true).when(sets).has3DPictureMode();
		TCEnumPictureMode[] with3D = Arrays.copyOf(modes, 5);
		with3D[4] = TCEnumPictureMode.E_TV_PICTURE_MODE_4K_CINEMA;
		assertArrayEquals(with3D, sets.getSupportedPictureMode());

		assertEquals(90, sets.getMinRangeValue(TCRangeConfig.E_TV_DISPLAY_OVERSCAN));
		assertEquals(0, sets.getMinRangeValue(null));
		assertArrayEquals(new TCEnumLocalDimmMode[] {TCEnumLocalDimmMode.E_TV_PICTURE_LOCAL_DIMM_OFF,
				TCEnumLocalDimmMode.E_TV_PICTURE_LOCAL_DIMM_ON}, sets.getSupportedLocalDimm());
		assertArrayEquals(new TCEnum4kProcEngine[] {TCEnum4kProcEngine.E_TV_4K_PROCENGINE_CLOSE,
				TCEnum4kProcEngine.E_TV_4K_PROCENGINE_OPEN}, sets.getSupported4kProcEngine());
		assertArrayEquals(new TCEnumDreampanelMode[] {TCEnumDreampanelMode.E_TV_DREAM_PANEL_OFF,
				TCEnumDreampanelMode.E_TV_DREAM_PANEL_IMAGE_DETECT}, sets.getSupportedDreamPanel());
	}

	@Test
	public void soundSetsOffer3DMovieInsteadOfMovieWith4K() {
		TCBaseSoundSets sets = mock(TCBaseSoundSets.class, CALLS_REAL_METHODS);

		TCEnumSoundMode[] modes = {TCEnumSoundMode.E_TV_SOUND_MODE_STANDARD, TCEnumSoundMode.E_TV_SOUND_MODE_MUSIC,
				TCEnumSoundMode.E_TV_SOUND_MODE_NEWS, TCEnumSoundMode.E_TV_SOUND_MODE_MOVIE};
		assertArrayEquals(modes, sets.getSupportedSoundMode());
		doReturn(true).when(sets).has4KSoundMode();
		modes[3] = TCEnumSoundMode.E_TV_SOUND_MODE_3D_MOVIE_EFFECT;
		assertArrayEquals(modes, sets.getSupportedSoundMode());
	}

	@Test
	public void systemSetsRecoverAndReportTheEdid() {
		TCBaseSystemSets sets = mock(TCBaseSystemSets.class, CALLS_REAL_METHODS);
		doReturn(true).when(sets).setRecovery();

		assertTrue(sets.setRecovery(true, "settings"));
		verify(sets).setRecovery();
		assertEquals(TCEnumEDID.E_TV_EDID_2K, sets.getEDID());
		assertTrue(Arrays.asList(sets.getSupportedEDID()).contains(sets.getEDID()));
	}
}
