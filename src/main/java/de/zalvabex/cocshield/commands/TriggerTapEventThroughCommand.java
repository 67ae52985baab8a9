/*
 * Taps the shield view's current position through the root shell, then reposts itself on its
 * Handler every 30 seconds until stop removes it. Touch-through on ShieldService stays on only
 * while a run is in progress.
 */
package de.zalvabex.cocshield.commands;

import android.graphics.Point;
import android.os.Handler;
import android.util.Log;

import de.zalvabex.cocshield.ShieldService;

import java.io.IOException;

public class TriggerTapEventThroughCommand implements Runnable {


	ShieldService shieldService;
	Handler mHandler;

	/**
	 * Trigger events through shieldview.
	 */
	public TriggerTapEventThroughCommand(ShieldService shieldService) {
		this.shieldService = shieldService;
		// new Handler() binds to the Looper of the thread that builds this object, so run executes
		// on that thread and construction needs a Looper there.
		this.mHandler = new Handler();
	}

	@Override
	public void run() {
		try {
			// Touch-through is switched on before the tap so the tap passes the shield view.
			shieldService.setTouchThrough(true);

			// remove callbacks
			mHandler.removeCallbacks(this);

			final Point position = shieldService.getShieldViewPosition();
			Log.d("COCSHIELD_LOG", "TriggerTapEventThroughCommand " + position.x + " " + position.y);

			Commands.simulateTapOnPoint(position.x, position.y);
			shieldService.showTracer();
		} catch (IOException e) {
			Log.d("COCSHIELD_LOG","IOException while trying to simulate tap. Probably device is not rooted.");
		} finally {
			// Reposting in finally keeps the 30-second cycle going after an IOException, and the
			// earlier removeCallbacks leaves only this one pending post.
			mHandler.postDelayed(this, 30 * 1000); // repost every 30 seconds
			shieldService.setTouchThrough(false);
		}
	}

	public void stop() {
		mHandler.removeCallbacks(this);
	}
}
