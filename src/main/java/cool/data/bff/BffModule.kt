/*
 * Provides Dagger singletons for the bff feature: a shared PublishSubject of BffAction events, a
 * BoomSnackbar built with the named Picasso, in-memory holders seeded with zero, true or pixel
 * sizes from the display width, and RxSharedPreferences preferences for counts, times and flags.
 * Each provider is @Singleton, so every injection point asking for the same type and @Named
 * qualifier gets one shared instance. The request summary is the only preference of a custom type,
 * and SummarySerializer turns it into one delimited string and back.
 */
package cool.data.bff

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.squareup.picasso.Picasso
import cool.app.F3App
import cool.app.InMemory
import cool.f3.service.BffActionService
import cool.f3.ui.boomsnackbar.BoomSnackbar
import cool.app.utils.StringUtils
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Singleton

@Module
class BffModule {
    /**
     * One subject per component, so every injected publisher and subscriber shares the same
     * BffAction stream; as a PublishSubject it replays nothing to subscribers that join late.
     */
    @Provides
    @Singleton
    fun provideBffActionSubject(): PublishSubject<BffActionService.BffAction> {
        return PublishSubject.create()
    }

    @Provides
    @Singleton
    fun provideBffController(
        context: Context,
        @Named("picasso") picasso: Picasso
    ) = BoomSnackbar(context, picasso)

    /**
     * Shared in-memory holder named swipeAccumulator, starting at zero.
     */
    @Provides
    @Singleton
    @Named("swipeAccumulator")
    fun provideZeroOffset() = InMemory(0)

    /**
     * Height is derived from the screen width, not the height: a 1080-pixel-wide display gives
     * (1080 * 1.23f).toInt() = 1328, truncated toward zero.
     */
    @Provides
    @Singleton
    @Named("bffPictureHeight")
    fun provideScaledScreenWidth(app: F3App): InMemory<Int> {
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val m = DisplayMetrics()
        wm.defaultDisplay.getMetrics(m)
        val scaledWidth = (m.widthPixels * 1.23f).toInt()
        return InMemory(scaledWidth)
    }

    /**
     * Raw display width in pixels, read once when the singleton is first created.
     */
    @Provides
    @Singleton
    @Named("bffPictureWidth")
    fun provideScreenWidth(app: F3App): InMemory<Int> {
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val m = DisplayMetrics()
        wm.defaultDisplay.getMetrics(m)
        val screenWidth = m.widthPixels
        return InMemory(screenWidth)
    }

    @Provides
    @Singleton
    @Named("bffPendingSuperRequestsCount")
    fun provideZeroCount() = InMemory(0)

    @Provides
    @Singleton
    fun provideRequestSummaryPref(rxSharedPreferences: RxSharedPreferences): Preference<BffFriendRequestsSummary> {
        // Stored as a single string under bff.request.summary; when nothing is stored, the default
        // summary has zero counts and no image data.
        return rxSharedPreferences.getObject(
            "bff.request.summary",
            BffFriendRequestsSummary(0, 0, null, null),
            SummarySerializer()
        )
    }

    @Provides
    @Singleton
    @Named("lastSeenBffTime")
    fun provideLastSeenBffTimePref(rxSharedPreferences: RxSharedPreferences): Preference<Long> {
        // Unlike the neighbouring Long preferences, no default is passed here, so the library's
        // own default applies.
        return rxSharedPreferences.getLong("pref.last_seen.bff_time")
    }

    @Provides
    @Singleton
    @Named("lastSeenBffUserId")
    fun provideLastSeenBffUserIdPref(rxSharedPreferences: RxSharedPreferences): Preference<String> {
        return rxSharedPreferences.getString("prefLastSeenBffUserId")
    }

    @Provides
    @Singleton
    @Named("newBffFriendsBlockedUntil")
    fun provideBlockedUntilPref(rxSharedPreferences: RxSharedPreferences): Preference<Long> {
        return rxSharedPreferences.getLong("new.bff.friends.blocked.until", 0L)
    }

    @Provides
    @Singleton
    @Named("shouldShowBffTutorial")
    fun provideInitiallyTrueFlag() = InMemory(true)

    @Provides
    @Singleton
    fun provideInitiallyTrueFlagAlt() = InMemory(true)

    @Provides
    @Singleton
    @Named("showSuperRequestExplanatoryPopup")
    fun provideSuperRequestPopupPref(@Named("persistent") rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("showSuperRequestExplanatoryPopup", true)
    }

    @Provides
    @Singleton
    @Named("showBffRequestsBadgeBottomMenu")
    fun provideBffBadgePref(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> {
        return rxSharedPreferences.getBoolean("showBffRequestsBadgeBottomMenu", false)
    }

    @Provides
    @Singleton
    @Named("superRequestConsumableRemainingCount")
    fun provideConsumableRemainingCountPref(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        return rxSharedPreferences.getInteger("bff.super_request.consumable_remaining_count", 0)
    }

    @Provides
    @Singleton
    @Named("superRequestFreeDisabledUntilTime")
    fun provideFreeDisabledUntilPref(rxSharedPreferences: RxSharedPreferences): Preference<Long> {
        return rxSharedPreferences.getLong("bff.super_request.free_disabled_until_time", 0L)
    }

    @Provides
    @Singleton
    @Named("superRequestFreeRemainingCount")
    fun provideFreeRemainingCountPref(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        return rxSharedPreferences.getInteger("bff.super_request.free_remaining_count", 0)
    }

    /**
     * Preference field describing unseen Bff requests
     */
    @Provides
    @Singleton
    @Named("unseenBffCount")
    fun provideUnseenBffCountPref(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        return rxSharedPreferences.getInteger("pref.unseen.bff_count", 0)
    }

    @Provides
    @Singleton
    @Named("unseenBffCountOld")
    fun provideOldUnseenBffCountPref(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        return rxSharedPreferences.getInteger("pref.unseen.bff_count.old", 0)
    }

    class SummarySerializer : Preference.Converter<BffFriendRequestsSummary> {
        private val separator = '±'

        /**
         * Joins the five fields with '±', with null strings becoming empty: unseen 3, total 10, no
         * blurhash or avatar, not dirty gives 3±10±±±false.
         */
        override fun serialize(value: BffFriendRequestsSummary): String = arrayOf(
            value.unseenRequestsCount.toString(),
            value.totalRequestsCount.toString(),
            value.lastAcceptedMeBlurhash.orEmpty(),
            value.lastAcceptedMeAvatar.orEmpty(),
            value.isDirty
        ).joinToString(separator.toString())

        /**
         * Splits on '±' when present and otherwise on commas; a fifth field is optional and
         * defaults to false, while fewer than four fields or non-numeric counts throw.
         */
        override fun deserialize(serialized: String): BffFriendRequestsSummary = serialized
            .split(if (serialized.contains(separator)) separator else ',')
            .let {
                BffFriendRequestsSummary(
                    it[0].toInt(),
                    it[1].toInt(),
                    StringUtils.emptyToNull(it[2]),
                    StringUtils.emptyToNull(it[3]),
                    it.getOrNull(4)?.toBoolean() ?: false
                )
            }
    }

}
