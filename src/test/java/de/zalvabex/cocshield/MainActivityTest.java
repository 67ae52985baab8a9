/*
 * Drives MainActivity through Robolectric, with each test building a fresh resumed activity and
 * clicking its views. Started services and activities are read back from the activity's shadow,
 * where each read takes the next recorded intent.
 */
package de.zalvabex.cocshield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import de.zalvabex.cocshield.utils.SettingsProvider;

/**
 * The app's start: MainActivity as the launcher opens it. This machine has root (su).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void showsTutorialOnFirstStartOnly() throws Exception {
		// The settings singleton outlives a test: forget it, as a new app process would.
		Field settingsProvider = SettingsProvider.class.getDeclaredField("settingsProvider");
		settingsProvider.setAccessible(true);
		// Relies on the private static field keeping exactly this name.
		settingsProvider.set(null, null);

		assertEquals(View.VISIBLE, start().findViewById(R.id.tutorial).getVisibility());
		// The first start cleared the stored flag, so this second activity hides the tutorial.
		assertEquals(View.GONE, start().findViewById(R.id.tutorial).getVisibility());
	}

	@Test
	public void rootedEnablesStartStopAndHidesHowToRoot() {
		MainActivity activity = start();
		// Holds only while the root check passes on the machine running the tests.
		assertTrue(activity.findViewById(R.id.start_stop).isEnabled());
		assertEquals(View.GONE, activity.findViewById(R.id.how_to_root).getVisibility());
	}

	@Test
	public void startStopButtonStartsThenStopsShieldService() {
		MainActivity activity = start();
		activity.findViewById(R.id.start_stop).performClick();
		// The first click starts the service; the second finds it running and stops it.
		activity.findViewById(R.id.start_stop).performClick();

		ShadowActivity shadow = shadowOf(activity);
		assertEquals(ShieldService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		// Null shows that the second click started nothing.
		assertNull(shadow.getNextStartedService());
	}

	@Test
	public void linksOpenTheirUrls() {
		MainActivity activity = start();
		assertOpensView(activity, R.id.credits, R.string.credits_url);
		assertOpensView(activity, R.id.how_to_root, R.string.root_howto_url);
	}

	private void assertOpensView(MainActivity activity, int button, int url) {
		// Clicks in order, each check taking the intent its own click just started.
		activity.findViewById(button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(url), intent.getDataString());
	}
}
