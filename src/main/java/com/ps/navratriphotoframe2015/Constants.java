package com.ps.navratriphotoframe2015;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.ByteArrayOutputStream;

/**
 * Holds the server base URLs for full-size and thumbnail frames, public static image fields and a
 * network check.
 */
public class Constants {

	public static final String OrignalUrl="http://frames.example/Android_Apps/Frames/Navratri2015/Orignal/";
	public static final String ThambUrl="http://frames.example/Android_Apps/Frames/Navratri2015/TH/";
	public static String imagePath="";
	public static Uri imageCaptureUri=null;
	public static ByteArrayOutputStream  iBytes=null;
	
	/**
	 * With no active network, netInfo is null and the result is false. Otherwise all three
	 * connection checks must pass.
	 */
	public static boolean isOnline(Context c) {
		ConnectivityManager cm = (ConnectivityManager) c
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}
}
