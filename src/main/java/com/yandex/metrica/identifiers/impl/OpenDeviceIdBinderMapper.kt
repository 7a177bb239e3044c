package com.yandex.metrica.identifiers.impl

import android.os.IBinder

internal object OpenDeviceIdBinderMapper : (IBinder) -> OpenDeviceIdentifierService? {
    override fun invoke(binder: IBinder) = if (binder == null) {
        null
    } else {
        // This returns an object only for an in-process binder registered under exactly this
        // descriptor.
        val iInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
        // A local implementation is used directly, otherwise calls go through the binder proxy.
        if (iInterface != null && iInterface is OpenDeviceIdentifierService) {
            iInterface
        } else {
            t_2(binder)
        }
    }
}
