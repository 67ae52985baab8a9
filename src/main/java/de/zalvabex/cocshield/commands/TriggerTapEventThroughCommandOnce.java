/*
 * Runs one root-shell tap at the shield view's current position and shows the tracer if the tap
 * succeeds; it never reposts itself.
 */
package de.zalvabex.cocshield.commands;

import android.graphics.Point;
import android.os.Handler;
import android.util.Log;

import de.zalvabex.cocshield.ShieldService;

import java.io.IOException;

public class TriggerTapEventThroughCommandOnce implements Runnable {

    ShieldService shieldService;
	Handler mHandler;

	/**
	 * Trigger events through shieldview.
	 */
	public TriggerTapEventThroughCommandOnce(ShieldService shieldService) {
        this.shieldService = shieldService;
		this.mHandler = new Handler();
	}

	@Override
	public void run() {
		try {
			// Touch-through is on only around the tap.
			shieldService.setTouchThrough(true);

			final Point position = shieldService.getShieldViewPosition();
			Log.d("COCSHIELD_LOG", "TriggerTapEventThroughCommand " + position.x + " " + position.y);

			Commands.simulateTapOnPoint(position.x, position.y);
			shieldService.showTracer();
		} catch (IOException e) {
			// The IOException is only logged, so the tracer is skipped and the caller sees no
			// error.
			Log.d("COCSHIELD_LOG","IOException while trying to simulate tap. Probably device is not rooted.");
		} finally {
			// Because this runs in finally, touch-through is also reset when the tap fails.
			shieldService.setTouchThrough(false);
		}
	}
}
