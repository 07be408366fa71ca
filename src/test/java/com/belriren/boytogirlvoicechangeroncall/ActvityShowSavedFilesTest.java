/*
 * Drives the saved-voices screen the way a user would and checks the database, the files, the
 * toasts and the recorded AudioTrack writes. Each test writes recordings under external storage
 * with matching rows through MySQLiteHelper, builds ActvityShowSavedFiles under Robolectric, then
 * clicks its row views, dialogs and back controls. setUp comes from Fixtures: it clears
 * FileProvider's root cache, runs AsyncTasks inline and collects every audio write into played.
 * save writes the file before its row, so a row with no file is made by calling AddFile alone.
 */
package com.belriren.boytogirlvoicechangeroncall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioTrack;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The saved-voices screen's tasks, driven through its views and dialogs as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ActvityShowSavedFilesTest {

	/**
	 * Path relative to external storage, as Fixtures.file resolves it; each saved name gets ".mp3"
	 * appended.
	 */
	static final String SAVED = "VoiceChanger/SavedVoices/";

	/**
	 * AudioTrack writes in the order they happened, so index 0 is the test's first AudioTrack
	 * play; SoundPool plays never appear here.
	 */
	List<Fixtures.Played> played;
	MySQLiteHelper db;

	@Before
	public void setUp() {
		played = Fixtures.setUp();
		db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
	}

	/** Saves a named copy as the voice list screen does: the file, then its database row. */
	byte[] save(String name, int value, int seed) throws Exception {
		// A length of 2000 + seed with seed-based bytes makes each file's content distinct, so
		// assertArrayEquals tells which file a play read; seed 1 gives 2001 bytes starting 1, 8,
		// 15.
		byte[] bytes = Fixtures.write(SAVED + name + ".mp3", 2000 + seed, seed);
		// The value is stored as text and chooses how the row plays: 15522 or 9000 as an
		// AudioTrack sample rate, 10 or 20 through SoundPool.
		db.AddFile(name, "" + value);
		return bytes;
	}

	static ActvityShowSavedFiles open() {
		return Robolectric.buildActivity(ActvityShowSavedFiles.class).setup().get();
	}

	static View row(ActvityShowSavedFiles activity, int position) {
		// getChildAt counts only the rows laid out on screen, which is enough for the four rows
		// these tests use at most.
		return ((ListView) activity.findViewById(R.id.listView1)).getChildAt(position);
	}

	static List<String> listed(ActvityShowSavedFiles activity) {
		ListView list = activity.findViewById(R.id.listView1);
		// A list with no adapter reads as empty instead of throwing.
		String[] names = new String[list.getAdapter() == null ? 0 : list.getAdapter().getCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = (String) list.getAdapter().getItem(i);
		}
		return Arrays.asList(names);
	}

	@Test
	public void openListsSavedFilesAndDropsRowsWhoseFileIsGone() throws Exception {
		save("first", 9000, 1);
		// Rows with no file sit between two real ones, so dropping them must also keep the
		// survivors in order.
		db.AddFile("gone one", "9000");
		db.AddFile("gone two", "9000");
		save("second", 15522, 2);

		ActvityShowSavedFiles activity = open();

		assertEquals(Arrays.asList("first", "second"), listed(activity));
		// The rows for missing files are deleted from the database, not just hidden.
		assertEquals(Arrays.asList("first", "second"), db.GetFileNames());
		assertEquals("second", ((TextView) row(activity, 1).findViewById(R.id.TextView01)).getText().toString());
	}

	@Test
	public void openWithNoSavedFileShowsToast() {
		ActvityShowSavedFiles activity = open();

		assertEquals("Sorry, There is no record voice found", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(), listed(activity));
	}

	@Test
	public void tapPlaysFileAtStoredRateOrThroughSoundPool() throws Exception {
		byte[] first = save("first", 15522, 1);
		// Values 10 and 20 play through the activity's SoundPool at rates 0.5 and 1.2 rather than
		// through AudioTrack.
		save("low", 10, 2);
		save("high", 20, 3);
		byte[] last = save("last", 9000, 4);
		ActvityShowSavedFiles activity = open();

		row(activity, 0).findViewById(R.id.TextView01).performClick();
		// Runs the queued relayout so the row colours reflect the tap.
		Fixtures.idle();
		assertEquals(15522, played.get(0).rate);
		assertArrayEquals(first, played.get(0).bytes);
		assertEquals(Color.parseColor("#00bb00"), ((TextView) row(activity, 0).findViewById(R.id.TextView01)).getCurrentTextColor());
		assertEquals(Color.parseColor("#363636"), ((TextView) row(activity, 1).findViewById(R.id.TextView01)).getCurrentTextColor());

		// The play icon of the last row plays as well, and starting it stops the track that was
		// already playing.
		row(activity, 3).findViewById(R.id.ImageView01).performClick();
		assertEquals(9000, played.get(1).rate);
		assertArrayEquals(last, played.get(1).bytes);
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, played.get(0).track.getPlayState());

		row(activity, 1).findViewById(R.id.TextView01).performClick();
		// rateOnceLoaded fails if the sample played before its load finished, then marks it loaded
		// and reads the rate it played at.
		assertEquals(0.5f, Fixtures.rateOnceLoaded(activity, Fixtures.file(SAVED + "low.mp3").getPath()), 0f);
		row(activity, 2).findViewById(R.id.TextView01).performClick();
		assertEquals(1.2f, Fixtures.rateOnceLoaded(activity, Fixtures.file(SAVED + "high.mp3").getPath()), 0f);
		// Still two, because the SoundPool plays add nothing to played.
		assertEquals(2, played.size());
	}

	@Test
	public void tapOnFileRemovedSinceOpenDropsItsRowAndCloses() throws Exception {
		save("first", 15522, 1);
		save("second", 9000, 2);
		ActvityShowSavedFiles activity = open();
		// The file is removed after the list was built, so the row is still shown and the check
		// happens at tap time.
		Fixtures.file(SAVED + "first.mp3").delete();

		row(activity, 0).findViewById(R.id.TextView01).performClick();

		assertEquals("Sorry, this file has been deleted from phone storage", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("second"), db.GetFileNames());
		// The screen closes instead of refreshing, and nothing plays.
		assertTrue(activity.isFinishing());
		assertTrue(played.isEmpty());
	}

	@Test
	public void deleteAfterYesRemovesFileAndRowAndLaterRowsPlayTheirOwnFiles() throws Exception {
		save("first", 15522, 1);
		save("second", 12155, 2);
		byte[] third = save("third", 9000, 3);
		ActvityShowSavedFiles activity = open();

		row(activity, 1).findViewById(R.id.imageView1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The delete option in the options dialog opens a confirmation; its negative button keeps
		// both the file and the row.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(Arrays.asList("first", "second", "third"), db.GetFileNames());
		assertTrue(Fixtures.file(SAVED + "second.mp3").exists());

		row(activity, 1).findViewById(R.id.imageView1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the list relayout after the deletion, so position 1 now holds what was the third
		// row.
		Fixtures.idle();

		assertFalse(Fixtures.file(SAVED + "second.mp3").exists());
		assertEquals(Arrays.asList("first", "third"), db.GetFileNames());
		assertEquals(Arrays.asList("first", "third"), listed(activity));
		// The value of the deleted row is kept in GlobalVariableClass as the deleting value.
		assertEquals(12155, GlobalVariableClass.getInstance().GetDeleting_Value());

		row(activity, 1).findViewById(R.id.TextView01).performClick();
		// Row 1 plays third's bytes at 9000, so a play follows the row's current entry and not its
		// position when the screen opened.
		assertEquals(9000, played.get(0).rate);
		assertArrayEquals(third, played.get(0).bytes);
	}

	@Test
	public void deleteAfterAPlayThatCouldNotOpenItsFile() throws Exception {
		// A folder where the recording should be exists but cannot be read as a file.
		Fixtures.file(SAVED + "unreadable.mp3").mkdirs();
		// A directory stands at the path, so the file is not reported missing when the screen
		// opens, yet the play fails with the "fILE NOT FOUND:" toast.
		db.AddFile("unreadable", "15522");
		ActvityShowSavedFiles activity = open();
		row(activity, 0).findViewById(R.id.TextView01).performClick();
		Fixtures.idle();
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("fILE NOT FOUND:"));

		row(activity, 0).findViewById(R.id.imageView1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Fixtures.idle();

		assertEquals(Arrays.asList(), db.GetFileNames());
		// Deleting still removes both the folder and the row after a play that failed.
		assertFalse(Fixtures.file(SAVED + "unreadable.mp3").exists());
	}

	@Test
	public void shareFromDialogAndLongPressSendSavedFileContentUri() throws Exception {
		save("first", 15522, 1);
		save("second", 9000, 2);
		ActvityShowSavedFiles activity = open();

		row(activity, 1).findViewById(R.id.imageView1).performClick();
		// TextView01 in the options dialog shares the file; a long press on the list shares as
		// well, and Fixtures checks both for a content URI with a read grant.
		ShadowDialog.getLatestDialog().findViewById(R.id.TextView01).performClick();
		Fixtures.assertSharesContentUri(shadowOf(activity).getNextStartedActivity(), SAVED + "second.mp3");

		ListView list = activity.findViewById(R.id.listView1);
		// Calls the listener directly with row 0's view, position 0 and id 0 rather than
		// simulating a touch.
		list.getOnItemLongClickListener().onItemLongClick(list, row(activity, 0), 0, 0);
		Fixtures.assertSharesContentUri(shadowOf(activity).getNextStartedActivity(), SAVED + "first.mp3");
	}

	@Test
	public void backAndBackControlStopPlaybackAndClose() throws Exception {
		save("first", 15522, 1);
		ActvityShowSavedFiles activity = open();
		row(activity, 0).findViewById(R.id.TextView01).performClick();

		activity.onBackPressed();

		assertEquals(AudioTrack.PLAYSTATE_STOPPED, played.get(0).track.getPlayState());
		assertTrue(activity.isFinishing());

		// A second instance tests the on-screen back control; its play is played.get(1) because
		// get(0) came from the first instance.
		ActvityShowSavedFiles other = open();
		row(other, 0).findViewById(R.id.ImageView01).performClick();
		Fixtures.clickBackControl(other);

		assertEquals(AudioTrack.PLAYSTATE_STOPPED, played.get(1).track.getPlayState());
		assertTrue(other.isFinishing());
		// On this screen, back only closes it and starts no other activity.
		assertNull(shadowOf(other).getNextStartedActivity());
	}
}
