/*
 * Lists saved recordings, plays them, and lets the user delete or share them. onCreate reads
 * index-matched name and value lists from db, drops entries whose .mp3 is missing from the
 * recording folder, and copies the rest into the FileName and FileValues arrays that the row
 * handlers index by position. Tapping a row calls StartPlayingFile, which stops any current
 * playback. It then sends values 10 and 20 to ChangePitch, which plays the file through a
 * SoundPool at a fixed rate. Other values go to PlayFile, which streams the file's raw bytes into
 * an AudioTrack whose sample rate is the stored value. The settings icon opens a dialog that
 * deletes the row after confirmation or hands the file to a share chooser, and all playback and
 * stop paths share at, sp, stream_id and program_status.
 */
package com.belriren.boytogirlvoicechangeroncall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ActvityShowSavedFiles extends Activity {

	ListView listvw;
	private boolean saved_file;
	private ArrayAdapter<String> listAdapter;

	/**
	 * Shared singleton; the delete path hands it the deleted row's value.
	 */
	GlobalVariableClass obj = GlobalVariableClass.getInstance();

	private SoundPool sp;
	/**
	 * Zero means no SoundPool stream has been started; the load callback sets it from play's
	 * return, and every stop path checks it before calling sp.stop.
	 */
	private int stream_id = 0;
	/** The rate ChangePitch plays its sample at once loaded. */
	private float rate;
	private int program_status = 0;
	private boolean pop = true;
	/**
	 * Built with this activity as its context during field initialisation, before onCreate runs.
	 */
	MySQLiteHelper db = new MySQLiteHelper(this);
	/**
	 * Index-matched with myFilesValue, so entry i of one belongs with entry i of the other; every
	 * removal below touches both lists to keep them matched.
	 */
	ArrayList<String> myFilesName = new ArrayList<String>();
	ArrayList<String> myFilesValue = new ArrayList<String>();
	CustomListAdapter adapter;
	/**
	 * Row drawn in the highlight color by the adapter; -1 highlights no row until one is tapped.
	 */
	int selected_positon = -1;
	/**
	 * Array copies of the two lists, with each value parsed to int; the row handlers index these
	 * by list position, so they are rebuilt whenever a delete shortens the lists.
	 */
	String[] FileName;
	int[] FileValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_voice_file);
		// Both ad SDKs are initialised and an ad is shown before the list is built.
		StartAppSDK.init(this,
				getResources().getString(R.string.voicechangerappid), true);
		StartAppAd.showAd(this);

		MobileAds.initialize(this, getResources().getString(R.string.app_id));

		com.google.android.gms.ads.AdView adView = this
				.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Create an interstitial ad.
		InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.admob_interstitial_id));

		// Create ad request.
		adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		// Set the ad listener.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {

			}

			public void onAdClosed() {
			}
		});

		listvw = findViewById(R.id.listView1);
		listvw.setDivider(null);
		listvw.setDividerHeight(0);

		// The two lists are read by separate calls and then treated as index-matched.
		myFilesName = db.GetFileNames();
		myFilesValue = db.GetFileValues();
		// drop entries whose audio file no longer exists on storage
		for (int i = 0; i < myFilesName.size(); i++) {
			String directory_name2 = ""
					+ getResources().getString(
							R.string.path_2_for_saving_audio);
			// Each lookup in this class builds the same form of path: external storage, the folder
			// string, then the name plus ".mp3".
			String path = Environment.getExternalStorageDirectory().getPath()
					+ File.separator + directory_name2 + File.separator
					+ myFilesName.get(i) + ".mp3";
			File file = new File(path);
			if (!(file.exists())) {
				db.DeleteFile(myFilesName.get(i));
				myFilesName.remove(i);
				myFilesValue.remove(i);
				// Stepping i back re-examines the slot that the next entry has just moved into;
				// without it, that entry would be skipped. Example: for names [a, b, c] with a
				// missing, i goes 0, then -1, then back to 0, which now holds b.
				i--;
			}
		}
		// With no rows, no adapter is set and FileName stays null, so the list shows nothing to
		// tap.
		if (myFilesName.size() > 0) {
			FileValues = new int[myFilesValue.size()];
			FileName = new String[myFilesName.size()];
			for (int i = 0; i < myFilesName.size(); i++) {
				FileName[i] = "" + myFilesName.get(i);
				// A stored value that is not numeric throws NumberFormatException here and ends
				// onCreate.
				FileValues[i] = Integer.parseInt("" + myFilesValue.get(i));
			}
			// The adapter keeps the same myFilesName list, so removals from it appear after
			// notifyDataSetChanged.
			adapter = new CustomListAdapter(this, 0, myFilesName);
			listvw.setAdapter(adapter);
		} else {
			ShowToast("Sorry, There is no record voice found");
		}

		// mkdirs creates the folder and any missing parents; an existing folder is left as it is.
		CreateDirectories();
		listvw.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> a, View v, int pos,
					long id) {
				String directory_name2 = ""
						+ getResources().getString(
								R.string.path_2_for_saving_audio);
				final File file = new File(
						Environment.getExternalStorageDirectory()
								+ File.separator + directory_name2
								+ File.separator + FileName[pos] + ".mp3");
				ShowToast("Sharing File");
				Share_Voice(file);
				// Returning false reports the long press as not consumed.
				return false;
			}
		});

	}

	public void CreateDirectories() {
		String directory_name = ""
				+ getResources().getString(R.string.path_for_saving_audio);
		String directory_name2 = ""
				+ getResources().getString(R.string.path_2_for_saving_audio);
		String myDirectoryPath = Environment.getExternalStorageDirectory()
				.getPath() + File.separator + directory_name2 + File.separator;
		String myDirectoryPath2 = Environment.getExternalStorageDirectory()
				.getPath() + File.separator + directory_name2 + File.separator;

		File file = new File(myDirectoryPath + "");
		File file2 = new File(myDirectoryPath2 + "");
		if (!file.exists()) {
			file.mkdirs();
		}
		if (!file2.exists()) {
			file2.mkdirs();
		}

	}

	/**
	 * Nothing is removed unless Yes is pressed; No only dismisses the dialog.
	 */
	public void DeletePermission(final int pos) {
		AlertDialog alertDialog = new AlertDialog.Builder(
				ActvityShowSavedFiles.this).create();
		alertDialog.setTitle("Delete the file");
		alertDialog.setMessage("Are you sure to delete it?");

		// Setting OK Button
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String directory_name2 = ""
								+ getResources().getString(
										R.string.path_2_for_saving_audio);
						File file = new File(
								Environment.getExternalStorageDirectory()
										+ File.separator + directory_name2
										+ File.separator + FileName[pos]
										+ ".mp3");
						// The file is deleted first, then the database record and both list
						// entries for the same position.
						file.delete();
						obj.SetDeleting_value(FileValues[pos]);
						db.DeleteFile(FileName[pos]);
						myFilesName.remove(pos);
						myFilesValue.remove(pos);
						ShowToast("File deleted successfyly.");
						// program_status > 0 means PlayFile has made a track, so at has been assigned.
						if (program_status > 0) {
							at.stop();
							if (stream_id != 0)
								sp.stop(stream_id);
						}
						FileName[pos] = "";
						FileValues[pos] = 0;
						// The arrays are rebuilt from the shortened lists so that positions match
						// the rows again. Example: deleting position 1 from [a, b, c] gives
						// FileName [a, c].
						FileName = new String[myFilesName.size()];
						FileValues = new int[myFilesValue.size()];
						for (int i = 0; i < myFilesName.size(); i++) {
							FileName[i] = "" + myFilesName.get(i);
							FileValues[i] = Integer.parseInt(""
									+ myFilesValue.get(i));
						}
						// Redraws the rows from myFilesName, which the adapter reads directly.
						adapter.notifyDataSetChanged();
						dialog.dismiss();
					}
				});

		// Setting Cancel Button
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		// Showing Alert Message
		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
		// A nonzero count means PlayFile has already assigned at, so the stop call cannot reach a
		// null track here.
		if (program_status > 0) {
			at.stop();
			if (stream_id != 0)
				sp.stop(stream_id);
		}

		finish();
	}

	@Override
	protected void onDestroy() {
		// The last track is released with the screen.
		if (at != null)
			at.release();
		super.onDestroy();
	}

	/**
	 * Replaces the SoundPool with a new single-stream one on each call and plays the file at rate
	 * 0.50 for value 10, or 1.20 otherwise. load returns 0 when it fails; otherwise it loads in the
	 * background, and the sample plays once it has loaded.
	 */
	public void ChangePitch(int value, String name) {
		if (sp != null)
			sp.release();
		// A new pool is created on each call and holds one stream, so only the sample loaded below
		// can sound through it.
		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			// Status 0 means the load succeeded; rate is read when the listener fires, after the
			// assignment below has run.
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				if (status == 0)
					stream_id = pool.play(sampleId, 1, 1, 0, 0, rate);
			}
		});
		String directory_name2 = ""
				+ getResources().getString(R.string.path_2_for_saving_audio);
		int sample_id = sp.load(Environment.getExternalStorageDirectory()
				.getPath()
				+ File.separator
				+ directory_name2
				+ File.separator
				+ name + ".mp3", 0);
		// A failed load, where sample_id is 0, leaves rate at its previous value and only shows a
		// toast.
		if (value == 10) {
			if (sample_id != 0)
				rate = 0.50f;
			else
				ShowToast("Please Try Again.");
		} else {
			if (sample_id != 0)
				rate = 1.20f;
			else
				ShowToast("Please Try Again.");
		}

	}

	private int minBufferSize;
	/**
	 * The current track; it stays null until the first PlayFile and is replaced on each later
	 * call.
	 */
	private AudioTrack at;

	public void PlayFile(int value, String name) {
		// The minimum buffer is queried for 8000 Hz mono 16-bit PCM, and the track below uses it
		// as its streaming buffer size.
		minBufferSize = AudioTrack.getMinBufferSize(8000,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
		String directory_name2 = ""
				+ getResources().getString(R.string.path_2_for_saving_audio);
		File file = new File(Environment.getExternalStorageDirectory()
				+ File.separator + directory_name2 + File.separator + name
				+ ".mp3");
		DataInputStream dis = null;
		try {
			// If the file cannot be opened, dis stays null and the read loop throws
			// NullPointerException, which StartPlayingFile catches and logs.
			dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file), 8000 /* 8kb buffer */));
		} catch (FileNotFoundException e) {
			ShowToast("fILE NOT FOUND:" + e.getMessage());
		}
		int i = 0;
		// The array is sized to the file's length, and the loop copies one byte at a time until
		// available reports 0.
		music = new byte[(int) file.length()];
		try {
			while (dis.available() > 0) {
				music[i] = dis.readByte();
				i++;
			}
		} catch (IOException e) {
			ShowToast("I/O Exception:" + e.getMessage());
		}
		try {
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The previous track, already stopped by StartPlayingFile, is released before it is replaced.
		if (at != null)
			at.release();
		// The stored value is used as the sample rate for mono 16-bit PCM. Example: a value of
		// 8000 plays 8000 two-byte samples per second, so 16000 bytes last one second.
		at = new AudioTrack(AudioManager.STREAM_MUSIC, value,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
				minBufferSize, AudioTrack.MODE_STREAM);
		// Counts the tracks made; the stop paths test it before touching at.
		program_status++;
		// play starts the track before the bytes are written, so sound begins as data arrives in
		// the stream buffer.
		at.play();
		play_in_background(music);
	}

	/**
	 * Holds the whole file read by the last PlayFile call.
	 */
	byte[] music;

	public void play_in_background(final byte[] music) {
		// The task writes to the track made with it, not to one a later tap makes.
		final AudioTrack track = at;
		// The write blocks until all the bytes are queued, so it runs on a background thread to
		// keep the UI responsive.
		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				/** Write the bytes to the audio track */
				track.write(music, 0, music.length);
				return null;
			}

			@Override
			protected void onPostExecute(String postResult) {

			}
		};

		task.execute();

	}

	public void StartPlayingFile(final int pos) {
		try {
			String directory_name2 = ""
					+ getResources().getString(
							R.string.path_2_for_saving_audio);
			File f = new File(Environment.getExternalStorageDirectory()
					+ File.separator + directory_name2 + File.separator
					+ FileName[pos] + ".mp3");

			// If the file is missing, its record and list entries are removed and the activity
			// finishes instead of rebuilding the arrays.
			if (f.exists()) {
				// Stops whatever is playing before the new file starts, so two files never play
				// over each other through these paths.
				if (program_status > 0) {
					at.stop();
					if (stream_id != 0)
						sp.stop(stream_id);
				}
				if (FileValues[pos] == 10 || FileValues[pos] == 20) {
					if (stream_id != 0)
						sp.stop(stream_id);
					ChangePitch(FileValues[pos], FileName[pos]);
				} else {
					PlayFile(FileValues[pos], FileName[pos]);
				}
			} else {
				db.DeleteFile(FileName[pos]);
				myFilesName.remove(pos);
				myFilesValue.remove(pos);
				FileName[pos] = "";
				FileValues[pos] = 0;
				ShowToast("Sorry, this file has been deleted from phone storage");
				finish();
			}
		} catch (NullPointerException e) {
			Log.e("Error null", "" + e.getMessage());
		} catch (IllegalStateException e) {
			Log.e("Error null", "" + e.getMessage());
		}
	}

	/**
	 * Shows a title-less dialog with delete and share actions for the row at pos; tapping outside
	 * the dialog dismisses it.
	 */
	public void Show_File_Operation_Dialog(final int pos) {
		final Dialog dialog = new Dialog(ActvityShowSavedFiles.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_delete_file);
		dialog.setCancelable(true);
		// The transparent window lets the layout's own background shape show.
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		TextView dlt = dialog.findViewById(R.id.textView1);
		TextView shr = dialog.findViewById(R.id.TextView01);

		dlt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Playback stops before the confirmation appears, so the screen stays silent
				// whether or not the delete is confirmed.
				if (program_status > 0) {
					at.stop();
				}
				if (stream_id != 0)
					sp.stop(stream_id);
				DeletePermission(pos);
				dialog.dismiss();
			}

		});
		shr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String directory_name2 = ""
						+ getResources().getString(
								R.string.path_2_for_saving_audio);
				File file = new File(Environment.getExternalStorageDirectory()
						+ File.separator + directory_name2 + File.separator
						+ FileName[pos] + ".mp3");
				Share_Voice(file);
				dialog.dismiss();
			}

		});
		dialog.show();

	}

	/**
	 * Shares the file through a FileProvider content URI; if the authority does not match a
	 * provider declared for the app, getUriForFile throws IllegalArgumentException.
	 */
	public void Share_Voice(File f) {
		String filePublicPath = f.getAbsolutePath();
		Intent sendIntent = new Intent(Intent.ACTION_SEND);

		// The read grant lets the receiving app open the content URI.
		sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		sendIntent.setType("audio/mp3*");
		Uri photoURI = FileProvider
				.getUriForFile(
						this,
						"com.belriren.boytogirlvoicechangeroncall.provider",
						new File(filePublicPath));
		sendIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
		startActivity(Intent.createChooser(sendIntent, "Share Sound File"));
	}

	/**
	 * Row adapter for the saved list. It reads the activity's selected_positon and calls its play
	 * and dialog methods, so it depends on being an inner class of this activity.
	 */
	public class CustomListAdapter extends ArrayAdapter<String> {
		String mUrl;
		ArrayList<String> voices_lst = new ArrayList<String>();
		GlobalVariableClass obj = GlobalVariableClass.getInstance();
		int selected_pos = 0;
		private Context context;

		public CustomListAdapter(Context contx, int pos, ArrayList<String> lst) {

			super(contx, pos, lst);
			this.context = contx;
			this.selected_pos = pos;
			this.voices_lst = lst;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View rowView = convertView;

			ViewHolderItem viewHolder;
			// Views are inflated and cached in a holder only when no recycled row is passed in;
			// recycled rows reuse the holder stored in their tag.
			if (rowView == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.simplerow2, parent, false);
				// configure view holder
				viewHolder = new ViewHolderItem();
				viewHolder.itemTV = rowView
						.findViewById(R.id.TextView01);
				viewHolder.rel = rowView
						.findViewById(R.id.rel88);
				viewHolder.playIV = rowView
						.findViewById(R.id.ImageView01);
				viewHolder.settingIV = rowView
						.findViewById(R.id.imageView1);
				rowView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolderItem) convertView.getTag();
			}
			viewHolder.itemTV.setText("" + this.voices_lst.get(position));
			// highlight the currently selected row
			if (selected_positon == position) {
				viewHolder.itemTV.setTextColor(Color.parseColor("#00bb00"));
			} else {
				viewHolder.itemTV.setTextColor(Color.parseColor("#363636"));
			}

			// Listeners are attached again on each bind so they capture this row's position and
			// not the position of the row the view was recycled from.
			viewHolder.itemTV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selected_positon = position;
					StartPlayingFile(selected_positon);
					// Redrawing every row clears the old highlight and shows the new one.
					notifyDataSetChanged();
				}
			});
			viewHolder.playIV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selected_positon = position;
					StartPlayingFile(selected_positon);
					notifyDataSetChanged();
				}
			});
			viewHolder.settingIV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only records the selection; the highlight changes on the next list refresh.
					selected_positon = position;
					Show_File_Operation_Dialog(selected_positon);
				}
			});
			return rowView;
		}

		@Override
		public int getViewTypeCount() {
			// Three view types by position mod 3, so rows 0, 3 and 6 share recycled views. Every
			// type inflates the same layout.
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			return position % 3;
		}

		public class ViewHolderItem {
			TextView itemTV;
			ImageView playIV, settingIV;
			RelativeLayout rel;
		}
	}

	/**
	 * Public with a single View parameter, the signature a layout android:onClick handler
	 * requires. Like back, it stops playback before closing.
	 */
	public void go_back(View v) {
		onBackPressed();
	}

	/**
	 * Uses the application context, so the toast still shows when the activity finishes right
	 * after it, as StartPlayingFile does.
	 */
	public void ShowToast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
	}

}
