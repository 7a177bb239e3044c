package androidx.core.app;

/**
 * A {@link JobIntentService} whose work queue survives the SecurityException that the job scheduler
 * can throw while a work item is taken from a job that was already stopped: the job then simply ends.
 * It sits in androidx.core.app because it overrides the package-private dequeueWork().
 */
public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
