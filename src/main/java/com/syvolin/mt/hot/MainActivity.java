/*
 * Hosts the whole game in one AndEngine activity whose root scene stays fixed, and shows each
 * screen (loading, home, level choice, game) by swapping that root's child scene. Startup runs in
 * order: engine options, then the loading-screen resources, then the root scene. After that the
 * loading screen loads the rest, and its finish callback brings in the home scene. Each transition
 * follows one pattern: the outgoing scene's dismiss animation builds the next scene when it
 * starts, swaps the child and plays the incoming display animation when it ends, and some paths
 * recycle the old scene on the update thread. Home and level listeners route taps into these
 * transitions, while lifecycle hooks stop or resume music and pause a running game.
 */
package com.syvolin.mt.hot;

import android.content.Intent;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.adcenix.MoreAppsListActivity;
import com.jewels.glory.free.R;
import com.syvolin.mt.hot.audiomanager.AudioManager;
import com.syvolin.mt.hot.entity.MTAnimationScene;
import com.syvolin.mt.hot.manager.ResourceManager;
import com.syvolin.mt.hot.util.EntityRecycleUtil;
import com.syvolin.mt.hot.util.GameContants;
import com.syvolin.mt.hot.util.SNSUtil;
import com.syvolin.mt.hot.util.rating.RatingUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

import umeng.game.recommend.china.UmDataLoadManager;

/**
 *1、 创建引擎，加载资源；
 *2、 进入加载界面，加载游戏资源;
 *3、 游戏加载完毕后，进入主界面；
 *4、在主界面中选择相应的功能；
 *5、点击开始游戏，开始游戏；
 */

public class MainActivity extends SimpleLayoutGameActivity {
	/**
	 * Root scene handed to the engine; its child is the screen currently shown, and the back-key
	 * and pause checks both read that child.
	 */
	public 	Scene mMainScene;	
	private LoadingScene mLoadingScene;
	private HomeScene mHomeScene;
	/**
	 * Replaced each time a game starts; the previous instance is recycled only on the path from
	 * the game back to home.
	 */
	public 	GameScene  mGameScene;
	/**
	 * Built anew on each visit to level choice, and recycled when leaving it either for a game or
	 * back to home.
	 */
	public  LevelScene mLevelScene;
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers the fixed design size from GameContants, and the fill policy stretches
		// it to the screen whatever the device's aspect ratio.
		Camera camera = new Camera(0, 0, GameContants.CAMERA_WIDTH, GameContants.CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		camera.setZClippingPlanes(-100, 100);
		return engineOptions;
	}

	/**
	 * 加载加载界面以及部分加载动画的资源
	 */
	@Override
	protected void onCreateResources() {
		// Constants are set up before the loading-screen resources and the LoadingScene, which are
		// built right after.
		GameContants.initContants(this);
		ResourceManager.getInstance().mLoadingSceneResource.loadResource();
		mLoadingScene = new LoadingScene(this);
	}

	@Override
	protected Scene onCreateScene() {
		this.mMainScene = new Scene();
		mLoadingScene.createScene();
		// The loading screen is the first child, so it is what back-key and pause handling see
		// until loading finishes.
		mMainScene.setChildScene(mLoadingScene);
		// Loading the remaining game resources is posted to the UI thread rather than run inline
		// here.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//加载游戏资源
				mLoadingScene.loadResource();
			}
		});
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				RatingUtil util = new RatingUtil(MainActivity.this);
				util.rating();
			}
		});
		// Push, recommendation, error-report and update-check services start once the loading
		// screen is in place.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// setting debug
				JPushInterface.setDebugMode(false);
				JPushInterface.init(MainActivity.this);
				UmDataLoadManager.getInstance().recommendApps(MainActivity.this);
				MobclickAgent.onError(MainActivity.this);
				UmengUpdateAgent.update(MainActivity.this);
			}
		});

		// onFinishLoading of this listener is the only path from the loading screen to the home
		// screen.
		mLoadingScene.setMTLoadingListener(mLoadingListener);
		return mMainScene;
	}
	private final LoadingScene.MTLoadingListener mLoadingListener=new LoadingScene.MTLoadingListener() {
		@Override
		public void onStartLoading() {
		}
		@Override
		public void onFinishLoading() {
			// The switch to home is posted to the UI thread, while background music starts at once
			// on whichever thread delivered the callback.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showMainSceneFromLoadingScene();
				}
			});
			AudioManager.getInstance().playBackgroundSound();
		}
	};

	@Override
	protected synchronized void onResume() {
		super.onResume();
		// Music resumes only once the home scene exists and is not mid-animation; during loading
		// or an animation it stays off. If the static activity reference was cleared, constants
		// are rebuilt before audio is used.
		if(mHomeScene!=null&&!mHomeScene.isPlayingAnimation()) {
			if (GameContants.sMainActivity == null) {
				GameContants.initContants(this);
			}
			AudioManager.getInstance().playBackgroundSound();
		}
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// When the static activity reference is gone, constants are rebuilt instead of stopping
		// the music; otherwise the music stops.
		if (GameContants.sMainActivity == null) {
			GameContants.initContants(this);
		} else {
			AudioManager.getInstance().stopBackgroundSound();

		}
		// A game that is on screen, not animating and not already paused gets its pause dialog, so
		// returning to the app lands on a paused game.
		if (mGameScene != null && mMainScene.getChildScene().equals(mGameScene)
				&& !mGameScene.isPlayingAnimation()&&!mGameScene.isGamePause()) {

				mGameScene.showPauseDialog();
		}

		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press plays the button sound, including keys passed on to the default
		// handling.
		AudioManager.getInstance().playGameEffectSound(ResourceManager.getInstance().mAudioResource.mButton);
		// Back is handed to whichever child scene is showing, which is cast to MTAnimationScene;
		// that scene's return value decides whether the event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK&&mMainScene!=null){
			return ((MTAnimationScene) mMainScene.getChildScene()).onKeyDown(keyCode,event);
		}
		return super.onKeyDown(keyCode,event);
	}
	@Override
	public synchronized void onGameDestroyed() {
		super.onGameDestroyed();
		// Scene cleanup is posted to the update thread, then garbage collection is requested and
		// the process exits.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mLoadingScene.recycle();
				mHomeScene.recycle();
				EntityRecycleUtil.recycleEntity(mHomeScene);
				EntityRecycleUtil.recycleEntity(mLoadingScene);
			}
		});
		System.gc();
		System.exit(0);
	}
	/**
	 * Action IDs from the home scene: 0 opens level choice, 3 opens the more-apps list, 4 shares
	 * via SNSUtil, and 5 and 6 start a game at level 1 in mode 1 or mode 2; any other ID does
	 * nothing.
	 */
	private final HomeScene.OnHomeActionListener mHomeActionListener=new HomeScene.OnHomeActionListener() {
		@Override
		public void onHomeActionClick(int actionID) {
			switch (actionID) {
				case 0:
					   showLevelChooseSceneFromMainScene();
					break;
				case 3:
					MainActivity.this.startActivity(new Intent(MainActivity.this,MoreAppsListActivity.class));
					break;
				case 4:
					SNSUtil.share(GameContants.sMainActivity,"A Amazing game for you!","Hi,Sweetie,I am enjoying a amazing game named \"Tic Tac Toe Graffiti\"!It's so wonderful,you can't miss it!Please join me!You can search \"com.syvolin.mt.hot\" to get it!");
					break;
				case 5:
				    showGameSceneFromMainScene(1, 1);
					break;
				case 6:
					 showGameSceneFromMainScene(2, 1);
					break;
				default:
					break;
			}
		}
	};
	/**
	 * The home scene is created when the loading screen's dismiss animation starts and is shown
	 * when it ends. The home action listener is attached only here, so the one home instance keeps
	 * it for every later return.
	 */
	private void showMainSceneFromLoadingScene(){
	mLoadingScene.startSwitchSceneDismissAnimation(new MTAnimationScene.MTSceneChangeAnimationListener() {
		@Override
		public void onSceneChangeAnimationStart() {
			mHomeScene = new HomeScene(MainActivity.this);
			mHomeScene.createScene();
		}
		@Override
		public void onSceneChangeAnimationEnd() {
			mMainScene.setChildScene(mHomeScene);
			mHomeScene.setOnHomeActionListener(MainActivity.this.mHomeActionListener);
			mHomeScene.startSwitchSceneDisplayAnimation(null);
		}
	});
}
	/**
	 * Returns from a game to the existing home scene and refreshes its audio state while the game
	 * animates out. Recycling of the game scene is posted to the update thread only after home has
	 * replaced it as the child.
	 */
	public void showMainSceneFromGameScene(){
		mGameScene.startSwitchSceneDismissAnimation(new MTAnimationScene.MTSceneChangeAnimationListener() {
			@Override
			public void onSceneChangeAnimationStart() {
				mHomeScene.refreshGameAudioState();
			}
			@Override
			public void onSceneChangeAnimationEnd() {
				mMainScene.setChildScene(mHomeScene);
				mHomeScene.startSwitchSceneDisplayAnimation(null);
				MainActivity.this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						mGameScene.recycle();
						EntityRecycleUtil.release(mGameScene);
					}
				});
			}
		});
	}

	/**
	 * Starts a game straight from home; the home scene is kept, not recycled, and startGame waits
	 * until the game's display animation ends. For example, action 6 leads to createScene(2, 1).
	 */
	public void showGameSceneFromMainScene(final int gameMode, final int level) {
		mHomeScene.startSwitchSceneDismissAnimation(new MTAnimationScene.MTSceneChangeAnimationListener() {
			@Override
			public void onSceneChangeAnimationStart() {
				mGameScene = new GameScene(MainActivity.this);
				mGameScene.createScene(gameMode,level);
			}
			@Override
			public void onSceneChangeAnimationEnd() {
				mMainScene.setChildScene(mGameScene);
				mGameScene.startSwitchSceneDisplayAnimation(new MTAnimationScene.MTSceneChangeAnimationListener() {

					@Override
					public void onSceneChangeAnimationStart() {

					}

					@Override
					public void onSceneChangeAnimationEnd() {
						mGameScene.startGame();
					}
				});
			}
		});
	}
	/**
	 * Level choice always starts mode 0 at the chosen level index, and recycling of the level
	 * scene is posted to the update thread as the game scene is swapped in.
	 */
	public void showGameSceneFromLevelScene(final int levelIndex) {
		mLevelScene.startSwitchSceneDismissAnimation(new MTAnimationScene.MTSceneChangeAnimationListener() {
			@Override
			public void onSceneChangeAnimationStart() {
					mGameScene = new GameScene(MainActivity.this);
					mGameScene.createScene(0, levelIndex);
			}
			@Override
			public void onSceneChangeAnimationEnd() {
				MainActivity.this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						mLevelScene.recycle();
						EntityRecycleUtil.release(mLevelScene);
					}
				});
				mMainScene.setChildScene(mGameScene);
				mGameScene.startSwitchSceneDisplayAnimation(new MTAnimationScene.MTSceneChangeAnimationListener() {

					@Override
					public void onSceneChangeAnimationStart() {

					}

					@Override
					public void onSceneChangeAnimationEnd() {
						mGameScene.startGame();
					}
				});
			}
		});
	}
	/**
	 * Builds a fresh level scene and hooks up its selection callback, which leads to
	 * showGameSceneFromLevelScene.
	 */
	public void showLevelChooseSceneFromMainScene(){
		mHomeScene.startSwitchSceneDismissAnimation(new MTAnimationScene.MTSceneChangeAnimationListener() {
			@Override
			public void onSceneChangeAnimationStart() {
				mLevelScene = new LevelScene(MainActivity.this);
				mLevelScene.createScene();
				mLevelScene.setOnGameLevelSelectedListener(mGameLevelSelectedListener);
			}
			@Override
			public void onSceneChangeAnimationEnd() {
				mMainScene.setChildScene(mLevelScene);
				mLevelScene.startSwitchSceneDisplayAnimation(null);
			}
		});
	}
	private final LevelScene.OnGameLevelSelectedListener mGameLevelSelectedListener=new LevelScene.OnGameLevelSelectedListener() {
		@Override
		public void onGameLevelSelected(int levelIndex) {
			MainActivity.this.showGameSceneFromLevelScene(levelIndex);
		}
	};
	//从LevelScene回到HomeScene中
	public void showMainSceneFromMainLevelChooseScene(){
		// Goes back to the existing home scene; the level scene is recycled on the update thread
		// after the swap, so the next visit builds a new one.
		mLevelScene.startSwitchSceneDismissAnimation(new MTAnimationScene.MTSceneChangeAnimationListener() {
			@Override
			public void onSceneChangeAnimationStart() {
			}
			@Override
			public void onSceneChangeAnimationEnd() {
				mMainScene.setChildScene(mHomeScene);
				mHomeScene.startSwitchSceneDisplayAnimation(null);
				MainActivity.this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						mLevelScene.recycle();
						EntityRecycleUtil.release(mLevelScene);
					}
				});
			}
		});
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	/**
	 * The engine renders into this view from the activity_main layout.
	 */
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}
}
