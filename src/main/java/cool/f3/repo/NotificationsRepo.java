/*
 * Keeps one long-lived MediatorLiveData of notification lists for observers to hold. Each
 * refreshNotifications call swaps in a fresh network-bound source that reads the stored
 * notifications, decides whether to fetch the first 25 from the API, and stores what comes back.
 * fetchData builds a PageLoader that pulls further 25-item batches from the API, saves them, and
 * reports whether a full batch arrived. All collaborators are field-injected, so no method may run
 * before injection has filled them.
 */
package cool.f3.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import cool.f3.api.rest.model.v1.NotificationsPage;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.notifications.NotificationsFunctions;
import cool.f3.db.F3Database;
import cool.f3.db.pojo.Notification;
import cool.f3.repo.pagination.PageLoader;
import cool.f3.repo.pagination.PagedRepository;
import cool.app.vo.Resource;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Repo for notifications.
 */
@Singleton
public final class NotificationsRepo extends PagedRepository {

    @Inject
    public NotificationsFunctions notificationsFunctions;

    @Inject
    public ApiFunctions apiFunctions;

    @Inject
    public F3Database f3Database;

    /**
     * Source feeding results right now; null until the first refresh, and kept only so the next
     * refresh can detach it.
     */
    @Nullable
    private LiveData<Resource<List<Notification>>> currentSource;
    /**
     * Final and shared by every refresh, so observers attached once keep receiving data after each
     * swap of sources.
     */
    private final MediatorLiveData<Resource<List<Notification>>> results = new MediatorLiveData<>();

    @Inject
    public NotificationsRepo() {
    }

    /**
     * Runs refresh notifications task
     *
     * @param forceRefresh is true if we want to fetch data from API no matter there is a cached data,
     *                     if false we will try to fetch cached data first and fetch from API if there's none
     */
    public void refreshNotifications(boolean forceRefresh) {
        // Detaching the old source first means only the newest source can write to results;
        // otherwise a slower, stale source could overwrite fresher data.
        LiveData<Resource<List<Notification>>> oldSource = currentSource;
        if (oldSource != null) {
            results.removeSource(oldSource);
        }

        LiveData<Resource<List<Notification>>> newSource = (new NetworkBoundResource<List<Notification>, NotificationsPage>() {
            @Override
            protected void saveCallResult(@NonNull NotificationsPage result) {
                getNotificationsFunctions().storePage(result, true);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Notification> data) {
                // Fetch when forced, or when the stored list is null or empty: with forceRefresh
                // false, 3 stored rows mean no fetch and 0 rows mean a fetch.
                return forceRefresh || (data != null ? data.isEmpty() : true);
            }

            @NonNull
            @Override
            protected Single<NotificationsPage> createCall() {
                // Refresh always asks for the first batch, starting at 0 with size 25.
                return getApiFunctions().getNotifications(0, 25);
            }

            @NonNull
            @Override
            protected LiveData<List<Notification>> loadFromDb() {
                return getF3Database().notificationDao().getNotifications();
            }
        }).getResult();

        currentSource = newSource;
        // Each resource from the new source is forwarded unchanged.
        this.results.addSource(newSource, resource -> results.setValue(resource));
    }

    @NonNull
    @Override
    public LiveData<Resource<Boolean>> fetchData(@Nullable String query) {
        PageLoader<NotificationsPage> source = new PageLoader<NotificationsPage>() {

            @Override
            public boolean isPageLoadable(int page) {
                // Only multiples of 25 are loadable, so 0, 25 and 50 pass while 30 fails; the same
                // value is handed to getNotifications below.
                return page % 25 == 0;
            }

            @NonNull
            @Override
            public Single<Boolean> saveResult(@NonNull NotificationsPage result) {
                // Emits only after storage completes, and emits true only when exactly 25 items
                // came back: 25 gives true, 12 gives false.
                return getNotificationsFunctions().storePageAsync(result, false)
                    .andThen(Single.just(result.getData().size() == 25));
            }

            @NonNull
            @Override
            public Single<Integer> getPageCount() {
                // fromCallable defers the count query until subscription, so it runs on whatever
                // scheduler the subscriber uses.
                return Single.fromCallable((Callable<Integer>) () -> getF3Database().notificationDao().getCount());
            }

            @NonNull
            @Override
            public Single<NotificationsPage> loadPage(int page) {
                return getApiFunctions().getNotifications(page, 25);
            }
        };

        // The query argument is not used; loading is started and the loader's status LiveData is
        // returned.
        source.loadPages();
        return source.getResult();
    }

    @NonNull
    public ApiFunctions getApiFunctions() {
        return apiFunctions;
    }

    @NonNull
    public F3Database getF3Database() {
        return f3Database;
    }

    @NonNull
    public NotificationsFunctions getNotificationsFunctions() {
        return notificationsFunctions;
    }

    @NonNull
    public MediatorLiveData<Resource<List<Notification>>> getResults() {
        return results;
    }
}
