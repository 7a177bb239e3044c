/*
 * Downloads background images into the app's files directory on a JobIntentService worker and
 * marks each one downloaded in the database. enqueue posts a "run" intent, onCreate injects the
 * dependencies, and onHandleWork dispatches to downloadBackgrounds. That method seeds an empty
 * table, then goes on only with a non-empty auth token and the backgrounds preference on. It walks
 * the rows returned by getBackgrounds(false) one at a time. Each file is streamed into a cache
 * temp file and renamed into place. Per-item errors are swallowed, so one failure does not stop
 * the rest, and isStopped is checked between items and before writing.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService
import com.f2prateek.rx.preferences2.Preference
import cool.app.F3App
import cool.f3.data.share.backgrounds.BackgroundsSeeder
import cool.f3.db.F3Database
import cool.f3.db.entities.Background
import io.reactivex.Completable
import io.reactivex.functions.Predicate
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import javax.inject.Inject

class SnapchatBackgroundsDownloadService : SafeJobIntentService() {

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var authToken: Preference<String>

    @Inject
    lateinit var snapchatBackgroundsEnabled: Preference<Boolean>

    /**
     * Injection has to happen here, before onHandleWork, because the three lateinit fields are
     * read only in downloadBackgrounds.
     */
    override fun onCreate() {
        super.onCreate()
        (application as F3App).appComponent().inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        // Intents with any other action are ignored.
        when (intent.action) {
            ACTION_RUN -> downloadBackgrounds()
        }
    }

    override fun onStopCurrentWork(): Boolean = super.onStopCurrentWork()

    private fun downloadBackgrounds() {
        // Seeding runs only when the table has no rows, so existing rows are never seeded a second
        // time.
        if (f3Database.backgroundsDao().count() == 0) {
            BackgroundsSeeder.seed(f3Database)
        }

        val client = OkHttpClient.Builder()
                .build()

        // blockingGet holds this worker thread until the whole chain ends and returns the terminal
        // error, or null on completion.
        val e = authToken.asObservable()
                .first("")
                .filter(NonEmptyStringPredicate)
                .filter { snapchatBackgroundsEnabled.get() }
                .flatMapCompletable { f3Database.backgroundsDao()
                        .getBackgrounds(false)
                        .filter(NonEmptyListPredicate)
                        .filter { !isStopped }
                        .flatMapCompletable { Observable.fromIterable(it)
                                .filter { !isStopped }
                                .concatMapCompletable { background ->
                                    // Backgrounds are stored in the app's files directory
                                    val target = File(File(filesDir, "backgrounds"), background.fileName)
                                    (if (target.exists()) {
                                        // A file already on disk needs no network call; the row is
                                        // only marked as downloaded.
                                        Completable.fromAction {
                                            f3Database.backgroundsDao().markDownloaded(background.id)
                                        }
                                    } else {
                                        Completable.fromAction {
                                            // Start downloading from remote
                                            val request = Request.Builder()
                                                    .url(background.url)
                                                    .build()

                                            // execute is synchronous, which suits this worker
                                            // thread and the blocking chain.
                                            val response = client
                                                    .newCall(request)
                                                    .execute()

                                            // The response is closed before throwing.
                                            // onErrorComplete turns the throw into completion, so
                                            // this row stays unmarked and the next item proceeds.
                                            if (!response.isSuccessful) {
                                                response.close()
                                                throw IOException("Unexpected response code ${response.code}")
                                            }

                                            // Download into a temporary file first
                                            val tempFile = File(cacheDir, "${background.fileName}_tmp")

                                            // A leftover temp file from an earlier interrupted run
                                            // is removed, so the write starts from an empty file.
                                            if (tempFile.exists()) {
                                                tempFile.delete()
                                            }

                                            tempFile.createNewFile()

                                            val body = response.body
                                            val sink = tempFile.sink().buffer()
                                            body?.source()?.use { source ->
                                                sink.use {
                                                    // The stop flag is checked once, before writeAll
                                                    // starts. Throwing here drops only this item, and
                                                    // the outer !isStopped filters skip the rest.
                                                    if (isStopped) throw InterruptedException("Service should stop: ${this.javaClass}")

                                                    it.writeAll(source)
                                                }
                                            }

                                            // Move the finished download into place
                                            tempFile.renameTo(target)

                                            // Mark the background as downloaded
                                            f3Database.backgroundsDao().markDownloaded(background.id)

                                        }
                                    }).onErrorComplete()
                                }
                        }
                }
                .blockingGet()

        e?.printStackTrace()
    }

    /**
     * Stateless predicates written as objects so they can be passed to RxJava filter.
     */
    private object NonEmptyStringPredicate : Predicate<String> {
        override fun test(it: String) = it.isNotEmpty()
    }

    private object NonEmptyListPredicate : Predicate<List<Background>> {
        override fun test(list: List<Background>) = list.isNotEmpty()
    }

    companion object {
        private const val ACTION_RUN = "run"

        fun enqueue(context: Context) {
            val intent = Intent(ACTION_RUN)
            // JobIntentService needs the same job id on every enqueue for a given service class.
            JobIntentService.enqueueWork(context, SnapchatBackgroundsDownloadService::class.java, 9, intent)
        }
    }
}
