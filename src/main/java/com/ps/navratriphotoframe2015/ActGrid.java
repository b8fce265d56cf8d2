/*
 * Shows a grid of photo-frame thumbnails and opens the text editor for the one tapped. When
 * online, GetList fetches a file listing in the background, parses it into the static PhotoList
 * and attaches ImageAdapter, which loads each thumbnail by name through the shared ImageLoader.
 * When offline, displayFROMSDCARD lists a hidden folder on external storage and attaches
 * ImageAdapterSDCARD, which decodes the files directly. A tap stores the chosen name in the Global
 * application object and starts TextEffect, and gridView and options must be set in onCreate
 * before either path attaches an adapter.
 */
package com.ps.navratriphotoframe2015;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralledor.lib.LodingDialog;
import com.ralledor.lib.ShowToast;

import java.io.File;

public class ActGrid extends Activity {

	GridView gridView;
	/**
	 * Bare file names in grid order. The click handler and ImageAdapter both index it by position,
	 * so displayFROMSDCARD fills it too when offline.
	 */
	public static String[] PhotoList;
	/**
	 * Absolute paths of the offline files, one per grid cell, passed to BitmapFactory.decodeFile.
	 */
	public String[] PhotoListSDCARD;
	static DisplayImageOptions options;
	int pading=0;
	Global global;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid);
		// The cast holds only if the manifest names Global as the application class. The counter
		// is reset to 0 each time this screen is created.
		global = (Global) getApplicationContext();
		global.setCounter(0);
		
		final AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener()
		  {
	    @Override
	    public void onAdLoaded()
	    {
	        adView.setVisibility(View.VISIBLE);
	    }
		  });

		final File mydir = new File(Environment.getExternalStorageDirectory()
				+ File.separator + getString(R.string.framehiddenfolder));
		if (!mydir.exists()) {
			mydir.mkdirs();
		}
		// Thumbnails are cached in memory and on disc and decoded as RGB_565, which uses two bytes
		// per pixel instead of four. An empty URI shows the noimage drawable.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.noimage).cacheInMemory()
		.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();

		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		// Example: on a 1080-pixel-wide screen w is 1050 and pading becomes 350.
		final int w = displaymetrics.widthPixels-30;
		
		pading=w/3;
		
		
		// Looked up before the branch below, because GetList and displayFROMSDCARD both set its
		// adapter.
		gridView = (GridView) findViewById(R.id.gridView1);
		
		if(Constants.isOnline(ActGrid.this))
			new GetList().execute();
		else{
			ShowToast.ShowToast(this, "No Internet Connection");
			displayFROMSDCARD();
		}

		

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if(Constants.isOnline(ActGrid.this)){
					// Either way the stored name has every ".jpg" turned into ".png", so
					// "rose.jpg" becomes "rose.png".
					global.setSelected_path(PhotoList[position].replace(".jpg", ".png"));
					Intent intent = new Intent(ActGrid.this, TextEffect.class);
					startActivity(intent);
				}
				else{
					global.setSelected_path(PhotoList[position].replace(".jpg", ".png"));
					Intent intent = new Intent(ActGrid.this, TextEffect.class);
					startActivity(intent);
				}
			}
		});
		 // The interstitial uses the ad unit id from resources and is shown as soon as it loads,
		 // with no user action.
		 interstitialAd = new InterstitialAd(this);
		 interstitialAd.setAdUnitId(getString(R.string.fulladd));
		 AdRequest adRequest1 = new AdRequest.Builder()
	     .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	     .build();
	 
		 interstitialAd.loadAd(adRequest1);
		 interstitialAd.setAdListener(new AdListener() {
	         @Override
	         public void onAdLoaded() {
	         	if (interstitialAd.isLoaded()) {
	        	   interstitialAd.show();
	           }
	         }

	         @Override
	         public void onAdFailedToLoad(int errorCode) {
	             // Code to be executed when an ad request fails.
	         }
	     });
		 }
	/**
	 * onPreExecute shows the dialog on the UI thread and doInBackground performs the blocking GET
	 * off it. onPostExecute then returns to the UI thread to parse the reply and attach the
	 * adapter.
	 */
	public class GetList extends AsyncTask<Void, Void, Void> {
		String Response = "";
		WebAPIRequest ApiCall ;
		LodingDialog pd;

		@Override
		protected void onPreExecute() {
			ApiCall = new WebAPIRequest();	
			// LodingDialog shows itself from its constructor, and the hide() call in onPostExecute
			// dismisses it.
			pd = new LodingDialog(ActGrid.this, "Loading...");
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			
				Response = ApiCall
						.performGet("http://frames.example/Android_Apps/Frames/Navratri2015/TH/listfile.php");
					
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			pd.hide();
			Log.e("test", Response);
			// Removes the server's own file name, then drops the last 5 characters and splits on
			// "<br>". Example: "a.jpg<br>b.jpg<br>x" becomes ["a.jpg", "b.jpg"]. A reply under 5
			// characters (a failed request gives "") leaves the list empty.
			Response = Response.replace("listfile.php<br>", "");
			PhotoList = Response.length() < 5 ? new String[0] : Response.substring(0, Response.length() - 5).split(
					"<br>");
			// Attached only after PhotoList is assigned, since ImageAdapter.getCount reads its
			// length.
			gridView.setAdapter(new ImageAdapter());
			
			super.onPostExecute(result);
		}
	}

	public class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return PhotoList.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			public ImageView image, spinner;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ViewHolder viewHolder;

			// A new cell is inflated only when no recycled view is offered. Its ViewHolder rides
			// in the view tag, so reused cells skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(ActGrid.this).inflate(
						R.layout.item_pager_image_simple, null);
				viewHolder = new ViewHolder();
				viewHolder.image = (ImageView) convertView
						.findViewById(R.id.image);
				viewHolder.spinner = (ImageView) convertView
						.findViewById(R.id.loading);
				convertView.setTag(viewHolder);
			} else
				viewHolder = (ViewHolder) convertView.getTag();

			viewHolder.image.setTag(position);

			viewHolder.spinner.setImageBitmap(null);
			// getDrawable is cast to AnimationDrawable, so R.anim.loding must be an animation
			// list. The start is posted so it runs on the UI thread once the view is attached.
			viewHolder.spinner.setImageResource(R.anim.loding);
			viewHolder.spinner.setScaleType(ImageView.ScaleType.CENTER_CROP);

			final AnimationDrawable spinnerAnimation = (AnimationDrawable) viewHolder.spinner
					.getDrawable();

			viewHolder.spinner.post(new Runnable() {
				@Override
				public void run() {

					if (spinnerAnimation != null)
						spinnerAnimation.start();

				}
			});

			viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Clearing to a transparent drawable first keeps a recycled cell from showing its
			// previous thumbnail while the new one loads.
			viewHolder.image.setImageResource(R.drawable.trans);
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(Constants.ThambUrl
					+ PhotoList[position], viewHolder.image,
					options);
			DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
			final int w = displaymetrics.widthPixels;
			
			// Cells are a third of the screen wide and width/5.2 tall, so 1080 pixels gives 360 by
			// 207.
			android.widget.RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
					w/3, (int)(w/5.2));
			viewHolder.image.setLayoutParams(rl);

			return convertView;
		}

	}

	/**
	 * Offline grid cells use the same layout as ImageAdapter, but each bitmap is decoded from its
	 * file synchronously inside getView. The spinner is cleared without being animated.
	 */
	public class ImageAdapterSDCARD extends BaseAdapter {
		@Override
		public int getCount() {
			return PhotoListSDCARD.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			public ImageView image, spinner;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ViewHolder viewHolder;

			if (convertView == null) {
				convertView = LayoutInflater.from(ActGrid.this).inflate(
						R.layout.item_pager_image_simple, null);
				viewHolder = new ViewHolder();
				viewHolder.image = (ImageView) convertView
						.findViewById(R.id.image);
				viewHolder.spinner = (ImageView) convertView
						.findViewById(R.id.loading);
				convertView.setTag(viewHolder);
			} else
				viewHolder = (ViewHolder) convertView.getTag();

			viewHolder.image.setTag(position);

			viewHolder.spinner.setImageBitmap(null);
			viewHolder.spinner.setScaleType(ImageView.ScaleType.CENTER_CROP);

			viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			viewHolder.image.setImageResource(R.drawable.trans);
			DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
			final int w = displaymetrics.widthPixels;
			
			android.widget.RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
					w/3, (int)(w/5.2));
			viewHolder.image.setLayoutParams(rl);
			// decodeFile returns null for a file it cannot decode, which leaves the cell blank.
			viewHolder.image.setImageBitmap(BitmapFactory.decodeFile(PhotoListSDCARD[position]));
			return convertView;
		}

	}

	/**
	 * Opens this app's store listing through a market: URI. The public (View) signature is what a
	 * layout's android:onClick attribute needs.
	 */
	public void onclickinfo(View v) {
		startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("market://details?id="
						+ getApplicationContext().getPackageName())));
	}
	  /**
	   * Does nothing when the folder is missing. Otherwise PhotoList keeps the bare names for the
	   * click handler, while PhotoListSDCARD is rewritten in place to absolute paths, e.g. "a.png"
	   * becomes "<folder path>/a.png".
	   */
	  public void displayFROMSDCARD(){
		  File f =new File(Environment.getExternalStorageDirectory()
					+ File.separator + getString(R.string.framehiddenfolder));
		  if(f.exists())
		  {
			  PhotoListSDCARD = f.list();
			  PhotoList = f.list();
			  for(int i=0; i<PhotoListSDCARD.length; i++)
			  {
				  PhotoListSDCARD[i] = f.getAbsolutePath() + "/" + PhotoListSDCARD[i];
			  }		      
			  gridView.setAdapter(new ImageAdapterSDCARD());
		  }
	  
	  }

	
}
