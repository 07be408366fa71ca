/*
 * Writes info-level messages to the platform log under one fixed tag.
 */
package com.belriren.boytogirlvoicechangeroncall;

import android.util.Log;

public class AppLog {

	private static final String APP_TAG = "AudioRecorder";
	
	public static int logString(String message){
		
		// Returns the value Log.i returns, which is the number of bytes written.
		return Log.i(APP_TAG, message);
		
	}
	
}
