/*
 * Stores one typed value under a single key as a string, converting it through the converter on
 * every read and write.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class TypedPreference<T> {
    private final PreferenceConverter<T> converter;
    private final String key;
    private final PreferencesStore store;

    public TypedPreference(PreferencesStore store, PreferenceConverter<T> converter, String key) {
        this.store = store;
        this.converter = converter;
        this.key = key;
    }

    @SuppressLint("CommitPrefEdits")
    public void remove() {
        // commit writes synchronously, unlike setValue, which goes through applyEditor.
        this.store.edit().remove(key).commit();
    }

    public T getValue() {
        SharedPreferences preference = this.store.get();
        // A missing key passes null to deserialize, so the converter decides what absent means.
        return this.converter.deserialize(preference.getString(this.key, null));
    }

    @SuppressLint("CommitPrefEdits")
    public void setValue(T value) {
        this.store.applyEditor(this.store.edit().putString(this.key, converter.serialize(value)));
    }
}
