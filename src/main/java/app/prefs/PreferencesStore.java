/*
 * Hands out SharedPreferences and editors, and applies an editor's changes.
 */
package app.prefs;

import android.content.SharedPreferences;

public interface PreferencesStore {
	boolean applyEditor(SharedPreferences.Editor editor);
	SharedPreferences.Editor edit();
	SharedPreferences get();
}
