/*
 * Turns a bound service binder into a YandexAdvIdInterface through the AIDL Stub's asInterface.
 */
package com.yandex.metrica.identifiers.impl

import android.os.IBinder

internal object YandexAdvIdBinderMapper : (IBinder) -> YandexAdvIdInterface {
    override fun invoke(binder: IBinder): YandexAdvIdInterface = YandexAdvIdInterface.Stub.asInterface(binder)
}
