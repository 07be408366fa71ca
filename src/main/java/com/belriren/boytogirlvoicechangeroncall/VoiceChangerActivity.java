/*
 * Lists eleven voice types, each paired with a sample rate, and plays the recording stored as
 * myvoice.mp3 under external storage at the rate of the tapped row. PlayFile reads the recording's
 * bytes once into music and streams them through a new AudioTrack on a background task.
 * ChangePitch instead plays the file through a SoundPool at a fixed speed. The download icon opens
 * a naming dialog; saving copies the recording under that name, stores the name with FileValue in
 * the database and a shared store, and opens the saved-file list. Each new playback and each exit
 * stops the old one through the shared at, sp and stream_id fields.
 */
package com.belriren.boytogirlvoicechangeroncall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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

import org.apache.commons.io.FileUtils;

public class VoiceChangerActivity extends Activity {

	/**
	 * Starts at 0 and becomes 1 on the first PlayFile, then stays there; while 0 the recording has
	 * not been read, and onBackPressed takes any value above 0 to mean a track exists.
	 */
	int program_status=0;

	ImageView babyIV,TenIV,SixteenIV,TweentyFiveIV,ThirtyFiveIV,PrankIV,HighPitchIV,LowPitchIV;

	private SoundPool sp;
	int baby_freq=18500,ten_year_freq=15800,sixteen_year_freq=14499,tweenty_five_year_freq=13999,thirty_five_year_freq=13155;
	int orginal_freq=12522;
	int prank_freq=7500;

	private AlertDialog alertDialog;
	ProgressDialog progressDialog;


	/**
	 * Whole content of myvoice.mp3 as read by the first PlayFile; later calls replay these same
	 * bytes without reading the file again.
	 */
	byte[] music;
	boolean clicked_list_item=false;

	/**
	 * Value saved beside the file name by CallStoreDataClass: the row's rate after a play or
	 * download tap, or 10 or 20 after ChangePitch.
	 */
	int FileValue=11025;
	protected String FileName;
	/**
	 * stream_id is the SoundPool stream last started, 0 when none; minBufferSize is computed once,
	 * for 8000 Hz, and reused for every track.
	 */
	private int stream_id=0,minBufferSize;
	// The rate ChangePitch plays its sample at once loaded.
	private float rate;
	private boolean saved_file;

	GlobalVariableClass obj=GlobalVariableClass.getInstance();

	private AudioTrack at;
	ListView lv;

	private boolean pop=true;

	CustomListAdapter adapter;
	ArrayList<String> voices_lst=new ArrayList<String>();

	MySQLiteHelper db=new MySQLiteHelper(this);

	/**
	 * The three lists run in parallel: index i of each gives one row's label, sample rate and
	 * image.
	 */
	ArrayList<String> voice_type_lst=new ArrayList<String>();
	ArrayList<Integer> frequency_lst=new ArrayList<Integer>();
	ArrayList<String> image_lst=new ArrayList<String>();

	/** The interstitial ad. */
	InterstitialAd interstitial;


	/**
	 * Limits the interstitial to one showing per activity instance, at the first save where an ad
	 * is ready.
	 */
	boolean full_screen_Ads_has_shown_to_user=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voicechanger);
	

		StartAppSDK.init(this, getResources().getString(R.string.voicechangerappid), true);
		StartAppAd.disableSplash();
	
		
	


		lv=findViewById(R.id.listView1);	
		lv.setDividerHeight(0);

		voice_type_lst.add("Kids  Voice");
		voice_type_lst.add("Baby Girl Voice");
		voice_type_lst.add("Teenage voice");
		voice_type_lst.add("Young Lady");
		voice_type_lst.add("18 Years Girl");
		voice_type_lst.add("25 Years Girl");
		voice_type_lst.add("35 Years Girl");
		voice_type_lst.add("Mature Lady");
		voice_type_lst.add("Alien Prank Voice");
		voice_type_lst.add("High Pitch Tone");
		voice_type_lst.add("Low Pitch Woman");

		// Sample rates in hertz handed to AudioTrack, in the same order as the labels; e.g. row 0
		// plays at 22499 Hz and row 8 at 7500 Hz.
		frequency_lst.add(22499);
		frequency_lst.add(21999);
		frequency_lst.add(19222);
		frequency_lst.add(17999);
		frequency_lst.add(15522);
		frequency_lst.add(12155);
		frequency_lst.add(9999);
		frequency_lst.add(9000);
		frequency_lst.add(7500);
		frequency_lst.add(21000);
		frequency_lst.add(8888);

		// Each entry is a drawable resource id written as a decimal string, which getView turns
		// back into a drawable.
		image_lst.add(""+R.drawable.voice_image);
		image_lst.add(""+R.drawable.voice_image);
		image_lst.add(""+R.drawable.voice_image);
		image_lst.add(""+R.drawable.voice_image);
		image_lst.add(""+R.drawable.voice_image);
		image_lst.add(""+R.drawable.voice_image);
		image_lst.add(""+R.drawable.voice_image);
		image_lst.add(""+R.drawable.voice_image);
		image_lst.add(""+R.drawable.voice_image);
		image_lst.add(""+R.drawable.voice_image);
		image_lst.add(""+R.drawable.voice_image);

		adapter=new CustomListAdapter(VoiceChangerActivity.this, 0, voice_type_lst, frequency_lst);
		lv.setAdapter(adapter);

		// Rows react through listeners set on their own views in getView, so this item listener
		// has nothing to do.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View v, final int position, long id) {
			}
		});

		/** Initialize mobile ads with the app id */ 
		MobileAds.initialize(this, getResources().getString(R.string.app_id));
        /*    ---------------------
        Load banner AdMob Ad
        -----------------------*/
        
        // Lookup your AdView as defined in the XML file layout.
        // Initiate a generic request.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
      
        // Load the adView with the ad request.
        adView.loadAd(adRequest);

        /*    ---------------------
        Load interstitial AdMob Ad
        -----------------------*/
        interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        
        // Request for Ads
        adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);
        
     // Prepare an Interstitial Ad Listener
        interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// A fresh ad is requested after the shown one closes, so isLoaded can become true
				// again.
				super.onAdClosed();
	                // Load the next interstitial.
				
				  interstitial.loadAd(new AdRequest.Builder().build());
				
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				
				 // Clears activity_loaded_for_first_time on the first completed load; later loads
				 // find it already false.
				 if (activity_loaded_for_first_time) {
		
						if (interstitial != null && interstitial.isLoaded()) {
						
							activity_loaded_for_first_time=false;
						}
					
				}
			}
        	
        	
        });
        
        

        


	}



	/**
	 * Plays the recording, or the last saved copy once saved_file is set, at 0.5 speed for type
	 * "low" in any letter case and at 1.2 for any other type, setting FileValue to 10 or 20 to
	 * match.
	 */
	public void ChangePitch(String type){


		// Stops a running track so it does not sound over the SoundPool playback; the track is
		// kept, not released.
		if(at!=null){
			at.stop();
		}

		// A new single-stream SoundPool replaces the previous one on each call. load works in the
		// background, so the sample plays once it has loaded, at the rate set below.
		if(sp!=null){
			sp.release();
		}
		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				if(status==0){
					stream_id=pool.play(sampleId, 1, 1, 0, 0, rate);
				}
			}
		});


		String path=""+getResources().getString(R.string.path_for_saving_audio);
		String path2=""+getResources().getString(R.string.path_2_for_saving_audio);

		int sample_id; 
		
		if(saved_file){
			// Path of the copy SaveFile made under the last saved name.
			sample_id = sp.load(Environment.getExternalStorageDirectory().getPath()+File.separator+path2+File.separator+FileName+".mp3",0);
		} else{
			sample_id = sp.load(Environment.getExternalStorageDirectory().getPath()+File.separator+path+File.separator+"myvoice.mp3", 0);
		}

		if(type.equalsIgnoreCase("low")){



			// A sample id of 0 means the load failed, so rate and FileValue keep their old values
			// and only a toast is shown; the listener reads rate when it runs, not when load is
			// called.
			if(sample_id!=0){	
			
				FileValue=10;

				rate=0.5f;
			}else{
				ShowToast("Please Try Again.");
			}

		}else{

			if(sample_id!=0){

				FileValue=20;
				rate=1.2f;


			}else{
				ShowToast("Please Try Again.");	
			}
		}
	}





	/**
	 * Plays the recording's bytes as 16-bit mono PCM at freq_value samples a second, so a higher
	 * value gives a higher, faster voice. At 22499 Hz the track consumes 44998 bytes a second, at
	 * 7500 Hz only 15000, so the same bytes last three times as long.
	 */
	public void PlayFile(int freq_value){



		// Any SoundPool stream and the previous track are stopped first, so two playbacks never
		// overlap. The track is also released, as a new one replaces it below.
		if(sp!=null){
			sp.pause(stream_id);
		}

		if(at!=null){
			at.stop();
			at.release();
		}

		// Set here so that a save after playing stores this row's rate.
		FileValue=freq_value;

		// Only the first call reads the file; afterwards the counter stays at 1 and music is
		// reused.
		if(program_status==0){
			program_status++;

			//get the min buffer size and store in "minbuffsize"
			minBufferSize = AudioTrack.getMinBufferSize(8000,
					AudioFormat.CHANNEL_CONFIGURATION_MONO,
					AudioFormat.ENCODING_PCM_16BIT);



			String path=""+getResources().getString(R.string.path_for_saving_audio);
			File file = new File(Environment.getExternalStorageDirectory().getPath()+File.separator+path+File.separator+"myvoice.mp3");

			//read file and set bytes into datainputstream
			DataInputStream dis = null;
			try {
				dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file),8000));
			} catch (FileNotFoundException e1) {
				// On a missing file dis stays null, so the read loop is skipped; length() is 0 for
				// a missing file, which leaves music empty and the track silent.
				ShowToast("fILE NOT FOUND:"+e1.getMessage());
			}      

			music = new byte[(int) file.length()];
			int i = 0;            
			try {
				// Reads one byte at a time until the buffered stream reports nothing left; i stays
				// inside music as long as the file does not grow while it is read.
				while (dis != null && dis.available() > 0) {
					music[i] = dis.readByte();
					i++;
				}
			} catch (IOException e) {
				ShowToast("I/O Exception:"+e.getMessage());
			}

			try {
				if (dis != null) {
					dis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}



		// A new track per call, at the row's rate, sized with the buffer computed on the first
		// call.
		at = new AudioTrack(AudioManager.STREAM_MUSIC, freq_value, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);

		at.play();

		play_in_background(music);


	}



	public void ShowToast(String str){
		Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();	
	}


	/**
	 * Writes the whole array to the current track on an AsyncTask, since a write in stream mode
	 * blocks until the data has been queued and would otherwise hold the UI thread.
	 */
	public void play_in_background(final byte[] music){
		// The task writes to the track made with it, not to one a later tap makes.
		final AudioTrack track=at;
		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {

				track.write(music, 0, music.length);

				return null;
			}


			@Override
			protected void onPostExecute(String result) {

			}
		};
		task.execute();
	}


	/**
	 * Opens a borderless dialog whose field starts with file_name and the caret at its end; Save
	 * stores under the entered name, Cancel only closes.
	 */
	private void RenameFileToSave(String file_name) {
		final Dialog dialog = new Dialog(VoiceChangerActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);       
		dialog.setContentView(R.layout.dialog_save_file);
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		TextView saveTV= dialog.findViewById(R.id.textView1);
		TextView cancelTV=dialog.findViewById(R.id.TextView01);

		final EditText input= dialog.findViewById(R.id.editText1);

		input.setText(""+file_name);

		// Moving the caret is only done when there is text to place it after.
		if(input.getText().length()>0){
			input.setSelection(input.getText().length());
		}

		saveTV.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {

	

				/*------------------------------------------
				Show Ads when user click on "save" button
				-------------------------------------*/
				if (!full_screen_Ads_has_shown_to_user)
				{
					
					// The ad is shown before saving only when it has already loaded; otherwise the
					// save goes ahead without one and a later save may still show it.
					if (interstitial != null && interstitial.isLoaded()){
						
					
						interstitial.show();
						full_screen_Ads_has_shown_to_user=true;
						
					
					}
					
				}


				try{   

					FileName=input.getText().toString();

					// An empty name saves nothing and shows a toast; a name made only of spaces
					// passes this check.
					if(FileName.length()>0){

						SaveFile();

					}else{
						ShowToast("Sorry, File could not save, because you have not enter file name properly.");	
					}

					dialog.dismiss();
				}
				catch (NumberFormatException e)
				{
					Toast.makeText(getApplicationContext(), "Error :"+e.getMessage(), Toast.LENGTH_LONG).show();	
					
				}


				dialog.dismiss();
			}
		});

		cancelTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
				
			}
		});


		dialog.show();	 

	}




	/**
	 * Copies the unchanged recording to FileName.mp3 in the second folder; the chosen rate is not
	 * applied to the audio but stored beside the name.
	 */
	public void SaveFile(){


		String path=""+getResources().getString(R.string.path_for_saving_audio);
		String path2=""+getResources().getString(R.string.path_2_for_saving_audio);

		String sourcePath=Environment.getExternalStorageDirectory().getPath() + File.separator + path +File.separator+"myvoice.mp3";

		File source = new File(sourcePath);

		String destinationPath=Environment.getExternalStorageDirectory().getPath() + File.separator + path2+File.separator+FileName+".mp3";

		File destination = new File(destinationPath);

		try {
			// A failed copy is only printed; then no name is stored and the named copy is not used.
			FileUtils.copyFile(source, destination);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		// Set once the copy exists, so later ChangePitch calls load the named copy.
		saved_file=true;


		// Reached only after a successful copy, since the catch returns.
		CallStoreDataClass();


	}


	/**
	 * Stores FileName with the current FileValue in the database and in the shared
	 * GlobalVariableClass instance, then opens the saved-file list.
	 */
	public void CallStoreDataClass() {

		db.AddFile(FileName, ""+FileValue);
		obj.StoreData(FileName, FileValue);

		Intent intnt=new Intent(getBaseContext(), ActvityShowSavedFiles.class);
		//set bundle
		Bundle bndl=new Bundle();
		// The "Id" extra says how the saved list was opened; the back press sends "savedvoicelist"
		// instead. ActvityShowSavedFiles does not read it.
		bndl.putString("Id", "storedata");
		intnt.putExtras(bndl);
		//intent
		startActivity(intnt);
	}





	/**
	 * Stops the track and SoundPool stream, ignoring any exception, so that opening the saved list
	 * with Id "savedvoicelist" and finishing always happen.
	 */
	public void onBackPressed() {


		try{
			// After a PlayFile at is set, so this branch stops it; the null checks below cover the
			// case where only ChangePitch ran.
			if(program_status>0){
				at.stop();

				if(stream_id!=0){
					sp.stop(stream_id);
				}

			}
			if(at!=null){
				at.stop();
			}
			if(sp!=null){
				sp.stop(stream_id);
			}

		}catch (NullPointerException ex){

		}catch(Exception ex){

		}

		Intent intnt=new Intent(getBaseContext(), ActvityShowSavedFiles.class);
		Bundle bndl=new Bundle();
		bndl.putString("Id", "savedvoicelist");
		intnt.putExtras(bndl);
		startActivity(intnt);
		finish();
	}


	/**
	 * Stops playback and finishes without opening the saved list; the SoundPool stream is stopped
	 * only when a track also exists.
	 */
	public void go_back(View v) {

		try{

			if(at!=null){
				at.stop();

				if(stream_id!=0){
					sp.stop(stream_id);
				}

			}

		}catch (NullPointerException ex){

		}catch(Exception ex){

		}

		finish();

	}


	/*-----------------------------
	  Custom adapter for showing the voice types
	  ----------------------------------------*/
	public class CustomListAdapter extends ArrayAdapter<String>
	{
		String mUrl;
		private Context context;

		ArrayList<String> type_lst=new ArrayList<String>();
		ArrayList<Integer> frequency_lst=new ArrayList<Integer>();
		/**
		 * Row whose label is drawn green; starts at the constructor's pos argument, 0 here, and
		 * moves to each tapped row.
		 */
		int selected_file_pos=0;

		GlobalVariableClass obj=GlobalVariableClass.getInstance();

		/**
		 * pos serves both as ArrayAdapter's resource id and as the starting selection; getView
		 * inflates its own layout rather than using that resource.
		 */
		public CustomListAdapter(Context context,int pos,ArrayList<String> _type_lst,ArrayList<Integer> _frequency_lst) {
			super(context,pos,_type_lst);
			this.context = context;

			selected_file_pos=pos;

			type_lst=_type_lst;
			frequency_lst=_frequency_lst;

		}

		@Override
		
		@SuppressLint("NewApi")
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A recycled row carries its ViewHolderItem as tag, so the child lookups run only when
			// a row is first inflated.
			View rowView = convertView;


			// reuse views
			if (rowView == null) {

				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.adapter_show_voice_type_in_listview, parent, false);

				// configure view holder
				ViewHolderItem viewHolder = new ViewHolderItem();
				viewHolder.profileIV = rowView.findViewById(R.id.ImageView07);	
				viewHolder.downloadIV = rowView.findViewById(R.id.imageView9);
				viewHolder.shareIV = rowView.findViewById(R.id.imageView7);
				viewHolder.nameTV = rowView.findViewById(R.id.textView1);
				rowView.setTag(viewHolder);

			}

			// fill data
			ViewHolderItem holder = (ViewHolderItem) rowView.getTag();
			holder.nameTV.setText(""+type_lst.get(position));

			//Get Image Bitmap into Drawable
			Resources resources = context.getResources();
			// The entry is passed to getIdentifier and the result to getDrawable; the drawable is
			// cast to BitmapDrawable, so the image must be a bitmap resource.
			final int resourceId = resources.getIdentifier(image_lst.get(position),"drawable", 
					context.getPackageName());

			Drawable d = getResources().getDrawable(resourceId);			
			Bitmap b = ((BitmapDrawable)d).getBitmap();

			try{

				// Any error while rounding is ignored, and the row keeps whatever image it had,
				// which for a recycled row is the earlier position's.
				b=getRoundedRectBitmap(b, 100);
				holder.profileIV.setImageBitmap(b);

			}catch (Exception e){

			}

			// Both branches set the colour because a recycled row keeps the colour of its earlier
			// position.
			if(selected_file_pos==position){
				holder.nameTV.setTextColor(Color.parseColor("#00bb00"));
			}else{
				holder.nameTV.setTextColor(Color.parseColor("#363636"));
			}


			holder.shareIV.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {

					Share_Voice();				
				}
			});


			holder.downloadIV.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {

					// Save takes the row's rate as FileValue and its label as the default name;
					// the file copied is still myvoice.mp3.
					FileValue=frequency_lst.get(position);
					RenameFileToSave(""+type_lst.get(position));	
				}
			});



			//---------- Implement Click Listener on name TextView for playing the selected voice ----
			holder.nameTV.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {
					
					// Marks, plays, then redraws the list so only the tapped row is green.
					selected_file_pos=position;

					PlayFile(frequency_lst.get(selected_file_pos));

					notifyDataSetChanged();

				}
			});




			
			return rowView;		

		}



		// IMPORTANT: implement method for row recycling	
		@Override
		public int getViewTypeCount() {
			// All three types inflate the same layout; with position % 3, a row's view is only
			// reused for positions with the same remainder, e.g. position 4 can take the view of
			// position 1 or 7.
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			return position % 3;
		}


		/**
		 * Child views of one row, found once and kept as the row's tag.
		 */
		class ViewHolderItem {

			ImageView  profileIV,shareIV,downloadIV;
			TextView nameTV;

		}



		//--------  get Thumbnail of Image --------------------

		public Bitmap getThumbnail(ContentResolver cr, String path)throws Exception {

			Bitmap bitmap=null;

			// Finds the MediaStore image whose stored file path equals path and returns its micro
			// thumbnail, or null when none matches; the cursor is closed in both cases.
			Cursor ca = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.MediaColumns._ID }, MediaStore.MediaColumns.DATA + "=?",
					new String[] {path}, null);
			if (ca != null && ca.moveToFirst()) {
				int id = ca.getInt(ca.getColumnIndex(MediaStore.MediaColumns._ID));
				ca.close();
				bitmap=MediaStore.Images.Thumbnails.getThumbnail(cr,id,MediaStore.Images.Thumbnails.MICRO_KIND,null);
			}

			else if (ca != null) {
				ca.close();
			}

			return bitmap;
		}




		/**
		 * Resolves a drawable by resource name; an unknown name gives id 0, getDrawable throws,
		 * and the drawable named "us" is returned instead.
		 */
		public Drawable getDrawableId_From_Image_Name(Context context,String name) {

			Drawable image_drawable_id;

			try {
				image_drawable_id=context.getResources().getDrawable(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));

			} catch (Resources.NotFoundException e) {
				//image not found Show by default image.

				image_drawable_id=context.getResources().getDrawable(context.getResources().getIdentifier("us", "drawable", context.getPackageName()));
			}

			return image_drawable_id;
		}

		/**
		 * Returns a pixels-square copy clipped to a circle, scaling first unless the bitmap is
		 * already that size.
		 */
		public Bitmap getRoundedRectBitmap(Bitmap bitmap, int pixels) {

			// scale the bitmap to the requested size when needed
			Bitmap finalBitmap;
			if (bitmap.getWidth() == pixels && bitmap.getHeight() == pixels) {
				finalBitmap = bitmap;
			} else {
				finalBitmap = Bitmap.createScaledBitmap(bitmap, pixels, pixels, false);
			}

			Bitmap result = Bitmap.createBitmap(finalBitmap.getWidth(), finalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);

			Paint paint = new Paint();

			Rect rect = new Rect(0, 0, finalBitmap.getWidth(), finalBitmap.getHeight());


			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);
			// Clears to transparent so pixels outside the circle stay see-through.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.parseColor("#BAB399"));


			// Width is halved as an int before the float offsets; for pixels 100 the centre is
			// (50.7, 50.7) and the radius 50.1.
			canvas.drawCircle(finalBitmap.getWidth() / 2+0.7f, finalBitmap.getHeight() / 2+0.7f,finalBitmap.getWidth() / 2+0.1f, paint);		




			// SRC_IN keeps the bitmap only where the circle was drawn; the circle's colour itself
			// does not show.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

			//destination		
			canvas.drawBitmap(finalBitmap, rect, rect, paint);

			return result;
		}


	}


	/**
	 * Offers the unmodified myvoice.mp3 to other apps through a chooser, as a FileProvider content
	 * URI with read permission granted to the receiver.
	 */
	public void Share_Voice() {



		String path=""+getResources().getString(R.string.path_for_saving_audio);

		File f=new File(Environment.getExternalStorageDirectory().getPath()+File.separator+path+File.separator+"myvoice.mp3");
		String p=f.getAbsolutePath();

		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		share.setType("audio/mp3*");

		Uri uri=FileProvider.getUriForFile(this, "com.belriren.boytogirlvoicechangeroncall.provider", new File(p));

		share.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(share, "Share Sound File"));



	}



	      
		  /**
		   * Read and cleared only by the interstitial listener's onAdLoaded.
		   */
		  boolean activity_loaded_for_first_time=true;
	    

   
}
