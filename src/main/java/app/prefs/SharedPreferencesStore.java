/*
 * Backs PreferencesStore with one private SharedPreferences file, opened by name in the
 * constructor and shared by every edit and get call.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStore implements PreferencesStore {
	private final SharedPreferences preferences;
	
	public SharedPreferencesStore(Context context, String str) {
		// A null context fails fast, before any file is opened.
		if (context == null) {
			throw new IllegalArgumentException("Context must not be null");
		} else {
			preferences = context.getSharedPreferences(str, Context.MODE_PRIVATE);
		}
	}

	@Override
	public boolean applyEditor(SharedPreferences.Editor editor) {
		// apply writes to disk asynchronously, so true means queued, not persisted.
		editor.apply();
		return true;
	}

	@Override
	public SharedPreferences.Editor edit() {
		return this.preferences.edit();
	}

	@Override
	public SharedPreferences get() {
		return this.preferences;
	}
}
