/*
 * Draws the app icon at a draggable position and, after showAnnotation, a red caption beside it. A
 * touch that goes down inside the icon starts a drag, each move shifts mX and mY by the finger's
 * change, and lifting the finger ends the drag. mcanvas wraps a mutable copy of the icon and
 * serves only to size the caption offset.
 */
package com.ps.navratriphotoframe2015;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AnnotationView extends View implements View.OnTouchListener {
	/**
	 * These static fields are shared by every AnnotationView instance.
	 */
	public static Bitmap bmp1, bmp2, bmpOverlay;
	private Canvas mcanvas;
	public static Paint mpaint = new Paint();
	public static String text;
	public static boolean btnclicked = false;
	private float mLastY;

	private float mLastX;
	private int h;

	private int w;
	private Paint mLinePaint;
	private Paint paint;
	public static boolean mdragging=false;
	SharedPreferences preferences;
	String gtext;

	Rect bounds;

	public AnnotationView(Context c, AttributeSet attr) {
		super(c, attr);

		
		bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		// A Canvas can only draw into a mutable bitmap, hence the ARGB_8888 copy.
		Bitmap mutableBitmap = bmp1.copy(Bitmap.Config.ARGB_8888, true);
		this.mcanvas = new Canvas(mutableBitmap);

		setFocusable(true);
		bounds = new Rect();
		mX=50;
		mY=50;
		setOnTouchListener(this);

		

	}

	static int x, y;
	private float mX, mY;

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		final float curX = motionEvent.getX();
	    final float curY = motionEvent.getY();

	     switch (motionEvent.getAction()) { 
	     	  case MotionEvent.ACTION_DOWN:
	     		  
	     		 if(curX!=(mX+bmp1.getWidth()) && curY!=(mY+bmp1.getHeight())){
	     		 // The hit test is half-open: a 100-pixel icon at mX 50 accepts x from 50 up to
	     		 // but not including 150.
	     		 if(mX <= curX && curX < (mX + bmp1.getWidth()) && mY <= curY && curY < (mY + bmp1.getHeight())){
	     			mLastX = curX;
	     		    mLastY = curY;
	     		    mdragging = true;
	     		    }
	     	       
	     	   }
	     	  
	     	  return true;
	     	 
	     	  case MotionEvent.ACTION_MOVE:
	     	  if (mdragging){
	     	   // Example: a last x of 80 and a current x of 95 move the icon 15 pixels right.
	     	   final float dx = curX - mLastX;
	     	   final float dy = curY - mLastY;
	     	  mX += dx;
	     	    mY += dy;
	     	  invalidate();
	     	   mLastX = curX;
	     	    mLastY = curY;
	     	  }
	     	  break;
	     	  case MotionEvent.ACTION_UP:
	     	  mdragging = false;
	     	  break;
	     	 }
	     return true;
		 }

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bmp1, mX, mY, null);
		if (btnclicked) {
			// The caption's baseline sits one icon height below mY and a quarter icon width right
			// of mX.
			int x = mcanvas.getWidth() / 4;
			int y = mcanvas.getHeight();
			canvas.drawText(text, x + mX, y + mY, mpaint);
		} 

	}

	public void showAnnotation() {
		mpaint.setColor(Color.RED);
		text = "whatever";
		btnclicked = true;
		invalidate();
	}
}
