/*
 * Calls MySQLiteHelper, the two list adapters and AppLog directly, without starting any activity.
 * JUnit makes a new instance for each test method, so every test gets its own context field and
 * helper. The settings test walks a table of method references so that one loop checks seed,
 * update and fallback for each setting.
 */
package com.belriren.boytogirlvoicechangeroncall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The settings store, the two list adapters and the log helper, as a caller uses them. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndAdaptersTest {

	final Context context = RuntimeEnvironment.getApplication();
	final MySQLiteHelper db = new MySQLiteHelper(context);

	/** A setting: its getter, Update and Drop methods, the seeded value and the empty table's. */
	static Object[] setting(Function<MySQLiteHelper, String> get, BiConsumer<MySQLiteHelper, String> update,
			Consumer<MySQLiteHelper> drop, String seeded, String fallback) {
		// Packs the five parts into an Object[] so that settings with different methods share one
		// loop; the casts where they are used restore the types, hence the suppressed unchecked
		// warning.
		return new Object[] {get, update, drop, seeded, fallback};
	}

	@Test
	@SuppressWarnings("unchecked")
	public void eachSettingReportsSeedThenUpdateThenFallbackAfterDrop() {
		// Only the gender setting differs: it is seeded "male" but reports "female" once its table
		// is dropped, while the others report their seed both ways.
		Object[][] settings = {
			setting(MySQLiteHelper::GetIncomingCallTableStatus, MySQLiteHelper::Update_Incoming_Call_Status,
					MySQLiteHelper::Drop_IncomingCall_Table, "dont show", "dont show"),
			setting(MySQLiteHelper::GetOutgoingCallTableStatus, MySQLiteHelper::Update_Outgoing_Call_Status,
					MySQLiteHelper::Drop_OutgoingCall_Table, "dont show", "dont show"),
			setting(MySQLiteHelper::GetGenderType, MySQLiteHelper::UpdateGenerType,
					MySQLiteHelper::DropGenderTable, "male", "female"),
			setting(MySQLiteHelper::GetIncomingCallVoiceType, MySQLiteHelper::Update_Incoming_Call_VoiceType,
					MySQLiteHelper::DropIncomingCallVoiceTypeTable, "Young Girl Voice Type", "Young Girl Voice Type"),
			setting(MySQLiteHelper::GetOutogingCallVoiceType, MySQLiteHelper::Update_Outgoing_Call_VoiceType,
					MySQLiteHelper::DropOutGoingCallVoiceTypeTable, "Young Girl Voice Type", "Young Girl Voice Type"),
		};
		for (Object[] s : settings) {
			Function<MySQLiteHelper, String> get = (Function<MySQLiteHelper, String>) s[0];
			assertEquals(s[3], get.apply(db));
			((BiConsumer<MySQLiteHelper, String>) s[1]).accept(db, "show it's on");
			assertEquals("show it's on", get.apply(db));
			((Consumer<MySQLiteHelper>) s[2]).accept(db);
			assertEquals(s[4], get.apply(db));
		}
	}

	@Test
	public void filesPairByIndexAndDeleteRemovesEveryRowOfThatName() {
		// The same name twice with different values, so a deletion by name can be seen to remove
		// both.
		db.AddFile("mine", "15522");
		db.AddFile("don't", "9000");
		db.AddFile("mine", "10");
		// The seeded "file0"/"value0" row always comes first, and names and values are parallel
		// lists matched by index.
		assertEquals(Arrays.asList("file0", "mine", "don't", "mine"), db.GetFileNames());
		assertEquals(Arrays.asList("value0", "15522", "9000", "10"), db.GetFileValues());

		// Both "mine" rows go, and "don't" keeps its pairing with "9000".
		db.DeleteFile("mine");

		assertEquals(Arrays.asList("file0", "don't"), db.GetFileNames());
		assertEquals(Arrays.asList("value0", "9000"), db.GetFileValues());
	}

	@Test
	public void voiceAdapterRowsShowNameInFontOnTheirBackground() {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			names.add("voice " + i);
		}
		Adapter_Show_Change_Voice_list_Adapter adapter =
				new Adapter_Show_Change_Voice_list_Adapter(context, 0, new ArrayList<>(names));
		// There is no layout_back_style_6, so row 5 expects style_7 and row i expects
		// backgrounds[i] for the nine rows checked.
		int[] backgrounds = {R.drawable.layout_back_style_1, R.drawable.layout_back_style_2,
			R.drawable.layout_back_style_3, R.drawable.layout_back_style_4, R.drawable.layout_back_style_5,
			R.drawable.layout_back_style_7, R.drawable.layout_back_style_8, R.drawable.layout_back_style_9,
			R.drawable.layout_back_style_10};
		ListView parent = new ListView(context);

		for (int i = 0; i < backgrounds.length; i++) {
			android.view.View row = adapter.getView(i, null, parent);
			TextView name = row.findViewById(R.id.TextView01);
			assertEquals(names.get(i), name.getText().toString());
			// ShadowTypeface's family name is the font asset's file name.
			assertEquals("quick_bold_style.otf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
			// getCreatedFromResId links the row's background drawable back to its resource id.
			assertEquals(backgrounds[i], shadowOf(row.findViewById(R.id.relMainnnn22).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void savedAdapterRowsShowTheirNames() {
		Adapter_Show_Saved_Voice_list_Adapter adapter = new Adapter_Show_Saved_Voice_list_Adapter(
				context, 0, new ArrayList<>(Arrays.asList("first", "second")));
		ListView parent = new ListView(context);

		// Position 1 checks that the adapter shows its own item and not the first one.
		TextView second = adapter.getView(1, null, parent).findViewById(R.id.TextView01);

		assertEquals("second", second.getText().toString());
	}

	@Test
	public void logStringLogsAtInfoUnderAudioRecorder() {
		AppLog.logString("recording started");

		ShadowLog.LogItem item = ShadowLog.getLogsForTag("AudioRecorder").get(0);
		assertEquals(Log.INFO, item.type);
		assertEquals("recording started", item.msg);
	}
}
