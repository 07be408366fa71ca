package com.belriren.boytogirlvoicechangeroncall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** What the tests of both screens share: files on external storage and what was played. */
class Fixtures {

	/** One AudioTrack write as the app made it: the track, its sample rate and the bytes. */
	static class Played {
		final AudioTrack track;
		final int rate;
		final byte[] bytes;

		Played(AudioTrack track, int rate, byte[] bytes) {
			this.track = track;
			this.rate = rate;
			this.bytes = bytes;
		}
	}

	/**
	 * Runs the apps' AsyncTasks at once and records every AudioTrack write. FileProvider keeps the
	 * roots that it resolved in a static cache, and each test has its own external storage, so the
	 * cache is cleared.
	 */
	static List<Played> setUp() {
		ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		List<Played> played = new ArrayList<>();
		ShadowAudioTrack.addAudioDataListener(
				(track, bytes, format) -> played.add(new Played(track, format.getSampleRate(), bytes)));
		return played;
	}

	/** Runs what the main thread has queued: relayouts after notifyDataSetChanged, ad loads. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the layout's back control, the first view above the list (android:onClick go_back). */
	static void clickBackControl(Activity activity) {
		ViewGroup screen = (ViewGroup) activity.findViewById(R.id.listView1).getParent();
		screen.getChildAt(0).performClick();
	}

	/** The rate the activity's SoundPool plays the file at, which it may only do once loaded. */
	static float rateOnceLoaded(Activity activity, String path) {
		SoundPool pool = ReflectionHelpers.getField(activity, "sp");
		assertFalse("nothing plays before the sample has loaded", shadowOf(pool).wasPathPlayed(path));
		shadowOf(pool).notifyPathLoaded(path, true);
		return shadowOf(pool).getPathPlaybacks(path).get(0).rate;
	}

	static File file(String relativePath) {
		return new File(Environment.getExternalStorageDirectory(), relativePath);
	}

	static byte[] write(String relativePath, int length, int seed) throws IOException {
		byte[] bytes = new byte[length];
		for (int i = 0; i < length; i++) {
			bytes[i] = (byte) (i * 7 + seed);
		}
		File f = file(relativePath);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), bytes);
		return bytes;
	}

	/** A chooser for ACTION_SEND of the FileProvider content URI of the file, with the read grant. */
	static void assertSharesContentUri(Intent chooser, String relativePath) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		assertEquals("com.belriren.boytogirlvoicechangeroncall.provider", uri.getAuthority());
		assertTrue(uri.getPath(), uri.getPath().endsWith("/" + relativePath));
	}
}
