/*
 * Fire-and-forget subscription helpers for Completable that route errors to ErrorLogger instead of
 * leaving them unhandled.
 */
package cool.f3.utils.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Work is subscribed on the RxJava io scheduler, and onComplete defaults to a no-op.
 */
fun Completable.subscribeOnIo(onComplete: Action = NoOpAction()): Disposable {
    return this
        .subscribeOn(Schedulers.io())
        .subscribe(onComplete, ErrorLogger)
}

/**
 * Subscribes on the current scheduler and only logs errors.
 */
fun Completable.subscribeSafely(): Disposable = subscribe(NoOpAction(), ErrorLogger)
