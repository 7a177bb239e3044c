/*
 * Holds one value in memory that callers can read, replace or subscribe to. The first observe call
 * lazily creates a BehaviorSubject seeded with the current value.
 */
package cool.app

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class InMemory<T : Any>(defaultValue: T) {

    private var subject: Subject<T>? = null
    var value: T = defaultValue
        set(newValue) {
            field = newValue
            // Before anything subscribes, the subject is null, so an assignment only updates the
            // field.
            subject?.onNext(newValue)
        }

    fun get(): T = value

    fun set(newValue: T) {
        value = newValue
    }

    fun observe(): Observable<T> = asObservable()

    fun asObservable(): Observable<T> {
        if (subject == null) {
            // Created once and reused, so every subscriber shares the same subject and gets the
            // latest value first.
            subject = BehaviorSubject.createDefault(value)
        }
        return subject!!
    }
}
