/*
 * Makes sure this device is registered with the backend, exposed as a Completable. The work
 * proceeds only when the registerDevice flag is true, an auth token is stored and Firebase returns
 * a non-blank instance-id token. If any of these is missing, the zip completes empty and no
 * request is made. With no persisted device id, it registers the token and stores the returned
 * NewDevice through DeviceFunctions. With a persisted id, it lists the server's devices and
 * registers again only when that id is absent. The injected fields must be set before the call.
 */
package cool.app

import com.f2prateek.rx.preferences3.Preference
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import cool.f3.api.rest.model.v1.Devices
import cool.f3.api.rest.model.v1.NewDevice
import cool.f3.data.api.ApiFunctions
import cool.f3.data.device.DeviceFunctions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class AbstractDeviceFunctions @Inject constructor() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var deviceFunctions: DeviceFunctions

    @Inject @Named("deviceId")
    lateinit var deviceId: Preference<String>

    @Inject @Named("authToken")
    lateinit var authToken: Preference<String>

    @Inject @Named("registerDevice")
    lateinit var registerDevice: Preference<Boolean>

    /**
     * Maybe.zip emits only if all three sources emit, so a false filter or a missing token
     * completes the whole chain without error. The preferences are read at subscription time on
     * the io scheduler.
     */
    fun ensureDeviceRegistered(): Completable {
        return Maybe.zip(
                Maybe.fromCallable { registerDevice.get() }.filter(RegisterDeviceFilter),
                Maybe.fromCallable { authToken.isSet }.filter(AuthTokenSetFilter),
                Maybe.create<String> { emitter -> subscribeFirebaseToken(emitter) },
                TokenCombiner)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { token ->
                    val persistedId = deviceId.get()
                    // An empty or whitespace-only id counts as not yet registered.
                    if (persistedId.isBlank()) {
                        apiFunctions.registerDevice(token)
                                .flatMapCompletable(DeviceRegistrationMapper(deviceFunctions))
                    } else {
                        // Example: with stored id "A" and server devices "B" and "C", the filter
                        // passes and the token is registered again. If "A" is listed, the Maybe
                        // completes empty and nothing happens.
                        apiFunctions.devices
                                .filter(DeviceIdMatchFilter(persistedId))
                                .flatMapCompletable(TokenDeviceLookupMapper(this, token))
                    }
                }
    }

    private fun subscribeFirebaseToken(emitter: MaybeEmitter<String>) {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            emitFirebaseToken(emitter, task)
        }
    }

    /**
     * A failed task or a blank token completes the Maybe empty, a token is emitted as success, and
     * an exception thrown here is passed on as onError.
     */
    private fun emitFirebaseToken(emitter: MaybeEmitter<String>, task: Task<*>) {
        try {
            if (!task.isSuccessful) {
                emitter.onComplete()
                return
            }

            // A result that throws, or is not an InstanceIdResult, yields null and is treated like
            // a missing token.
            val token = try {
                (task.result as? InstanceIdResult)?.token
            } catch (ignored: Throwable) {
                null
            }

            if (token.isNullOrBlank()) {
                emitter.onComplete()
            } else {
                emitter.onSuccess(token)
            }
        } catch (ignored: Throwable) {
            emitter.onError(ignored)
        }
    }

    private class DeviceRegistrationMapper(private val functions: DeviceFunctions) : Function<NewDevice, Completable> {

        override fun apply(device: NewDevice): Completable {
            return functions.updateDeviceId(device)
        }
    }

    /**
     * Same mapping as DeviceRegistrationMapper, used on the path where the stored id was not found
     * on the server.
     */
    private class RetryDeviceRegistrationMapper(private val functions: DeviceFunctions) : Function<NewDevice, Completable> {

        override fun apply(t: NewDevice): Completable {
            return functions.updateDeviceId(t)
        }
    }

    // Only the push token is passed on once both preconditions have emitted.
    private object TokenCombiner : Function3<Boolean, Boolean, String, String> {
        override fun apply(shouldRegisterDevice: Boolean, authTokenSet: Boolean, token: String): String {
            return token
        }
    }

    private class TokenDeviceLookupMapper(
            private val functions: AbstractDeviceFunctions,
            private val token: String) : Function<Devices, CompletableSource> {

        /**
         * The devices list is not read here; reaching this point already means the filter found no
         * matching id.
         */
        override fun apply(devices: Devices): CompletableSource {
            return functions.apiFunctions.registerDevice(token)
                    .flatMapCompletable(RetryDeviceRegistrationMapper(functions.deviceFunctions))
        }
    }

    // Passes only when the stored device id is not among the listed devices.
    private class DeviceIdMatchFilter(private val deviceId: String) : Predicate<Devices> {

        override fun test(devices: Devices): Boolean {
            // True when no entry carries the id, including when the list is empty.
            return devices.devices.lastOrNull { device -> device.deviceId == deviceId } == null
        }
    }

    /**
     * Lets the zip proceed only when the registerDevice preference holds true.
     */
    private object RegisterDeviceFilter : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean {
            return t
        }
    }

    /**
     * Lets the zip proceed only when an auth token is stored.
     */
    private object AuthTokenSetFilter : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean {
            return t
        }
    }
}
