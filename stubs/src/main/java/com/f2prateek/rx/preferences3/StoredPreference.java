// Part of the stand-in for rx-preferences 2.x for RxJava 3 (com.f2prateek.rx.preferences3), which no
// registry serves: the Preference that RxSharedPreferences hands out.
package com.f2prateek.rx.preferences3;

import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import io.reactivex.rxjava3.core.Observable;

final class StoredPreference<T> implements Preference<T> {

    interface Reader<T> {
        T read(SharedPreferences store, String key, T defaultValue);
    }

    interface Writer<T> {
        void write(SharedPreferences.Editor editor, String key, T value);
    }

    private final SharedPreferences store;
    private final String key;
    private final T defaultValue;
    private final Reader<T> reader;
    private final Writer<T> writer;
    private final Observable<T> values;

    StoredPreference(SharedPreferences store, String key, T defaultValue, Observable<String> changedKeys,
            Reader<T> reader, Writer<T> writer) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
        this.reader = reader;
        this.writer = writer;
        this.values = changedKeys.filter(key::equals).startWithItem(key).map(changed -> get());
    }

    @NonNull
    @Override
    public T get() {
        return store.contains(key) ? reader.read(store, key, defaultValue) : defaultValue;
    }

    @Override
    public void set(@NonNull T value) {
        // A null value reaches the writer unchecked here, whereas rx-preferences rejects it with a
        // NullPointerException before opening the editor.
        SharedPreferences.Editor editor = store.edit();
        writer.write(editor, key, value);
        editor.apply();
    }

    @Override
    public boolean isSet() {
        return store.contains(key);
    }

    @Override
    public void delete() {
        store.edit().remove(key).apply();
    }

    @NonNull
    @Override
    public Observable<T> asObservable() {
        return values;
    }
}
