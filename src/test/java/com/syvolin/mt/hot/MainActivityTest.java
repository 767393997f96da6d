/*
 * Drives the real MainActivity under Robolectric: the stub Engine ticks on the main looper, so
 * settle idles it for a second to let fades and posted work finish. Taps go to the render view
 * scaled from camera points, the board is read from GameScene's children, status first then nine
 * cells, and the rating and push tests read the dialogs, toasts and notifications Robolectric
 * records.
 */
package com.syvolin.mt.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.adcenix.MoreAppsListActivity;
import com.jewels.glory.free.R;
import com.syvolin.mt.hot.manager.ResourceManager;
import com.syvolin.mt.hot.util.rating.RatingUtil;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import umeng.game.recommend.Umeng_Game_RecommendActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> mController;
	private MainActivity mActivity;

	@Before
	public void launch() {
		mController = Robolectric.buildActivity(MainActivity.class).setup();
		mActivity = mController.get();
	}

	/**
	 * One second covers a 0.3 s fade; the stub Engine's 16 ms ticks run on the looper during it.
	 */
	private static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static boolean musicPlays() {
		return ResourceManager.getInstance().mAudioResource.mBackgroundMusic.isPlaying();
	}

	private Entity shown() {
		return mActivity.mMainScene.getChildScene();
	}

	private static String label(Entity button) {
		return ((Text) button.getChildByIndex(0)).getText().toString();
	}

	// Touches the screen at a point of the 480x800 camera.
	private void tap(float x, float y) {
		View view = mActivity.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		// Action 0 is ACTION_DOWN, the only action the buttons react to; the point is scaled from
		// the 480x800 camera to the view's pixel size.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
		settle();
	}

	private void back() {
		mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		settle();
	}

	// Home's buttons from the top: 0 one player, 1 two players, 2 levels, 3 more apps, 4 share, 5 audio.
	private void home(int button) {
		settle();
		// Home buttons sit at y 150 + i*100 and are 80 high, so 190 + i*100 hits each centre;
		// button 5, at 690, is the audio button placed at 650.
		tap(240, 190 + button * 100);
	}

	private void play(int... cells) {
		for (int cell : cells) {
			// Cell i spans x 60 + (i%3)*120 and y 200 + (i/3)*120 at 110 square, so this taps its
			// centre, 55 in.
			tap(115 + cell % 3 * 120, 255 + cell / 3 * 120);
		}
	}

	private String board() {
		String board = "";
		for (int i = 1; i <= 9; i++) {
			String mark = label(mActivity.mGameScene.getChildByIndex(i));
			board += mark.isEmpty() ? "." : mark;
		}
		return board + " " + ((Text) mActivity.mGameScene.getChildByIndex(0)).getText();
	}

	private Intent started() {
		settle();
		return shadowOf(mActivity.getApplication()).getNextStartedActivity();
	}

	@Test
	public void launchLoadsThenShowsHomeWithMusic() {
		assertTrue(shown() instanceof LoadingScene);
		settle();
		assertTrue(shown() instanceof HomeScene);
		assertTrue(musicPlays());
		mController.pause();
		assertFalse(musicPlays());
		mController.resume();
		assertTrue(musicPlays());
	}

	@Test
	public void levelsOpenAndBackReturnsHome() {
		home(2);
		LevelScene levelScene = mActivity.mLevelScene;
		assertEquals(levelScene, shown());
		back();
		assertTrue(shown() instanceof HomeScene);
		assertTrue(levelScene.isDisposed());
		back();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void homeActionsReachTheirResults() {
		home(3);
		assertEquals(MoreAppsListActivity.class.getName(), started().getComponent().getClassName());
		home(4);
		// The chooser intent carries the share intent in EXTRA_INTENT.
		Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Tic Tac Toe Graffiti"));
		home(0);
		play(4);
		// With one player the computer answers at once, so after X takes the centre one O is on
		// the board and it is X's turn again.
		assertTrue(board(), board().matches("[.X]*O[.X]* X's turn"));
	}

	@Test
	public void audioButtonSwitchesMusic() {
		home(5);
		assertFalse(musicPlays());
		assertEquals("Audio: Off", label(shown().getChildByIndex(5)));
		home(5);
		assertTrue(musicPlays());
	}

	@Test
	public void twoPlayersWinDrawAndTakenCells() {
		home(1);
		// The second tap on cell 0 hits a taken cell and is ignored, so the turn stays with O.
		play(0, 0);
		assertEquals("X........ O's turn", board());
		play(3, 1, 4, 2);
		assertEquals("XXXOO.... X wins", board());
		// The first tap only restarts the finished round; the nine after it fill the board with no
		// line, giving a draw.
		play(5, 0, 1, 2, 4, 3, 5, 7, 6, 8);
		assertEquals("XOXXOOOXX Draw", board());
	}

	@Test
	public void levelThreeWinsBeforeBlockingThenBlocks() {
		home(2);
		// y 555 is inside the Level 3 button, which spans 510 to 590.
		tap(240, 555);
		// Traced: X 4, O takes corner 0; X 8, O takes corner 2; X 6 threatens 7, but O completes
		// 0-1-2 first.
		play(4, 8, 6);
		assertEquals("OOO.X.X.X O wins", board());
		// After the restart tap, X 0 gets O in the centre and X 1 gets O blocking at 2.
		play(5, 0, 1);
		assertEquals("XXO.O.... X's turn", board());
	}

	@Test
	public void pauseDialogOnPauseAndHome() {
		home(1);
		play(0);
		// After a pause and resume the pause dialog is expected up; as a child scene it keeps the
		// tap on cell 6 off the board.
		mController.pause().resume();
		assertTrue(mActivity.mGameScene.isGamePause());
		play(6);
		assertEquals("X........ O's turn", board());
		back();
		assertFalse(mActivity.mGameScene.isGamePause());
		back();
		// y 400 hits the pause dialog's audio button, 360 to 440; y 520 hits Home, 480 to 560.
		tap(240, 400);
		assertFalse(musicPlays());
		GameScene gameScene = mActivity.mGameScene;
		tap(240, 520);
		assertTrue(shown() instanceof HomeScene);
		assertTrue(gameScene.isDisposed());
		assertEquals("Audio: Off", label(shown().getChildByIndex(5)));
	}

	// Launches again; returns the rating prompt if it shows.
	private AlertDialog relaunch(int times) {
		for (int i = 0; i < times; i++) {
			mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
		}
		return prompt();
	}

	private static AlertDialog prompt() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		settle();
	}

	@Test
	public void ratingPromptsOnFifthLaunchAndStopsAfterFourPostponements() {
		// The launch in launch() plus three more make four, with no prompt; the fifth shows it.
		assertNull(relaunch(3));
		AlertDialog dialog = relaunch(1);
		assertEquals("Rating Me", shadowOf(dialog).getTitle());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		int prompts = 1;
		// Calls rating directly for runs 6 to 40, postponing each prompt with the negative button;
		// four prompts in all are expected, the first included.
		for (int run = 6; run <= 40; run++) {
			new RatingUtil(mActivity).rating();
			if ((dialog = prompt()) != null) {
				prompts++;
				click(dialog, AlertDialog.BUTTON_NEGATIVE);
			}
		}
		assertEquals(4, prompts);
	}

	@Test
	public void rateOpensMarketAndNeverPromptsAgain() {
		click(relaunch(4), AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.jewels.glory.free", started().getDataString());
		for (int i = 0; i < 10; i++) {
			new RatingUtil(mActivity).rating();
		}
		assertNull(prompt());
	}

	@Test
	public void rateWithoutMarketShowsToast() {
		// With activity checks on, starting an activity nothing resolves throws
		// ActivityNotFoundException, as on a device with no market app.
		shadowOf(mActivity.getApplication()).checkActivities(true);
		click(relaunch(4), AlertDialog.BUTTON_POSITIVE);
		assertEquals("No Market Client", ShadowToast.getTextOfLatestToast());
	}

	// Sends a JPush custom message; returns the recommendation it posts, if any.
	private Notification push(String fields) {
		String extra = "{recommendMessage:'Try it'," + fields + "}";
		mActivity.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, extra));
		settle();
		return shadowOf(mActivity.getSystemService(NotificationManager.class)).getNotification(123456789);
	}

	@Test
	public void pushPostsRecommendationWhoseTapOpensMarket() throws Exception {
		// No title, or the app's own package, posts nothing; only the third push is expected to
		// show.
		assertNull(push("recommendPackage:'com.other.game'"));
		assertNull(push("recommendPackage:'com.jewels.glory.free',recommendTitle:'New'"));
		Notification notification = push("recommendPackage:'com.other.game',recommendTitle:'New'");
		assertEquals("New", shadowOf(notification).getContentTitle());
		notification.contentIntent.send();
		assertEquals("market://details?id=com.other.game", started().getDataString());
	}

	@Test
	public void recommendActivityShowsLayoutAndHandsItselfOver() {
		assertTrue(Robolectric.setupActivity(Umeng_Game_RecommendActivity.class).findViewById(R.id.xmllayoutexample_rendersurfaceview) instanceof View);
		assertEquals(Umeng_Game_RecommendActivity.class.getName(), ShadowLog.getLogsForTag("UmDataLoadManager").get(1).msg);
	}
}
