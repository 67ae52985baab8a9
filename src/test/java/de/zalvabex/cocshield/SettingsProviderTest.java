/*
 * Checks each typed getter and setter of the settings store against a real application context,
 * first on missing keys and then after writing.
 */
package de.zalvabex.cocshield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.zalvabex.cocshield.utils.SettingsProvider;

@RunWith(RobolectricTestRunner.class)
public class SettingsProviderTest {

	@Test
	public void typedValuesAndDefaults() {
		SettingsProvider settings = SettingsProvider.initSettings(RuntimeEnvironment.getApplication());

		// Missing keys give empty, false or zero unless a default is passed.
		assertEquals("", settings.getString("test_string"));
		assertEquals("default", settings.getString("test_string", "default"));
		assertFalse(settings.getBoolean("test_boolean"));
		assertTrue(settings.getBoolean("test_boolean", true));
		assertEquals(0, settings.getInt("test_int"));
		assertEquals(7, settings.getInt("test_int", 7));
		assertEquals(0L, settings.getLong("test_long"));
		assertEquals(7L, settings.getLong("test_long", 7L));

		settings.setString("test_string", "value");
		settings.setBoolean("test_boolean", true);
		settings.setInt("test_int", 42);
		// A value past the int range, so a long stored as an int would not read back.
		settings.setLong("test_long", 1L << 40);
		// Passing a default again shows that a stored value wins over it.
		assertEquals("value", settings.getString("test_string", "default"));
		assertTrue(settings.getBoolean("test_boolean"));
		assertEquals(42, settings.getInt("test_int", 7));
		assertEquals(1L << 40, settings.getLong("test_long"));
	}
}
