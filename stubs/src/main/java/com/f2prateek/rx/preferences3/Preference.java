// Stand-in for rx-preferences 2.x for RxJava 3 (com.f2prateek.rx.preferences3:Preference), which no
// registry serves: one value in SharedPreferences under a key, with a default, read and written on demand.
package com.f2prateek.rx.preferences3;

import androidx.annotation.NonNull;
import io.reactivex.rxjava3.core.Observable;

public interface Preference<T> {

    /** Turns a value into the string that is stored, and back. */
    interface Converter<T> {
        @NonNull
        T deserialize(@NonNull String serialized);

        @NonNull
        String serialize(@NonNull T value);
    }

    /** The stored value, or the default while nothing is stored under the key. */
    @NonNull
    T get();

    void set(@NonNull T value);

    boolean isSet();

    void delete();

    /** Emits the current value on subscription, then the value after each change of the key. */
    @NonNull
    Observable<T> asObservable();
}
