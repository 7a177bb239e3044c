package cool.f3.data.device

import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.api.ApiFunctions
import cool.f3.api.rest.model.v1.NewDevice
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class DeviceFunctions @Inject constructor() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject @Named("deviceId")
    lateinit var deviceId: Preference<String>

    /**
     * Delete the device with the stored deviceId on the server, then delete the stored deviceId
     */
    fun registerDevice(): Completable {
        // When the key is unset, the preference yields an empty string, which means there is
        // nothing to delete.
        val id = deviceId.get()
        return if (id.isEmpty()) {
            return Completable.complete()
        } else {
            // The stored id is deleted only after the server's deletion completes. On error it stays
            // stored for a later retry.
            apiFunctions.deleteDevice(id)
                .andThen(Completable.fromAction {
                    deviceId.delete()
                })
        }
    }

    /**
     * Updates the device ID preference
     *
     * @param newDevice the new device
     */
    fun updateDeviceId(newDevice: NewDevice): Completable {
        // Nothing is written until the Completable is subscribed.
        return Completable.fromAction {
            deviceId.set(newDevice.deviceId)
        }
    }
}
