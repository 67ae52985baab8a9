/*
 * Builds the launcher screen from two checks: the tutorial flag, which is read and then cleared,
 * and the root check, which gates the shield toggle. The buttons then start or stop ShieldService,
 * or open outside pages through Utils.
 */
package de.zalvabex.cocshield;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.zalvabex.cocshield.commands.Commands;
import de.zalvabex.cocshield.utils.SettingsProvider;
import de.zalvabex.cocshield.utils.Utils;

/**
 * The launcher screen: the tutorial on the first start, the shield's start/stop button and the
 * two links. Without root the start/stop button is disabled and "How to root" shows.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		SettingsProvider settings = SettingsProvider.initSettings(this);
		if (!settings.getBoolean(SettingsProvider.SHOW_TUTORIAL, true)) {
			findViewById(R.id.tutorial).setVisibility(View.GONE);
		}
		// Written after reading, so only the very first launch shows the tutorial.
		settings.setBoolean(SettingsProvider.SHOW_TUTORIAL, false);

		boolean rooted = Commands.isRootedOrDebug();
		findViewById(R.id.start_stop).setEnabled(rooted);
		findViewById(R.id.how_to_root).setVisibility(rooted ? View.GONE : View.VISIBLE);
	}

	public void onStartStopClick(View view) {
		Intent intent = new Intent(this, ShieldService.class);
		// stopService gives false when the service was not running, so the one button toggles the
		// shield.
		if (!stopService(intent)) {
			startService(intent);
		}
	}

	public void onHowToRootClick(View view) {
		Utils.openExternalHowtoUrl(this);
	}

	public void onCreditsClick(View view) {
		Utils.openExternalCreditsUrl(this);
	}
}
