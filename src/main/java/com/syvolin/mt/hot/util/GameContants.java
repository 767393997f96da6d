package com.syvolin.mt.hot.util;

import com.syvolin.mt.hot.MainActivity;

/** The running activity and the camera's fixed size, shared by every scene. */
public class GameContants {
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	public static MainActivity sMainActivity;

	public static void initContants(MainActivity pMainActivity) {
		sMainActivity = pMainActivity;
	}
}
