package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's RenderSurfaceView: hands touches to the scene in camera space. */
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		final Camera camera = mEngine.getCamera();
		// Only scaled by size; AndEngine's camera conversion also applies the camera's position.
		return mEngine.getScene().onSceneTouchEvent(new TouchEvent(pEvent.getX() * camera.getWidth() / getWidth(), pEvent.getY() * camera.getHeight() / getHeight(), pEvent.getActionMasked()));
	}
}
