/*
 * Wrapper over SharedPreferences: missing keys read as "" or false, and each write commits before
 * returning.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file, committing each change at once.
 */
public class PrefsEditor {
	private SharedPreferences prefs;

	public PrefsEditor(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putString(String key, String value) {
		// commit blocks until the change is stored, so a read right after sees the new value.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
