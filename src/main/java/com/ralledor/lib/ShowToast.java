/*
 * Shows a short-duration toast with the given text in the given context.
 */
package com.ralledor.lib;

import android.content.Context;
import android.widget.Toast;

public class ShowToast {

	public static void ShowToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
