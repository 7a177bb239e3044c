/*
 * Backs a screen for creating a voice room. It forwards interest-group search and loading to an
 * injected repository, checks a list of tags through that repository, and posts the new room
 * through the API. Both injected fields must be set before any method runs, since the getters
 * throw otherwise. Network work is subscribed on the io scheduler and delivered on the main
 * thread, and each subscription is registered with addDisposable from the base class.
 */
package cool.f3.ui.voice.room.edit;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cool.f3.api.rest.model.v1.NewRoom;
import cool.f3.data.api.ApiFunctions;
import cool.app.db.entities.Highlight;
import cool.app.vo.Resource;
import cool.f3.repo.InterestGroupsRepo;
import cool.f3.ui.common.BaseViewModel;
import cool.f3.utils.DistanceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceRoomEditViewModel extends BaseViewModel {
    @Inject
    public InterestGroupsRepo interestGroupsRepo;

    @Inject
    public ApiFunctions apiFunctions;

    /**
     * Throws UninitializedPropertyAccessException if injection has not yet set the field; the same
     * holds for getInterestGroupsRepo.
     */
    public final ApiFunctions getApiFunctions() {
        ApiFunctions apiFunctions = this.apiFunctions;
        if (apiFunctions != null) {
            return apiFunctions;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiFunctions");
        throw null;
    }

    public final InterestGroupsRepo getInterestGroupsRepo() {
        InterestGroupsRepo interestGroupsRepo = this.interestGroupsRepo;
        if (interestGroupsRepo != null) {
            return interestGroupsRepo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("interestGroupsRepo");
        throw null;
    }

    @Inject
    public VoiceRoomEditViewModel() {
    }

    /**
     * Only forwards the query to the repository; nothing is returned to the caller.
     */
    public final void searchInterestGroups(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        getInterestGroupsRepo().searchInterestGroups(query);
    }

    public final LiveData<Resource<List<Highlight>>> observeInterestGroups() {
        return getInterestGroupsRepo().observeInterestGroups();
    }

    public final LiveData<Resource<InterestGroupsRepo.InterestGroupsState>> loadInterestGroups() {
        // Always passes true to the repository's load.
        return getInterestGroupsRepo().loadInterestGroups(true);
    }

    /**
     * Returns at once with a LiveData that already holds loading(null). The outcome replaces that
     * value later: success with the returned groups, or error with the throwable and null data.
     */
    public final LiveData<Resource<List<Highlight>>> submitTagsForCheckup(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        MutableLiveData<Resource<List<Highlight>>> result = new MutableLiveData<>();
        // LiveData.setValue requires the main thread, so this method must be called from it; the
        // later updates are safe because results are observed on the main thread.
        result.setValue(Resource.Companion.loading(null));

        Disposable disposable = getInterestGroupsRepo().submitTagsForCheckup(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> result.setValue(Resource.Companion.success(groups)),
                        error -> result.setValue(Resource.Companion.error(error, null)));
        Intrinsics.checkNotNullExpressionValue(disposable, "interestGroupsRepo.submitTagsForCheckup(list)\n                .subscribeOn(Schedulers.io())\n                .observeOn(AndroidSchedulers.mainThread())\n                .subscribe({\n                    result.value = Resource.success(it)\n                }, {\n                    result.value = Resource.error(it, null)\n                })");
        // Registered with the base class so this subscription is held together with the view
        // model's others.
        addDisposable(disposable);

        return result;
    }

    /**
     * Posts the room and reports through the callbacks on the main thread, onSuccess with the
     * created NewRoom or onError with the failure; nothing is returned, so callers can react only
     * through these callbacks.
     */
    @SuppressLint("CheckResult")
    public final void createRoom(String roomTitle, String roomType, List<Highlight> interestGroups, boolean notifyUsersInInterestGroups, boolean notifyFollowers, boolean isAnonymous, final Function1<? super NewRoom, Unit> onSuccess, final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(roomTitle, "roomTitle");
        Intrinsics.checkNotNullParameter(roomType, "roomType");
        Intrinsics.checkNotNullParameter(interestGroups, "interestGroups");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");

        // Interest groups are sent as their ids joined by commas with no limit, so the "..."
        // truncation never applies: ids a and b give "a,b", and an empty list gives an empty
        // string, which then passes through DistanceUtils.emptyToNull.
        Disposable disposable = getApiFunctions().postMeRooms(roomTitle,
                roomType,
                DistanceUtils.emptyToNull(CollectionsKt.joinToString(interestGroups, ",", "", "", -1, "...", InterestGroupNameExtractor.INSTANCE)),
                notifyUsersInInterestGroups,
                notifyFollowers,
                isAnonymous)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newRoom -> onSuccess.invoke(newRoom),
                        throwable -> onError.invoke(throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "apiFunctions\n                .postMeRooms(\n                        title = roomTitle,\n                        type = roomType,\n                        interestGroupIds = interestGroups.joinToString(separator = \",\") { it.id }.emptyToNull(),\n                        notifyUsersInInterestGroups = notifyUsersInInterestGroups,\n                        notifyFollowers = notifyFollowers,\n                        isAnonymous = isAnonymous\n                )\n                .subscribeOn(Schedulers.io())\n                .observeOn(AndroidSchedulers.mainThread())\n                .subscribe(\n                    { onSuccess(it) },\n                    { onError(it) }\n                )");

        addDisposable(disposable);
    }
}
