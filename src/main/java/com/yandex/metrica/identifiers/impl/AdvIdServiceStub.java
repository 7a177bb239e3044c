/*
 * Turns a raw binder into an AdvIdService: a null binder gives null, a local implementation found
 * under the descriptor is returned directly, and any other binder is wrapped in an
 * AdvIdServiceProxy.
 */
package com.yandex.metrica.identifiers.impl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvIdServiceStub extends Binder implements AdvIdService {

    public static final int DEFAULT_TRANSACTION = 0;

    public static AdvIdService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface");
        // queryLocalInterface yields an object only for a binder in this process, so every other
        // case goes through the proxy.
        if (iInterface == null || !(iInterface instanceof AdvIdService)) {
            return new AdvIdServiceProxy(iBinder);
        }
        return (AdvIdService) iInterface;
    }

}
