/*
 * Wraps a Long preference and deletes it under the holder's lock.
 */
package cool.app.utils

import com.f2prateek.rx.preferences3.Preference

class PreferenceHolder(
        private val preference: Preference<Long>,
        private val defaultValue: Long) {

    @Synchronized
    fun delete() {
        preference.delete()
    }
}
