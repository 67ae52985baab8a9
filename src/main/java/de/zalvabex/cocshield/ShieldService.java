/*
 * Keeps a draggable 48 dp square floating over other apps and drives the tap-through commands from
 * it. onCreate centres and attaches the window, then starts the repeating command, which onDestroy
 * stops before removing the window. Touches move the window by rewriting the shared params, which
 * also hold the position that getShieldViewPosition reports.
 */
package de.zalvabex.cocshield;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import de.zalvabex.cocshield.commands.TriggerTapEventThroughCommand;
import de.zalvabex.cocshield.commands.TriggerTapEventThroughCommandOnce;
import de.zalvabex.cocshield.utils.Utils;

/**
 * Floats the shield view over other apps and taps through it at its centre every 30 seconds.
 * The shield view sits in a container, so the container is the window's root view.
 */
public class ShieldService extends Service implements View.OnTouchListener {

	WindowManager windowManager;
	WindowManager.LayoutParams params;
	FrameLayout container;
	View shieldView;
	TriggerTapEventThroughCommand triggerTapEventThroughCommand;

	/**
	 * Raw screen point of the last down touch and the window position at that moment; a drag adds
	 * the finger's travel to that start position.
	 */
	int downX, downY, startX, startY;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int size = Utils.dpToPixels(48, getResources());
		Point screenSize = Utils.getScreenSize(this);

		params = new WindowManager.LayoutParams(size, size, WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.TOP | Gravity.LEFT;
		// Gravity TOP|LEFT makes x and y offsets from the top-left corner, so this centres the
		// square: on a 320 x 470 px screen with a 48 px square, x = 136 and y = 211.
		params.x = (screenSize.x - size) / 2;
		params.y = (screenSize.y - size) / 2;

		shieldView = new View(this);
		shieldView.setBackgroundColor(0xA0D03030);
		shieldView.setOnTouchListener(this);
		container = new FrameLayout(this);
		container.addView(shieldView, size, size);
		windowManager.addView(container, params);

		triggerTapEventThroughCommand = new TriggerTapEventThroughCommand(this);
		triggerTapEventThroughCommand.run();
	}

	@Override
	public void onDestroy() {
		triggerTapEventThroughCommand.stop();
		windowManager.removeView(container);
		super.onDestroy();
	}

	/**
	 * Down vibrates and scales the shield up, moving drags it, up scales it down. A touch that
	 * did not move the shield taps through once.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) event.getRawX();
				downY = (int) event.getRawY();
				startX = params.x;
				startY = params.y;
				Utils.vibrate(this);
				Utils.animateScaleUp(shieldView, this);
				return true;
			case MotionEvent.ACTION_MOVE:
				// With the down touch at 100 100 and the window at 136 211, a finger at 150 120
				// puts the window at 186 231.
				params.x = startX + (int) event.getRawX() - downX;
				params.y = startY + (int) event.getRawY() - downY;
				windowManager.updateViewLayout(container, params);
				return true;
			case MotionEvent.ACTION_UP:
				Utils.animateScaleDown(shieldView, this);
				// Any touch that ends where it began counts as a tap, including a drag that
				// returns to its start.
				if (params.x == startX && params.y == startY) {
					new TriggerTapEventThroughCommandOnce(this).run();
				}
				return true;
		}
		return false;
	}

	public void setTouchThrough(boolean touchThrough) {
		if (touchThrough) {
			// FLAG_NOT_TOUCHABLE lets touches pass to the window below; the changed flags take
			// effect only through updateViewLayout.
			params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		} else {
			params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		}
		windowManager.updateViewLayout(container, params);
	}

	/**
	 * @return the shield view's centre in screen pixels
	 */
	public Point getShieldViewPosition() {
		// Uses the layout size rather than the view's, so a scale animation does not shift it; at
		// 186 231 with 48 px this gives 210 255.
		return new Point(params.x + params.width / 2, params.y + params.height / 2);
	}

	public void showTracer() {
		Utils.animateScaleUpAndDown(shieldView, this);
	}
}
