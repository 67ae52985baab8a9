package de.zalvabex.cocshield.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Provides access to the applications settings.
 */
public class SettingsProvider {

  public static final String SHOW_TUTORIAL = "show_tutorial";
  private SharedPreferences preferences;

  private static final String TAG = "SettingsProvider";

  /**
   * Process-wide singleton. It stays null until initSettings runs, so i() returns null before
   * then.
   */
  private static SettingsProvider settingsProvider = null;

  /**
   * Constructor
   *
   * @param ctx
   */
  private SettingsProvider(Context ctx) {
    // Uses the app-wide default preferences file, so these keys share one namespace with any other
    // default-preference users.
    preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
  }

  /**
   * Call this to init settings.
   *
   * @param aCtx
   */
  public static SettingsProvider initSettings(Context aCtx) {
    // Only the first context is kept. Later calls return the existing instance and ignore their
    // argument.
    if (null == settingsProvider) {
      settingsProvider = new SettingsProvider(aCtx);
    }
    return settingsProvider;
  }

  /**
   * Init this and subobjects before use. Just call initSettings();
   *
   * @return SettingsProvider object
   */
  public static SettingsProvider i() {
    return settingsProvider;
  }

  /**
   * Save a string.
   *
   * @param key the key
   * @param arg the value
   */
  public void setString(String key, String arg) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, arg);
    // commit() writes to disk synchronously before returning, so every setter blocks the calling
    // thread on I/O.
    editor.commit();
  }

  /**
   * @param key the key to search for
   * @return the string representation
   */
  public String getString(String key) {
    // A missing key reads as the empty string. Like every getter here, it throws
    // ClassCastException if the key was stored with another type.
    return preferences.getString(key, "");
  }

  /**
   * Gets a string.
   *
   * @param key
   * @param aDefaultString the default string
   * @return the string representation
   */
  public String getString(String key, String aDefaultString) {
    Log.i(TAG, "getString" + key);
    return preferences.getString(key, aDefaultString);
  }

  /**
   * Save a boolean.
   *
   * @param key the key
   * @param arg the value
   */
  public void setBoolean(String key, boolean arg) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(key, arg);
    editor.commit();
  }

  /**
   * @param key
   * @param aDefaultBoolean the default boolean
   * @return the boolean
   */
  public boolean getBoolean(String key, boolean aDefaultBoolean) {
    Log.i(TAG, "getString" + key);
    return preferences.getBoolean(key, aDefaultBoolean);
  }

  /**
   * @param key
   * @return the boolean
   */
  public boolean getBoolean(String key) {
    // A missing key reads as false.
    return preferences.getBoolean(key, false);
  }

  /**
   * Save a int.
   *
   * @param key the key
   * @param arg the value
   */
  public void setInt(String key, int arg) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(key, arg);
    editor.commit();
  }

  /**
   * @param key
   * @return the int
   */
  public int getInt(String key) {
    // A missing key reads as 0.
    return preferences.getInt(key, 0);
  }

  /**
   * @param key
   * @param aDefaultInt the default int
   * @return the int
   */
  public int getInt(String key, int aDefaultInt) {
    Log.i(TAG, "getInt" + key);
    return preferences.getInt(key, aDefaultInt);
  }

  /**
   * Save a long.
   *
   * @param key the key
   * @param arg the value
   */
  public void setLong(String key, long arg) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong(key, arg);
    editor.commit();
  }

  /**
   * @param key
   * @return the long
   */
  public long getLong(String key) {
    // A missing key reads as 0.
    return preferences.getLong(key, 0);
  }

  /**
   * @param key
   * @param aDefaultLong the default value
   * @return the long
   */
  public long getLong(String key, long aDefaultLong) {
    return preferences.getLong(key, aDefaultLong);
  }
}
