/*
 * Drives the app under Robolectric against a local HTTP server that serves the frames folder, so
 * every network fetch the app makes is answered on this machine. Each test starts the grid
 * activity online or offline, then checks one job: listing, thumbnails, picking a frame, showing
 * or downloading it, the annotation, the market link or the ads. Background work is waited on
 * explicitly, with awaitList for the frame list task and waitFor for image loader results, each
 * followed by running the main looper so that posted callbacks take effect.
 */
package com.ps.navratriphotoframe2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralledor.lib.LodingDialog;
import com.sun.net.httpserver.HttpServer;

import framesserver.FramesServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Each job of the app, run from the launcher activity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Shared by every test; started once before all of them and stopped after all of them.
	 */
	private static HttpServer server;

	/** The frames server replacement, reached through the proxy setting as the app's hosts. */
	@BeforeClass
	public static void startFramesServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the proxy setting.
		server = FramesServer.start(new File("stubs/frames"), 0);
		// HttpURLConnection sends plain http requests through this proxy, so whatever host the app
		// names, the request reaches the local server, which matches on path alone.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@AfterClass
	public static void stopFramesServer() {
		// Zero means stop without waiting for exchanges in progress.
		server.stop(0);
	}

	/**
	 * Online keeps Robolectric's default network; offline clears the active network info so the
	 * app finds no connection. setup takes the activity through create, start and resume.
	 */
	private static ActGrid start(boolean online) {
		if (!online) {
			Context app = RuntimeEnvironment.getApplication();
			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
					.setActiveNetworkInfo(null);
		}
		return Robolectric.buildActivity(ActGrid.class).setup().get();
	}

	/** The online list: waits for GetList's background work, then runs its onPostExecute. */
	private static void awaitList() throws InterruptedException {
		CountDownLatch latch = new CountDownLatch(1);
		// The serial executor runs one task at a time in order, so this latch is counted down only
		// after the list task queued before it has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
		assertTrue(latch.await(10, TimeUnit.SECONDS));
		// The task's onPostExecute is posted to the main looper and runs only when the looper is
		// idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private interface Condition {
		boolean holds();
	}

	/** Runs the main looper until what the image loader's threads post there makes condition hold. */
	private static void waitFor(Condition condition) throws InterruptedException {
		// At most 500 rounds of 20 ms, about ten seconds, idling the looper each round so posted
		// results are applied.
		for (int i = 0; i < 500 && !condition.holds(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition still doesn't hold after the last round.
		assertTrue(condition.holds());
	}

	private static File hiddenFolder() {
		return new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.framehiddenfolder));
	}

	private static int width(ImageView view) {
		// Throws if the view doesn't hold a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void launcherOpensTheGridUnderGlobal() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ps.navratriphotoframe2015");
		assertEquals(ActGrid.class.getName(), launch.getComponent().getClassName());
		ActGrid grid = start(false);
		assertTrue(grid.getApplication() instanceof Global);
		assertTrue(grid.findViewById(R.id.gridView1).isShown());
	}

	@Test
	public void onlineGridShowsLoadingThenTheServerFramesWithThumbnails() throws Exception {
		ActGrid grid = start(true);
		awaitList();
		Dialog loading = ShadowDialog.getLatestDialog();
		// The loading dialog is the latest one shown; it carries this text and is hidden once the
		// list has arrived.
		assertEquals("Loading...", ((TextView) loading.findViewById(R.id.Txt_Loading)).getText().toString());
		assertFalse(loading.isShowing());
		GridView gridView = grid.findViewById(R.id.gridView1);
		assertEquals(3, gridView.getAdapter().getCount());
		// The server's listing also names listfile.php, sorted among the images; the app's list
		// must hold just the three images in that order.
		assertEquals("blue.jpg,green.jpg,red.jpg", String.join(",", ActGrid.PhotoList));
		// Position 2 is red.jpg, so the thumbnail's pixel at (30, 20), inside its 60-pixel width,
		// must be mostly red.
		final ImageView thumb = gridView.getAdapter().getView(2, null, gridView).findViewById(R.id.image);
		waitFor(() -> width(thumb) == 60);
		int pixel = ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(30, 20);
		assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 100);
		// Nothing listens on port 1, so the list request fails and the grid comes up empty; the
		// finally block restores the real port for later tests.
		System.setProperty("http.proxyPort", "1");
		try {
			GridView failed = start(true).findViewById(R.id.gridView1);
			awaitList();
			assertEquals(0, failed.getAdapter().getCount());
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
	}

	@Test
	public void loadingDialogSpinsUntilHidden() {
		LodingDialog dialog = new LodingDialog(start(false), "Wait");
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		assertEquals("Wait", ((TextView) shown.findViewById(R.id.Txt_Loading)).getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		// Idling first lets pending main-thread work run before the spinner's animation is
		// checked.
		assertTrue(((AnimationDrawable) shown.findViewById(R.id.Img_Loding).getBackground()).isRunning());
		dialog.hide();
		assertFalse(shown.isShowing());
	}

	@Test
	public void offlineGridToastsAndListsTheHiddenFolder() throws Exception {
		hiddenFolder().mkdirs();
		// A full 300-pixel frame rather than a 60-pixel thumbnail, so the cell's width shows that
		// the offline grid displays the folder's file itself.
		Files.copy(new File("stubs/frames/Orignal/red.png").toPath(), new File(hiddenFolder(), "red.png").toPath());
		GridView gridView = start(false).findViewById(R.id.gridView1);
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(1, gridView.getAdapter().getCount());
		assertEquals(300, width(gridView.getAdapter().getView(0, null, gridView).findViewById(R.id.image)));
	}

	@Test
	public void pickingACellStoresThePngNameAndOpensTextEffect() throws Exception {
		hiddenFolder().mkdirs();
		new File(hiddenFolder(), "old.jpg").createNewFile();
		ActGrid grid = start(false);
		GridView gridView = grid.findViewById(R.id.gridView1);
		gridView.performItemClick(null, 0, 0);
		// The cell for old.jpg stores old.png, the full frame's name, which TextEffect then looks
		// up.
		assertEquals("old.png", ((Global) grid.getApplication()).getSelected_path());
		assertEquals(TextEffect.class.getName(),
				shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void textEffectShowsTheFrameFromTheHiddenFolder() throws Exception {
		start(false);
		Files.copy(new File("stubs/frames/Orignal/blue.png").toPath(), new File(hiddenFolder(), "blue.png").toPath());
		((Global) RuntimeEnvironment.getApplication()).setSelected_path("blue.png");
		// blue.png exists in the hidden folder, so TextEffect decodes it from there without a
		// download.
		TextEffect effect = Robolectric.buildActivity(TextEffect.class).setup().get();
		Bitmap frame = ((BitmapDrawable) ((ImageView) effect.findViewById(R.id.frame)).getDrawable()).getBitmap();
		assertEquals(300, frame.getWidth());
		assertEquals(Color.rgb(0x1E, 0x88, 0xE5), frame.getPixel(150, 100));
	}

	@Test
	public void textEffectDownloadsAMissingFrameAndTheOfflineGridListsIt() throws Exception {
		ActGrid grid = start(true);
		awaitList();
		GridView gridView = grid.findViewById(R.id.gridView1);
		// Position 1 is green.jpg; green.png is not yet in the hidden folder, so TextEffect
		// fetches the full frame and saves it there.
		gridView.performItemClick(null, 1, 1);
		// Starts TextEffect from the intent the grid launched.
		Robolectric.buildActivity(TextEffect.class, shadowOf(grid).getNextStartedActivity()).setup();
		File saved = new File(hiddenFolder(), "green.png");
		waitFor(saved::exists);
		// Offline, the grid lists only the hidden folder, which now holds the saved frame.
		GridView offline = start(false).findViewById(R.id.gridView1);
		assertEquals(1, offline.getAdapter().getCount());
		assertEquals("green.png", ActGrid.PhotoList[0]);
	}

	@Test
	public void annotationDragsOnlyFromInsideTheIconAndTextTurnsRed() throws Exception {
		start(false);
		((Global) RuntimeEnvironment.getApplication()).setSelected_path("none.png");
		TextEffect effect = Robolectric.buildActivity(TextEffect.class).setup().get();
		AnnotationView annotation = effect.findViewById(R.id.annotation);
		// mX is private, so it is read by reflection.
		java.lang.reflect.Field mX = AnnotationView.class.getDeclaredField("mX");
		mX.setAccessible(true);
		// A drag from 60 to 80 leaves mX at 70; a later drag that starts at 10 leaves it
		// unchanged.
		touch(annotation, MotionEvent.ACTION_DOWN, 60);
		touch(annotation, MotionEvent.ACTION_MOVE, 80);
		touch(annotation, MotionEvent.ACTION_UP, 80);
		assertEquals(70f, mX.getFloat(annotation), 0f);
		touch(annotation, MotionEvent.ACTION_DOWN, 10);
		touch(annotation, MotionEvent.ACTION_MOVE, 30);
		assertEquals(70f, mX.getFloat(annotation), 0f);
		// The text button sets the static click flag and turns the shared paint red.
		effect.findViewById(R.id.text).performClick();
		assertTrue(AnnotationView.btnclicked);
		assertEquals(Color.RED, AnnotationView.mpaint.getColor());
	}

	private static void touch(View view, int action, float at) {
		// Both coordinates take the same value, with zero down and event times and no meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at, 0));
	}

	@Test
	public void infoButtonOpensTheMarketPage() {
		ActGrid grid = start(false);
		grid.findViewById(R.id.info).performClick();
		assertEquals("market://details?id=com.ps.navratriphotoframe2015",
				shadowOf(grid).getNextStartedActivity().getDataString());
	}

	@Test
	public void adsShowOnceLoaded() {
		ActGrid grid = start(false);
		// Runs the ads' posted load callbacks; afterwards the banner is visible and a log entry
		// under the InterstitialAd tag shows the full-screen ad was shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, grid.findViewById(R.id.adView).getVisibility());
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}
}
