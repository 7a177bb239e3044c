/*
 * Keeps recent app log messages in memory and can delete old log files. The tree from
 * createDebugTree sends every message above VERBOSE to enqueueLog, which keeps at most the latest
 * 200 entries and publishes each one on a subject. scheduleLogCleanup runs on the IO scheduler and
 * removes ".log" files from the app's external files directory.
 */
package cool.f3.data.core

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import cool.f3.utils.rx.ErrorLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayDeque
import timber.log.Timber

class AppLogTree(app: Application) {

    class LogEntry(
        private val level: Int,
        private val tag: String,
        private val message: String
    )

    companion object {
        private const val MAX_LOG_ENTRIES = 200
    }

    private val application: Application = app
    /**
     * Capacity is one over the limit because an entry is added before the oldest is removed.
     */
    private val logQueue: ArrayDeque<LogEntry> = ArrayDeque(MAX_LOG_ENTRIES + 1)
    private val logSubject: io.reactivex.rxjava3.subjects.PublishSubject<LogEntry> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    /**
     * Synchronized because Timber may log from any thread, and the trim and publish must stay
     * paired per entry.
     */
    @Synchronized private fun enqueueLog(entry: LogEntry) {
        logQueue.addLast(entry)
        // With 200 entries stored, the 201st add pushes the size to 201, so the oldest entry is
        // dropped to get back to 200.
        if (logQueue.size > MAX_LOG_ENTRIES) {
            logQueue.removeFirst()
        }

        logSubject.onNext(entry)
    }

    @SuppressLint("CheckResult")
    fun scheduleLogCleanup() {
        Completable.fromAction {
            // This returns null when external storage is unavailable, and then nothing is deleted.
            val dir = application.getExternalFilesDir(null)
            dir?.listFiles { _, name ->
                name.endsWith(".log")
            }?.forEach { file ->
                file.delete()
            }
        }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({
                onCleanupDone()
            }, ErrorLogger)
    }

    private fun onCleanupDone() {
        // Nothing to do once the old log files are deleted
    }

    fun createDebugTree(): Timber.Tree {
        return object : Timber.DebugTree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Only VERBOSE is filtered out; DEBUG and higher are kept.
                if (priority > Log.VERBOSE) {
                    enqueueLog(LogEntry(priority, tag ?: "", message))
                }
            }
        }
    }
}
