// Stand-in for rx-preferences 2.x for RxJava 3 (com.f2prateek.rx.preferences3:RxSharedPreferences), which
// no registry serves: hands out typed Preference objects on one SharedPreferences and tells them of changes.
package com.f2prateek.rx.preferences3;

import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.Collections;
import java.util.Set;

public final class RxSharedPreferences {
    private final SharedPreferences preferences;
    private final Subject<String> changedKeys = PublishSubject.<String>create().toSerialized();
    // SharedPreferences holds its listeners weakly: this field keeps the listener alive.
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, key) -> {
        if (key != null) {
            changedKeys.onNext(key);
        }
    };

    private RxSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        // The listener stays registered for as long as this object lives, whereas the library
        // registers one only while key changes are subscribed to.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @NonNull
    public static RxSharedPreferences create(@NonNull SharedPreferences preferences) {
        return new RxSharedPreferences(preferences);
    }

    @NonNull
    public Preference<Boolean> getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    @NonNull
    public Preference<Boolean> getBoolean(@NonNull String key, @NonNull Boolean defaultValue) {
        return new StoredPreference<>(preferences, key, defaultValue, changedKeys,
                (store, name, fallback) -> store.getBoolean(name, fallback),
                (editor, name, value) -> editor.putBoolean(name, value));
    }

    @NonNull
    public Preference<Integer> getInteger(@NonNull String key) {
        return getInteger(key, 0);
    }

    @NonNull
    public Preference<Integer> getInteger(@NonNull String key, @NonNull Integer defaultValue) {
        return new StoredPreference<>(preferences, key, defaultValue, changedKeys,
                (store, name, fallback) -> store.getInt(name, fallback),
                (editor, name, value) -> editor.putInt(name, value));
    }

    @NonNull
    public Preference<Long> getLong(@NonNull String key) {
        return getLong(key, 0L);
    }

    @NonNull
    public Preference<Long> getLong(@NonNull String key, @NonNull Long defaultValue) {
        return new StoredPreference<>(preferences, key, defaultValue, changedKeys,
                (store, name, fallback) -> store.getLong(name, fallback),
                (editor, name, value) -> editor.putLong(name, value));
    }

    @NonNull
    public Preference<String> getString(@NonNull String key) {
        return getString(key, "");
    }

    @NonNull
    public Preference<String> getString(@NonNull String key, @NonNull String defaultValue) {
        return new StoredPreference<>(preferences, key, defaultValue, changedKeys,
                (store, name, fallback) -> store.getString(name, fallback),
                (editor, name, value) -> editor.putString(name, value));
    }

    @NonNull
    public Preference<Set<String>> getStringSet(@NonNull String key) {
        return new StoredPreference<>(preferences, key, Collections.<String>emptySet(), changedKeys,
                // The stored set must not be changed in place: hand out a read-only view of it.
                (store, name, fallback) -> Collections.unmodifiableSet(store.getStringSet(name, fallback)),
                (editor, name, value) -> editor.putStringSet(name, value));
    }

    @NonNull
    public <T> Preference<T> getObject(@NonNull String key, @NonNull T defaultValue,
            @NonNull Preference.Converter<T> converter) {
        return new StoredPreference<>(preferences, key, defaultValue, changedKeys,
                (store, name, fallback) -> {
                    String serialized = store.getString(name, null);
                    return serialized == null ? fallback : converter.deserialize(serialized);
                },
                (editor, name, value) -> editor.putString(name, converter.serialize(value)));
    }
}
