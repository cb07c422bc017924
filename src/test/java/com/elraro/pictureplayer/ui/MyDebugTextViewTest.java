package com.elraro.pictureplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.elraro.pictureplayer.PlayerHost;
import com.elraro.pictureplayer.ui.MyDebugTextView.DEBUG_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyDebugTextViewTest {
	@Test
	public void showsWarningsAndErrorsCutAndClearedAfterTwoSeconds() {
		MyDebugTextView debug = new MyDebugTextView(RuntimeEnvironment.getApplication());
		TextView text = PlayerHost.find(debug, TextView.class);

		debug.showMsg(DEBUG_TYPE.WARNING, "twenty-five characters!!!");
		assertEquals("twenty-five characte...", text.getText().toString());
		debug.showMsg(DEBUG_TYPE.DEBUG, "dropped");
		assertEquals("twenty-five characte...", text.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		debug.showMsg(DEBUG_TYPE.ERROR, "exactly twenty chars");
		assertEquals("exactly twenty chars", text.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals("exactly twenty chars", text.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("", text.getText().toString());
	}
}
