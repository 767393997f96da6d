package com.syvolin.mt.hot;

import android.view.KeyEvent;

import com.syvolin.mt.hot.entity.MTAnimationScene;
import com.syvolin.mt.hot.manager.ResourceManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;

import java.util.Random;

/**
 * Tic-tac-toe: in mode 2 two players take turns; in modes 0 and 1 the computer answers as O. The
 * pause dialog is a child scene, so the board takes no touches while it shows.
 */
public class GameScene extends MTAnimationScene {
	private static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
	// The centre, then the corners.
	private static final int[] PREFERRED_CELLS = {4, 0, 2, 6, 8};
	// Cells report 0 to 8.
	private static final int ACTION_RESUME = 9;
	private static final int ACTION_AUDIO = 10;
	private static final int ACTION_HOME = 11;
	private final Rectangle[] mCells = new Rectangle[9];
	private final char[] mBoard = new char[9];
	private final Random mRandom = new Random();
	private int mGameMode;
	private int mLevel;
	private char mTurn;
	private boolean mRoundOver;
	private Text mStatusText;
	private Scene mPauseScene;
	private Rectangle mAudioButton;

	public GameScene(MainActivity mainActivity) {
		super(mainActivity);
	}

	public void createScene(int gameMode, int level) {
		mGameMode = gameMode;
		mLevel = level;
		mStatusText = new Text(60, 80, ResourceManager.getInstance().mLoadingSceneResource.mFont, "", 16, mMainActivity.getVertexBufferObjectManager());
		attachChild(mStatusText);
		for (int i = 0; i < 9; i++) {
			mCells[i] = createButton(this, 60 + i % 3 * 120, 200 + i / 3 * 120, 110, 110, "", i);
			setMark(i, (char) 0);
		}
		mPauseScene = new Scene();
		createButton(mPauseScene, 120, 240, 240, 80, "Resume", ACTION_RESUME);
		mAudioButton = createButton(mPauseScene, 120, 360, 240, 80, "", ACTION_AUDIO);
		createButton(mPauseScene, 120, 480, 240, 80, "Home", ACTION_HOME);
	}

	// Clears the board; X moves first.
	public void startGame() {
		for (int i = 0; i < 9; i++) {
			setMark(i, (char) 0);
		}
		mTurn = 'X';
		mRoundOver = false;
		mStatusText.setText("X's turn");
	}

	public boolean isGamePause() {
		return getChildScene() != null;
	}

	public void showPauseDialog() {
		refreshAudioButton(mAudioButton, false);
		setChildScene(mPauseScene);
	}

	@Override
	protected void onButtonClick(int actionID) {
		if (actionID == ACTION_RESUME) {
			clearChildScene();
		} else if (actionID == ACTION_AUDIO) {
			refreshAudioButton(mAudioButton, true);
		} else if (actionID == ACTION_HOME) {
			clearChildScene();
			mMainActivity.showMainSceneFromGameScene();
		} else if (mRoundOver) {
			startGame();
		} else if (mBoard[actionID] == 0) {
			play(actionID);
			if (!mRoundOver && mGameMode != 2) {
				play(computerMove());
			}
		}
	}

	private void play(int cell) {
		setMark(cell, mTurn);
		mRoundOver = true;
		if (findCell(mTurn, 3) >= 0) {
			mStatusText.setText(mTurn + " wins");
		} else if (new String(mBoard).indexOf(0) < 0) {
			mStatusText.setText("Draw");
		} else {
			mRoundOver = false;
			mTurn = mTurn == 'X' ? 'O' : 'X';
			mStatusText.setText(mTurn + "'s turn");
		}
	}

	// Level 1 plays at random; 2 also wins, else blocks; 3 then prefers the centre and corners.
	private int computerMove() {
		int cell = mLevel < 2 ? -1 : findCell('O', 2);
		if (cell < 0 && mLevel >= 2) {
			cell = findCell('X', 2);
		}
		for (int i = 0; cell < 0 && mLevel >= 3 && i < PREFERRED_CELLS.length; i++) {
			if (mBoard[PREFERRED_CELLS[i]] == 0) {
				cell = PREFERRED_CELLS[i];
			}
		}
		while (cell < 0 || mBoard[cell] != 0) {
			cell = mRandom.nextInt(9);
		}
		return cell;
	}

	// Count 2: the free cell of a line holding two of mark. Count 3: a cell of a full line.
	private int findCell(char mark, int count) {
		for (int[] line : LINES) {
			int marks = 0;
			int free = count == 3 ? line[0] : -1;
			for (int cell : line) {
				if (mBoard[cell] == mark) {
					marks++;
				} else if (mBoard[cell] == 0) {
					free = cell;
				}
			}
			if (marks == count && free >= 0) {
				return free;
			}
		}
		return -1;
	}

	// X red, O green, a free cell dark grey.
	private void setMark(int cell, char mark) {
		mBoard[cell] = mark;
		((Text) mCells[cell].getChildByIndex(0)).setText(mark == 0 ? "" : String.valueOf(mark));
		mCells[cell].setColor(mark == 'X' ? 0.8f : 0.2f, mark == 'O' ? 0.6f : 0.2f, 0.2f);
	}

	// Back opens the pause dialog, or closes it.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (isGamePause()) {
			clearChildScene();
		} else if (!isPlayingAnimation()) {
			showPauseDialog();
		}
		return true;
	}
}
