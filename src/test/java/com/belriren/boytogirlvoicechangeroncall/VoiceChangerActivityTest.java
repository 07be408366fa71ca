/*
 * Drives the voice list screen through its row views and dialogs. setUp writes one 3000-byte
 * recording at VoiceChanger/myvoice.mp3 and gets the played list from Fixtures. Every voice plays
 * that same recording, so bytes are compared against it and only the rate tells one voice from
 * another. The save icon copies the recording into SavedVoices, adds a database row, records the
 * name and value in GlobalVariableClass and opens ActvityShowSavedFiles. The share icon sends the
 * recording as a content URI, and back stops playback.
 */
package com.belriren.boytogirlvoicechangeroncall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The voice list screen's tasks, driven through its views as a user would. */
@RunWith(RobolectricTestRunner.class)
public class VoiceChangerActivityTest {

	static final String RECORDING = "VoiceChanger/myvoice.mp3";

	List<Fixtures.Played> played;
	byte[] recording;

	@Before
	public void setUp() throws Exception {
		played = Fixtures.setUp();
		// The seed 1 bytes are what every play must match.
		recording = Fixtures.write(RECORDING, 3000, 1);
	}

	static VoiceChangerActivity start() {
		return Robolectric.buildActivity(VoiceChangerActivity.class).setup().get();
	}

	/** The row that the list shows at position; rows past the screen are made as a scroll would. */
	static View row(VoiceChangerActivity activity, int position) {
		ListView list = activity.findViewById(R.id.listView1);
		// Rows built this way are not children of the list, so colour checks use list.getChildAt;
		// clicks on them still reach the activity.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void tapOnVoicePlaysRecordingAtItsRateAndMarksIt() {
		VoiceChangerActivity activity = start();
		ListView list = activity.findViewById(R.id.listView1);

		list.getChildAt(2).findViewById(R.id.textView1).performClick();
		Fixtures.idle();
		assertEquals(1, played.size());
		// The voice at position 2 plays at a sample rate of 19222.
		assertEquals(19222, played.get(0).rate);
		assertArrayEquals(recording, played.get(0).bytes);
		assertEquals(Color.parseColor("#00bb00"), ((TextView) list.getChildAt(2).findViewById(R.id.textView1)).getCurrentTextColor());
		assertEquals(Color.parseColor("#363636"), ((TextView) list.getChildAt(0).findViewById(R.id.textView1)).getCurrentTextColor());

		row(activity, 7).findViewById(R.id.textView1).performClick();
		assertEquals(2, played.size());
		// Position 7 plays at 9000, and the new play replaces the earlier track.
		assertEquals(9000, played.get(1).rate);
		assertArrayEquals(recording, played.get(1).bytes);
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, played.get(0).track.getPlayState());
		assertEquals("the replaced track is released", AudioTrack.STATE_UNINITIALIZED, played.get(0).track.getState());
	}

	@Test
	public void tapWithoutRecordingShowsFileNotFound() {
		// Removed before start, so the screen opens with no recording; the tap only shows a toast
		// and the screen stays open.
		Fixtures.file(RECORDING).delete();
		VoiceChangerActivity activity = start();

		row(activity, 0).findViewById(R.id.textView1).performClick();

		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("fILE NOT FOUND:"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void changePitchPlaysThroughSoundPool() {
		VoiceChangerActivity activity = start();
		String path = Fixtures.file(RECORDING).getPath();

		// ChangePitch is called directly: "low" sets FileValue to 10 and plays at 0.5, "high" sets
		// 20 and plays at 1.2.
		activity.ChangePitch("low");
		assertEquals(0.5f, Fixtures.rateOnceLoaded(activity, path), 0f);
		assertEquals(10, activity.FileValue);

		activity.ChangePitch("high");
		assertEquals(1.2f, Fixtures.rateOnceLoaded(activity, path), 0f);
		assertEquals(20, activity.FileValue);
	}

	@Test
	public void saveCopiesRecordingStoresRowAndOpensSavedList() throws Exception {
		VoiceChangerActivity activity = start();
		assertFalse(activity.activity_loaded_for_first_time);

		// The save icon of row 4 opens a naming dialog filled with that voice's name.
		row(activity, 4).findViewById(R.id.imageView9).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText name = dialog.findViewById(R.id.editText1);
		assertEquals("18 Years Girl", name.getText().toString());
		name.setText("my voice");
		// textView1 in the naming dialog confirms the save.
		dialog.findViewById(R.id.textView1).performClick();

		assertFalse("the interstitial shows on the first save", activity.interstitial.isLoaded());
		assertArrayEquals(recording, Files.readAllBytes(Fixtures.file("VoiceChanger/SavedVoices/my voice.mp3").toPath()));
		MySQLiteHelper db = new MySQLiteHelper(activity);
		// The seeded file0 row comes first; 15522 is row 4's value.
		assertEquals(Arrays.asList("file0", "my voice"), db.GetFileNames());
		assertEquals(Arrays.asList("value0", "15522"), db.GetFileValues());
		assertEquals("my voice", GlobalVariableClass.getInstance().getStoreFileName());
		assertEquals(15522, GlobalVariableClass.getInstance().getStoreFileValue());

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActvityShowSavedFiles.class.getName(), next.getComponent().getClassName());
		// "storedata" marks arrival after a save, while back sends "savedvoicelist".
		assertEquals("storedata", next.getStringExtra("Id"));
		ActvityShowSavedFiles saved = Robolectric.buildActivity(ActvityShowSavedFiles.class, next).setup().get();
		ListView savedList = saved.findViewById(R.id.listView1);
		// The database also holds the file0 row, yet only the saved copy is listed.
		assertEquals(1, savedList.getAdapter().getCount());
		assertEquals("my voice", savedList.getAdapter().getItem(0));

		// Lets the stub ad's posted load complete; a later show would set isLoaded back to false.
		Fixtures.idle();
		row(activity, 0).findViewById(R.id.imageView9).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
		assertTrue("the interstitial shows on the first save only", activity.interstitial.isLoaded());
		// Row 0's default name, with its two spaces, becomes the stored name.
		assertEquals("Kids  Voice", GlobalVariableClass.getInstance().getStoreFileName());
	}

	@Test
	public void saveWithEmptyNameOrCancelSavesNothing() {
		VoiceChangerActivity activity = start();

		row(activity, 0).findViewById(R.id.imageView9).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editText1)).setText("");
		// An empty name gives the toast and saves nothing.
		dialog.findViewById(R.id.textView1).performClick();
		assertEquals("Sorry, File could not save, because you have not enter file name properly.",
				ShadowToast.getTextOfLatestToast());

		row(activity, 0).findViewById(R.id.imageView9).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// TextView01 in the naming dialog cancels and closes it.
		dialog.findViewById(R.id.TextView01).performClick();
		assertFalse(dialog.isShowing());

		// The two spaces match row 0's default name, so this is the file a save would have made.
		assertFalse(Fixtures.file("VoiceChanger/SavedVoices/Kids  Voice.mp3").exists());
		assertEquals(Arrays.asList("file0"), new MySQLiteHelper(activity).GetFileNames());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shareSendsRecordingContentUri() {
		VoiceChangerActivity activity = start();

		// The share icon sends the recording itself, not a saved copy.
		row(activity, 0).findViewById(R.id.imageView7).performClick();

		Fixtures.assertSharesContentUri(shadowOf(activity).getNextStartedActivity(), RECORDING);
	}

	@Test
	public void backStopsPlaybackAndOpensSavedList() {
		VoiceChangerActivity activity = start();
		row(activity, 0).findViewById(R.id.textView1).performClick();

		activity.onBackPressed();

		assertEquals(AudioTrack.PLAYSTATE_STOPPED, played.get(0).track.getPlayState());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActvityShowSavedFiles.class.getName(), next.getComponent().getClassName());
		// Back stops the track, finishes and opens the saved list tagged "savedvoicelist".
		assertEquals("savedvoicelist", next.getStringExtra("Id"));
		assertTrue(activity.isFinishing());

		VoiceChangerActivity other = start();
		row(other, 1).findViewById(R.id.textView1).performClick();
		// The on-screen back control stops playback and finishes but starts nothing.
		Fixtures.clickBackControl(other);

		assertEquals(AudioTrack.PLAYSTATE_STOPPED, played.get(1).track.getPlayState());
		assertNull(shadowOf(other).getNextStartedActivity());
		assertTrue(other.isFinishing());
	}
}
