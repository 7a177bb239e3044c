/*
 * Converts a value of type T to and from its stored string.
 */
package app.prefs;

public interface PreferenceConverter<T> {
	T deserialize(String str);
	String serialize(T t);
}
