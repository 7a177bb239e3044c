package cool.f3.start

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/**
 * The job scheduler as the host runs it for a JobIntentService: Robolectric's scheduler keeps the job and drops its
 * work item, this one keeps the item too, and [run] hands each item to a new instance of its service on a worker
 * thread, as the system does, until no work is left (work that the services enqueue in turn included).
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class ScheduledWork : ShadowJobScheduler.ShadowJobSchedulerImpl() {

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        synchronized(queue) { queue.add(job to work) }
        return super.enqueue(job, work)
    }

    companion object {
        private val queue = ArrayList<Pair<JobInfo, JobWorkItem>>()

        fun run() {
            while (true) {
                val (job, work) = synchronized(queue) { queue.removeFirstOrNull() } ?: return
                val service = Robolectric.buildService(Class.forName(job.service.className).asSubclass(Service::class.java)).create().get()
                val handler = service.javaClass.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
                Thread { handler.invoke(service, work.intent) }.apply { start(); join() }
            }
        }
    }
}
