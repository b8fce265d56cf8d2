package com.ps.navratriphotoframe2015;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the frame picked in the grid, with the draggable annotation over it. A frame not yet in
 * the hidden frame folder is loaded from the server and then saved there, so the offline grid
 * lists it.
 */
public class TextEffect extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_effect);
		String name = ((Global) getApplicationContext()).getSelected_path();
		final File file = new File(Environment.getExternalStorageDirectory()
				+ File.separator + getString(R.string.framehiddenfolder), name);
		ImageView frame = (ImageView) findViewById(R.id.frame);
		if (file.exists()) {
			frame.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
			return;
		}
		ImageLoader.getInstance().displayImage(Constants.OrignalUrl + name, frame,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						try (FileOutputStream out = new FileOutputStream(file)) {
							loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
						} catch (IOException e) {
							Log.e("TextEffect", "saving " + file, e);
						}
					}
				});
	}

	public void onclicktext(View v) {
		((AnnotationView) findViewById(R.id.annotation)).showAnnotation();
	}
}
