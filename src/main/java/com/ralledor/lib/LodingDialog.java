/*
 * A loading popup that shows itself as soon as it is constructed. The constructors forward to
 * showLodingDialog, which inflates a layout with the given text and a spinning frame animation
 * into a separate Dialog, mpd, styled ThemeDialogCustom. hide() dismisses that inner dialog, so
 * the outer Dialog only carries the calls.
 */
package com.ralledor.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ps.navratriphotoframe2015.R;

public class LodingDialog extends Dialog {

	private Dialog mpd = null;
	private LayoutInflater lyt_Inflater = null;

	/**
	 * Without a text argument the dialog reads "Loading..." and cannot be cancelled. The
	 * two-argument form likewise sets cancelable to false.
	 */
	public LodingDialog(Context context) {
		super(context);
		showLodingDialog(context, "Loading...", false);

	}

	public LodingDialog(Context context, String LoadingText) {
		super(context);
		showLodingDialog(context, LoadingText, false);
	}

	public LodingDialog(Context context, String LoadingText, boolean cancelable) {
		super(context);
		showLodingDialog(context, LoadingText, cancelable);
	}

	public void showLodingDialog(Context context, String LoadingText,
			boolean cancelable) {

		lyt_Inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view_lyt = lyt_Inflater.inflate(R.layout.loding, null);

		TextView Text = (TextView) view_lyt.findViewById(R.id.Txt_Loading);
		Text.setText(LoadingText);

		ImageView imageView = (ImageView) view_lyt
				.findViewById(R.id.Img_Loding);

		imageView.setImageBitmap(null);
		imageView.setBackgroundResource(R.anim.loding);
		final AnimationDrawable spinnerAnimation = (AnimationDrawable) imageView
				.getBackground();

		imageView.post(new Runnable() {
			@Override
			public void run() {

				if (spinnerAnimation != null) {
					spinnerAnimation.start();
				}

			}
		});

		mpd = new Dialog(context, R.style.ThemeDialogCustom);

		mpd.setContentView(view_lyt);
		mpd.setCancelable(cancelable);
		mpd.show();
	}

	@Override
	public void hide() {
		// Does nothing if the dialog is already dismissed, so it may be called more than once.
		if (mpd != null && mpd.isShowing()) {
			mpd.dismiss();
		}
	}
}
