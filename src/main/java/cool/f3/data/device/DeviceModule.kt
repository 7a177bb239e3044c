/*
 * Exposes device-related SharedPreferences entries as named singleton rx preferences for
 * injection.
 */
package cool.f3.data.device

import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import javax.inject.Named

@Module
class DeviceModule {
    @Provides
    @Singleton
    @Named("deviceId")
    fun provideDeviceId(rxSharedPreferences: RxSharedPreferences): Preference<String> {
        // With no default given, an unset key reads as an empty string.
        return rxSharedPreferences.getString("device_id")
    }

    @Provides
    @Singleton
    @Named("registerDevice")
    fun provideRegisterDevice(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        // Reads as true until a value is stored.
        return rxSharedPreferences.getBoolean("register_device", true)
    }
}
