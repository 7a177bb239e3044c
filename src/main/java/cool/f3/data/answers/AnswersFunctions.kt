/*
 * Converts answer data from REST responses into database rows and writes each batch inside one
 * f3Database.runBlock call, keyed by feed, user, group, question or parent answer. Methods that
 * also call the server chain the local writes after the remote Completable with andThen, so the
 * database changes only after the server call completes. Locally created answers are built from
 * uploads as pending rows and later matched against server answers in the user's own feed, where
 * matching pending uploads are deleted. It also loads photos, video screenshots and backgrounds
 * into ImageViews with Picasso. All dependencies are field-injected, so injection must have run
 * before any method is called.
 */
package cool.f3.data.answers

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.entities.BackgroundEntity
import cool.app.db.entities.AnswerEntity
import cool.app.db.entities.AnswerLikeIn
import cool.app.db.entities.AnswerParentAnswer
import cool.app.db.entities.AnswerViewIn
import cool.app.db.entities.BasicProfileIn
import cool.f3.api.rest.model.v1.AnswerType as ContentType
import cool.app.db.entities.FeedItemAnswer
import cool.app.db.entities.FeedItemIn
import cool.app.db.entities.FeedItemType
import cool.app.db.entities.FeedItemTypes
import cool.app.db.entities.Feed
import cool.app.db.entities.GroupAnswerPair
import cool.app.db.entities.Highlight
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.MediaType2
import cool.app.db.entities.QuestionAnswer
import cool.app.db.entities.QuestionState
import cool.app.db.entities.Reaction
import cool.app.db.pojo.AnswerStatus
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.Corner
import cool.app.db.pojo.Answer2 as PendingUpload
import cool.app.db.pojo.Question2
import cool.app.db.pojo.TaggedFriend
import cool.app.db.pojo.UploadStatus
import cool.app.utils.createGradientDrawable
import cool.answer.AnswerProto.Background
import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerVideo
import cool.answer.AnswerProto.Mentions
import cool.answer.AnswerProto.Topic
import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.AnswerLikesPage
import cool.f3.api.rest.model.v1.AnswerViewsPage
import cool.f3.api.rest.model.v1.Answers
import cool.f3.api.rest.model.v1.AnswersPage
import cool.f3.data.api.ApiFunctions
import cool.f3.data.core.ServerTimeProvider
import cool.f3.db.F3Database
import cool.f3.interest.InterestProto.InterestGroups
import cool.f3.service.AnswerService
import cool.f3.service.UploadService
import cool.f3.utils.network.download
import app.upload.Upload
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import org.threeten.bp.Duration
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import transformations.RoundedTransformation

@Singleton
class AnswersFunctions @Inject constructor() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    @Inject @Named("videoHttpClient")
    lateinit var videoHttpClient: OkHttpClient

    @Inject
    lateinit var resources: Resources

    @Inject @Named("picassoForBackgroundImages")
    lateinit var picassoForBackgroundImages: Picasso

    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso

    @Inject
    lateinit var timeProvider: ServerTimeProvider
    fun downloadFile(url: String, toFile: File): Single<File> {
        // Downloads go through the client injected for video rather than the default one.
        return download(url, toFile, videoHttpClient)
    }

    fun loadBackgroundDrawable(
        background: Background,
        width: Int,
        height: Int,
        radius: Int = 0
    ): Single<Drawable> = createBackgroundDrawable(
        resources,
        background,
        width,
        height,
        picassoForBackgroundImages,
        radius
    )

    /**
     * Same as the proto overload after converting the stored entity with toProto, so both paths
     * render identically.
     */
    fun loadBackgroundDrawable(
        background: BackgroundEntity,
        width: Int,
        height: Int,
        radius: Int = 0
    ): Single<Drawable> = createBackgroundDrawable(
        resources,
        background.toProto(),
        width,
        height,
        picassoForBackgroundImages,
        radius
    )

    fun deleteAnswer(answerId: String): Completable {
        // andThen subscribes to the local block only after the server call completes; if it
        // errors, the database is left untouched.
        return apiFunctions.removeHighlight(answerId)
            .andThen(
                Completable.fromAction {
                    // Both writes share one runBlock so they are applied together.
                    f3Database.runBlock {
                        f3Database.friendDao().deleteById(answerId)
                        f3Database.answerLiveDao().setAnswerHidden(answerId, false)
                    }
                }
            )
    }

    fun retryAnswerUpload(context: Context, answer: AnswerWithProfile) {
        // The upload row is looked up by the answer's id; without one, nothing is retried.
        val upload = f3Database.uploadDao().findById(answer.id)
        if (upload != null) {
            // When the file upload already finished but the answer is in error, only the send step
            // is repeated instead of uploading again.
            if (answer.uploadState == UploadStatus.COMPLETE && answer.isError()) {
                // Upload finished, but sending answer to backend error
                AnswerService.sendAnswer(context, uploadId = upload.id)
            } else {
                // Otherwise restart the upload
                f3Database.uploadDao().findById(answer.id)?.let {
                    // Status is reset to OK and the upload to PENDING before the service starts,
                    // so the service finds the upload pending when it runs.
                    f3Database.runBlock { _ ->
                        f3Database.answerLiveDao()
                            .setAnswerStatus(answerId = answer.id, status = AnswerStatus.OK)
                        f3Database.uploadDao().updateStatus(it.id, UploadStatus.PENDING)
                    }
                    UploadService.startUpload(context, it.id)
                }
            }
        }
    }

    fun saveAnswer(answerResponse: Answer) {
        // Saves into the current user's own feed, whose feed id is the user id.
        val userId = this.userId.get()
        saveAnswerToFeed(userId, answerResponse)
    }

    fun saveAnswerToFeed(feedId: String, answerResponse: Answer) {
        // All entities are built before the database block, so conversion work stays outside it.
        val answerEntity = AnswerEntity.fromRest(answerResponse)
        val reaction = answerResponse.reactionToAnswer?.let { AnswerEntity.fromRest(it) }
        val reactionProfile = answerResponse.reactionToAnswer?.let {
            BasicProfileIn.Factory.fromBasicProfile(
                it.basicProfile
            )
        }
        val feedItem = FeedItemAnswer(
            feedId = feedId,
            answerId = answerResponse.answerId
        )
        val answerProfile = BasicProfileIn.Factory.fromBasicProfile(answerResponse.basicProfile)
        f3Database.runBlock(true) {

            // A reaction carries its parent answer; the parent, its author and the link row are
            // stored so the reaction can be shown with its parent.
            if (reaction != null && reactionProfile != null) {
                val answerParentAnswer =
                    AnswerParentAnswer(
                        answerId = answerEntity.id,
                        parentAnswerId = reaction.id
                    )
                f3Database.answerLiveDao().insertAnswer(reaction)
                f3Database.profileDao().insertProfile(reactionProfile)
                f3Database.answerLiveDao().insertAnswerItem(answerParentAnswer)
            } else {
                // A reaction that arrives without a parent has its link rows removed, so no
                // outdated parent link stays attached.
                if (answerEntity.answerType == ContentType.REACTION) {
                    f3Database.answerLiveDao().deleteAnswerItems(answerEntity.id)
                }
            }

            f3Database.profileDao().insertProfile(answerProfile)

            // The feed entry is only added while the answer has not expired by server time, but
            // the answer row itself is stored in both cases.
            if (!answerEntity.isExpired(timeProvider.getServerTimeMillis())) {
                f3Database.questionDao().insert(feedItem)
            }
            f3Database.answerLiveDao().insertAnswer(answerEntity)
        }
    }

    fun saveAnswerLikes(answerId: String, likesResponse: AnswerLikesPage, clearDrafts: Boolean = false) {
        val items = likesResponse.data
        // distinct drops repeated profiles before conversion, so one user who appears several
        // times on the page is written once.
        val basicProfiles = items
            .map { it.basicProfile }
            .distinct()
            .map { BasicProfileIn.Factory.fromBasicProfile(it) }

        val tags = items.map { AnswerLikeIn.create(answerId, it) }
        f3Database.runBlock {
            // clearDrafts removes the stored likes first, so a reload replaces the list instead of
            // appending to it.
            if (clearDrafts) {
                f3Database.answerLiveDao().deleteAnswerLikes(answerId)
            }
            f3Database.profileDao().insertProfiles(basicProfiles)
            f3Database.answerLiveDao().insertAnswerLikes(tags)
        }
    }

    fun saveAnswerViews(
        answerId: String,
        viewsResponse: AnswerViewsPage,
        clearDrafts: Boolean = false,
        offset: Long = 0L
    ) {
        val items = viewsResponse.data
        // mapNotNull skips views that have no profile; those views are still stored.
        val basicProfiles = items
            .mapNotNull { it.basicProfile }
            .distinct()
            .map { BasicProfileIn.Factory.fromBasicProfile(it) }

        // Positions continue from offset, so with offset 20 the third item on the page gets
        // position 22.
        val views = items.mapIndexed { index, answerView ->
            AnswerViewIn.fromAnswerView(answerId, answerView, index + offset)
        }

        f3Database.runBlock {
            if (clearDrafts) {
                f3Database.answerLiveDao().deleteAnswerViews(answerId)
            }
            f3Database.profileDao().insertProfiles(basicProfiles)
            f3Database.answerLiveDao().insertAnswerViews(views)
        }
    }

    fun saveFeedAnswers(feedId: String, result: Answers, reloadData: Boolean) {
        // Parent answers go into a set so a parent shared by several reactions on the page is
        // collected once, as long as the converted entities are equal.
        val nestedAnswers = mutableSetOf<AnswerEntity>()
        val answerParentAnswers = mutableListOf<AnswerParentAnswer>()
        val answerParentAnswerCleanUpIds = mutableListOf<String>()
        val answers = mutableListOf<AnswerEntity>()
        val profiles = mutableSetOf<BasicProfileIn>()
        val feedItemAnswers = mutableListOf<FeedItemAnswer>()
        val interestGroups = mutableSetOf<InterestGroup2>()

        for (answer in result.answers) {
            answers.add(AnswerEntity.fromRest(answer))
            feedItemAnswers.add(FeedItemAnswer(feedId = feedId, answerId = answer.answerId))
            if (answer.reactionToAnswer != null) {
                nestedAnswers.add(AnswerEntity.fromRest(answer.reactionToAnswer!!))
                profiles.add(
                    BasicProfileIn.Factory.fromBasicProfile(
                        answer.reactionToAnswer!!.basicProfile
                    )
                )
                answerParentAnswers.add(
                    AnswerParentAnswer(
                        answerId = answer.answerId,
                        parentAnswerId = answer.reactionToAnswer!!.answerId
                    )
                )
            } else if (answer.answerType.equals("reaction", true)) {
                answerParentAnswerCleanUpIds.add(answer.answerId)
            }
            profiles.add(BasicProfileIn.Factory.fromBasicProfile(answer.basicProfile))
            answer.interestGroups?.also { interestGroups.addAll(it.map { InterestGroup2.fromRest(it) }) }
        }

        // Pending uploads are only matched against the user's own feed, since only that feed can
        // contain answers the user uploaded.
        if (feedId == userId.get()) {
            val pendingUploads: List<PendingUpload> = f3Database.answerLiveDao().getAllAnswers()
            if (pendingUploads.isNotEmpty()) {
                // Pending uploads are matched to server answers in two ways. An answer with
                // transcripts is matched by its transcripts value against the upload's text. One
                // without transcripts is matched by its photo id, or else its video id, against the
                // upload's serverId. With associateBy, when two uploads share
                // a key, the later one wins.
                val pendingByTranscript = pendingUploads.filter { it.text != null }
                    .associateBy({ it.text }) { it.answerId }

                // Keys are upload server ids; photo and video ids share this map.
                val pendingByPhotoId = pendingUploads.filter { it.upload.serverId != null }
                    .associateBy({ it.upload.serverId }) { it.answerId }

                val answersIds = mutableListOf<String>()
                answers.forEach { answer ->
                    if(answer.transcripts == null) {
                        // The photo id is tried first and the video id only when there is no
                        // photo; for example, an upload with serverId "p1" matches an answer
                        // without transcripts whose photo id is "p1".
                        val potentialPhotoId = answer.photo?.id ?: answer.video?.id
                        if(potentialPhotoId != null && pendingByPhotoId.keys.contains(potentialPhotoId)) {
                            pendingByPhotoId[potentialPhotoId]?.let { answersIds.add(it) }
                        }
                    } else {
                        if(pendingByTranscript.keys.contains(answer.transcripts)) {
                            pendingByTranscript[answer.transcripts]?.let { answersIds.add(it) }
                        }
                    }
                }
                // Only uploads whose answer id was matched are deleted; unmatched uploads stay
                // pending.
                val feedPendingUpload = pendingUploads.filter { answersIds.contains(it.answerId) }
                if(feedPendingUpload.isNotEmpty()) {
                    // The deletions run in their own block, before and separate from the feed
                    // write below.
                    f3Database.runBlock {
                        feedPendingUpload.forEach { pendingUpload ->
                            UploadService.deletePendingUpload(f3Database, pendingUpload)
                        }
                    }
                }
            }
        }

        f3Database.runBlock {
            // On reload the feed's existing item links are deleted first, so answers missing from
            // the new response drop out of the feed.
            if (reloadData) {
                f3Database.questionDao().deleteById(feedId)
            }

            // The feed is marked to expire five minutes after current server time; at server time
            // 1,000,000 ms this gives 1,300,000 ms.
            val expireTime = timeProvider.getServerTimeMillis() + Duration.ofMinutes(5).toMillis()
            f3Database.feedItemDao().updateExpireTime(feedId, expireTime)
            f3Database.questionDao().insertAll(feedItemAnswers)
            f3Database.profileDao().insertProfiles(profiles.toList())
            // Parent answers come first in the list, with the page's own answers after them.
            f3Database.answerLiveDao().insertAnswers(nestedAnswers.toMutableList() + answers)
            f3Database.answerLiveDao().insertParentAnswers(answerParentAnswers)
            f3Database.messageDao().insertOrReplace(interestGroups.toList())
            // Cleanup runs last in the block, after the inserts, for reaction answers that came
            // without a parent.
            if (answerParentAnswerCleanUpIds.isNotEmpty()) {
                f3Database.answerLiveDao().deleteAnswersByIds(answerParentAnswerCleanUpIds)
            }
        }
    }

    fun saveUserAnswers(userId: String, result: Answers) {
        val answers = mutableListOf<AnswerEntity>()
        val answerParentAnswers = mutableListOf<AnswerParentAnswer>()
        val answerParentAnswerCleanUpIds = mutableListOf<String>()
        val highlights = mutableListOf<Highlight>()
        // Only the parents' authors are collected here; authors of the page's own answers are not
        // added.
        val profiles = mutableListOf<BasicProfileIn>()

        result.answers.forEachIndexed { index, answer ->
            if (answer.reactionToAnswer != null) {
                answers.add(AnswerEntity.fromRest(answer.reactionToAnswer!!))
                profiles.add(
                    BasicProfileIn.Factory.fromBasicProfile(
                        answer.reactionToAnswer!!.basicProfile
                    )
                )
                // The parent answer is added to the list ahead of the reaction that points to it.
                answerParentAnswers.add(
                    AnswerParentAnswer(
                        answerId = answer.answerId,
                        parentAnswerId = answer.reactionToAnswer!!.answerId
                    )
                )
            } else if (answer.answerType.equals("reaction", true)) {
                answerParentAnswerCleanUpIds.add(answer.answerId)
            }

            answers.add(AnswerEntity.fromRest(answer))
            highlights.add(
                Highlight(
                    userId = userId,
                    answerId = answer.answerId,
                    order = index.toLong()
                )
            )
        }

        f3Database.runBlock {
            // All of the user's stored rows are deleted before the new list is inserted, so the
            // response replaces them completely.
            f3Database.friendDao().deleteByUserId(userId)
            f3Database.friendDao().insertAll(highlights)
            f3Database.profileDao().insertProfiles(profiles)
            f3Database.answerLiveDao().insertAnswers(answers)
            f3Database.answerLiveDao().insertParentAnswers(answerParentAnswers)
            if (answerParentAnswerCleanUpIds.isNotEmpty()) {
                f3Database.answerLiveDao().deleteAnswersByIds(answerParentAnswerCleanUpIds)
            }
        }
    }

    fun saveGroupAnswers(groupId: String, response: Answers, clearAnswers: Boolean) {
        // A set, so a parent shared by several reactions in the group page is collected once.
        val parentAnswers = mutableSetOf<AnswerEntity>()
        val parentAnswerRelations = mutableListOf<AnswerParentAnswer>()
        val parentAnswerCleanUpIds = mutableListOf<String>()
        val answers = mutableListOf<AnswerEntity>()
        val profiles = mutableSetOf<BasicProfileIn>()
        val groupAnswers = mutableListOf<GroupAnswerPair>()
        val interestGroups = mutableSetOf<InterestGroup2>()

        for (answer in response.answers) {
            groupAnswers.add(GroupAnswerPair(groupId, answer.answerId))
            answers.add(AnswerEntity.fromRest(answer))
            answer.interestGroups?.also { interestGroups.addAll(it.map { InterestGroup2.fromRest(it) }) }
            if (answer.reactionToAnswer != null) {
                parentAnswers.add(AnswerEntity.fromRest(answer.reactionToAnswer!!))
                profiles.add(
                    BasicProfileIn.Factory.fromBasicProfile(
                        answer.reactionToAnswer!!.basicProfile
                    )
                )
                parentAnswerRelations.add(
                    AnswerParentAnswer(answer.answerId, answer.reactionToAnswer!!.answerId)
                )
            } else if (answer.answerType.equals("reaction", true)) {
                parentAnswerCleanUpIds.add(answer.answerId)
            }
            profiles.add(BasicProfileIn.Factory.fromBasicProfile(answer.basicProfile))
        }

        f3Database.runBlock {
            // When clearAnswers is set, the group's existing rows are removed before the page is
            // written, so only the new page remains.
            if (clearAnswers) {
                f3Database.messageDao().deleteByChatId(groupId)
            }
            f3Database.profileDao().insertProfiles(profiles.toList())
            f3Database.answerLiveDao().insertAnswers(parentAnswers.toMutableList() + answers)
            f3Database.answerLiveDao().insertParentAnswers(parentAnswerRelations)
            f3Database.messageDao().insertOrReplace(interestGroups.toList())
            // Group links are written after the answers and profiles they refer to.
            f3Database.messageDao().updateAll(groupAnswers)
            if (parentAnswerCleanUpIds.isNotEmpty()) {
                f3Database.answerLiveDao().deleteAnswersByIds(parentAnswerCleanUpIds)
            }
        }
    }

    /**
     * Writes a locally created answer and everything needed to show it in the user's own feed, all
     * in one block.
     */
    private fun insertPendingAnswer(
        pendingAnswer: AnswerEntity,
        parentAnswerId: String?
    ) {
        f3Database.runBlock {
            f3Database.answerLiveDao().insertAnswer(pendingAnswer)
            // A reaction also gets its link to the parent answer so it can be shown under that
            // parent.
            if(parentAnswerId != null) {
                f3Database.answerLiveDao()
                    .insertAnswerItem(AnswerParentAnswer(pendingAnswer.id, parentAnswerId))
            }
            val answerItem = FeedItemAnswer(
                feedId = userId.get(),
                answerId = pendingAnswer.id
            )
            val feedItem = FeedItemIn.fromAnswer(pendingAnswer)
            // Typed as a user item and keyed by the answer's author id.
            val feedItemType = FeedItemTypes(
                id = pendingAnswer.userId,
                type = FeedItemType.USER
            )

            f3Database.questionDao().insert(answerItem)

            // Ensures a feed row for the current user exists before its expire time is set.
            f3Database.feedItemDao().insertAnswer(Feed(id = userId.get()))
            // The feed's expire time follows the pending answer's expire time.
            f3Database.feedItemDao().updateExpireTime(
                userId.get(),
                pendingAnswer.expireTime
            )

            f3Database.feedItemDao().insertOne(feedItem)
            f3Database.feedItemDao().insert(feedItemType)
        }
    }

    /**
     * Stores one page of answers to a question, with positions running on from pageOffset across
     * pages.
     */
    fun saveQuestionAnswers(questionId: String, page: AnswersPage, pageOffset: Int, reload: Boolean) {
        val basicProfileInMap = mutableMapOf<String, BasicProfileIn>()
        val answers = mutableListOf<AnswerEntity>()
        val questionAnswers = mutableListOf<QuestionAnswer>()
        val interestGroups = mutableSetOf<InterestGroup2>()


        page.answers.forEachIndexed { index, answer ->
            answers.add(AnswerEntity.fromRest(answer))
            questionAnswers.add(
                QuestionAnswer(questionId, answer.answerId, index + pageOffset)
            )

            answer.interestGroups?.also { interestGroups.addAll(it.map { InterestGroup2.fromRest(it) }) }

            val basicProfile = answer.basicProfile
            // Profiles are keyed by user id and the first occurrence wins, so each author is
            // written once per page.
            if (!basicProfileInMap.containsKey(basicProfile.userId)) {
                basicProfileInMap[basicProfile.userId] =
                    BasicProfileIn.Factory.fromBasicProfile(basicProfile)
            }
        }

        f3Database.runBlock {
            // Reload deletes the question's stored rows first, so the new page replaces them.
            if (reload) {
                f3Database.photoDao().deletePhotos(questionId)
            }
            f3Database.answerLiveDao().insertAnswers(answers)
            f3Database.messageDao().insertOrReplace(interestGroups.toList())
            f3Database.photoDao().insertPhotos(questionAnswers)
            f3Database.profileDao().insertProfiles(basicProfileInMap.values.toList())
        }
    }

    /**
     * Every answer on the page must have reactionToAnswer set; the !! below throws a
     * NullPointerException for any answer without one.
     */
    fun saveAnswerPage(parentAnswerId: String, page: AnswersPage, clearExistingAnswers: Boolean = false) {
        // The page's own offset is used, so positions continue across pages; with offset 15 the
        // first item gets position 15.
        val offset = page.pagingResponse.offset
        val answerEntities = mutableListOf<AnswerEntity>()
        val parentRelations = mutableListOf<AnswerParentAnswer>()
        val reactions = mutableListOf<Reaction>()
        val basicProfileInMap = mutableMapOf<String, BasicProfileIn>()
        val interestGroups = mutableSetOf<InterestGroup2>()

        page.answers.forEachIndexed { i, answer ->
            val childAnswer = AnswerEntity.fromRest(answer)

            answerEntities.add(childAnswer)
            parentRelations.add(
                AnswerParentAnswer(
                    answerId = childAnswer.id,
                    parentAnswerId = answer.reactionToAnswer!!.answerId
                )
            )
            reactions.add(
                Reaction(
                    reactionId = childAnswer.id,
                    parentAnswerId = answer.reactionToAnswer!!.answerId,
                    position = i + offset
                )
            )

            answer.basicProfile.also {
                if (!basicProfileInMap.containsKey(it.userId)) {
                    basicProfileInMap[it.userId] = BasicProfileIn.Factory.fromBasicProfile(it)
                }
            }
            answer.interestGroups?.also { interestGroups.addAll(it.map { InterestGroup2.fromRest(it) }) }
        }

        f3Database.runBlock {
            if (clearExistingAnswers) {
                // If the parent is stored, its reactionsCount is brought in line with the page's
                // total; for example, stored 3 with total 5 writes a copy with 5. A missing parent
                // is skipped.
                f3Database.answerLiveDao().findAnswerEntity(parentAnswerId)?.also { parentAnswerEntity ->
                    val totalCount = page.summary.totalCount.toInt()
                    if (parentAnswerEntity.reactionsCount != totalCount) {
                        f3Database.answerLiveDao().insertAnswer(parentAnswerEntity.copy(reactionsCount = totalCount))
                    }
                }

                // The old reaction list is deleted before the new page is inserted, so a reload
                // doesn't keep stale positions.
                f3Database.answerLiveDao().deleteAnswerReactions(parentAnswerId)
            }
            f3Database.answerLiveDao().insertAnswers(answerEntities)
            f3Database.answerLiveDao().insertReactions(reactions)
            f3Database.answerLiveDao().insertParentAnswers(parentRelations)
            f3Database.profileDao().insertProfiles(basicProfileInMap.values.toList())
            f3Database.messageDao().insertOrReplace(interestGroups.toList())
        }
    }

    fun saveAnswerPageAsync(parentAnswerId: String, page: AnswersPage): Completable {
        // Deferred until subscription and runs with the default, so existing reactions are never
        // cleared on this path.
        return Completable.fromAction { saveAnswerPage(parentAnswerId, page) }
    }

    fun loadAnswerImages(
        imageView: ImageView,
        backgroundImageView: ImageView,
        photo: AnswerPhoto?,
        video: AnswerVideo?,
        backgroundDrawableRadiusResId: Int,
        screenWidth: Int = imageView.context.resources.displayMetrics.widthPixels,
        transformation: RoundedTransformation? = null
    ) {
        // The radius resource is resolved to pixels and used for the gradient corners and the
        // default rounded transformation.
        val backgroundDrawableRadius =
            imageView.context.resources.getDimensionPixelSize(backgroundDrawableRadiusResId)
        val transform = transformation
            ?: RoundedTransformation(backgroundDrawableRadius, 0)

        // Always cancel old loads
        picassoForBackgroundImages.cancelRequest(backgroundImageView)
        // Clearing the drawable after cancelling keeps an earlier image from showing while the new
        // one loads.
        backgroundImageView.setImageDrawable(null)

        // Load photos or videos (if present)
        if (photo != null) {
            // The background is only drawn for photos; videos get none, and when both are null
            // only the background view is cleared.
            if (photo.hasBackground()) {
                if (photo.background.hasLinearGradient()) {
                    photo.background.linearGradient.also { linearGradient ->
                        val color1 = Color.parseColor(linearGradient.color1)
                        val color2 = Color.parseColor(linearGradient.color2)

                        backgroundImageView.setImageDrawable(
                            createGradientDrawable(
                                linearGradient.angle,
                                intArrayOf(color1, color2),
                                cornerRadius = backgroundDrawableRadius.toFloat()
                            )
                        )
                    }
                } else if (photo.background.hasBackgroundImage()) {
                    // Uses the first listed size; first() throws NoSuchElementException if the
                    // list is empty.
                    val imageUrl = photo.background.backgroundImage.sizesList.first().url
                    picassoForBackgroundImages.load(imageUrl)
                        .placeholder(R.drawable.ic_placeholder_background_image)
                        .fit()
                        .centerCrop()
                        .noFade()
                        .transform(transform)
                        .into(backgroundImageView)
                }
            }
            // pickAnswerPhotoSize chooses the photo's URL from its sizes using screenWidth, which
            // defaults to the display width in pixels.
            picassoForPhotos.load(
                pickAnswerPhotoSize(photo.sizesList.toTypedArray(), screenWidth).url
            )
                .fit()
                .centerCrop()
                .transform(transform)
                .into(imageView)

        } else if (video != null) {
            // A video shows its screenshot image, with the same fit, crop and transformation as a
            // photo.
            picassoForPhotos.load(video.screenshotUrl)
                .fit()
                .centerCrop()
                .transform(transform)
                .into(imageView)
        }
    }

    fun createAnswerFromUpload(
        upload: Upload,
        format: MediaType2,
        question: Question2?,
        questionLocation: Int,
        mediaBackgroundColor: String,
        questionTextColor: String,
        hideQuestionTopic: Boolean?,
        transcriptions: String?,
        video: AnswerVideo?,
        photo: AnswerPhoto?,
        topic: Topic?,
        questionCorner: Corner? = null,
        type: ContentType = ContentType.ANSWER,
        state: QuestionState = QuestionState.ACTIVE,
        parentAnswerId: String? = null,
        interestGroups: List<InterestGroup2>?,
        taggedFriends: List<TaggedFriend>?
    ) {
        // Device time, not server time, sets both the creation time and the pending id.
        val currentTime = System.currentTimeMillis()
        // Expires 72 hours after creation; for example, 1,000 ms plus 259,200,000 ms gives
        // 259,201,000 ms.
        val expireTime = (currentTime + Duration.ofHours(72).toMillis())
        // Interest groups and mentions are only turned into proto when given; a null list leaves
        // the field null.
        val interestGroupsProto = interestGroups?.let { groups ->
            InterestGroups.newBuilder()
                .addAllInterestGroups(groups.map { it.toProto() })
                .build()
        }
        val mentionsProto = taggedFriends?.let { friends ->
            Mentions.newBuilder()
                .addAllMentions(friends.map { it.toProto() })
                .build()
        }

        // The pending id is the creation time in milliseconds as a string, so two answers created
        // in the same millisecond get the same id.
        val pendingAnswerId: String = currentTime.toString()
        val answerEntity = AnswerEntity(
            id = pendingAnswerId, userId = this.userId.get()!!,
            question = question?.toProto(),
            questionPosition = questionLocation,
            mediaBackgroundColor = mediaBackgroundColor,
            questionTextColor = questionTextColor,
            mediaPosition = questionCorner,
            answerFormat = format,
            photo = photo,
            video = video,
            viewsCount = null,
            likesCount = null,
            isLiked = false,
            isHighlighted = false,
            createTime = currentTime,
            expireTime = expireTime,
            transcripts = transcriptions,
            questionId = question?.id,
            uploadId = upload.id,
            hideQuestionTopic = hideQuestionTopic,
            topic = topic,
            answerType = type,
            answerState = state,
            mentions = mentionsProto,
            interestGroups = interestGroupsProto
        )

        insertPendingAnswer(answerEntity, parentAnswerId)
    }

    fun loadAnswerImagesFromAnswer(
        imageView: ImageView,
        backgroundImageView: ImageView,
        answer: AnswerWithProfile,
        backgroundDrawableRadiusResId: Int,
        screenWidth: Int = imageView.context.resources.displayMetrics.widthPixels,
        transformation: RoundedTransformation? = null
    ) {
        // Passes the answer's photo and video through, so the same rules apply as for direct
        // calls.
        loadAnswerImages(
            imageView,
            backgroundImageView,
            answer.photo,
            answer.video,
            backgroundDrawableRadiusResId,
            screenWidth,
            transformation
        )
    }

    fun likeAnswer(answerId: String): Completable {
        // The local rows are written only after the server call completes.
        return apiFunctions.addHighlight(answerId)
            .andThen(
                Completable.fromAction {
                    f3Database.runBlock {
                        f3Database.friendDao().insert(
                            Highlight(this.userId.get(), answerId, -System.currentTimeMillis())
                        )
                        f3Database.answerLiveDao().setAnswerHidden(answerId, true)
                    }
                }
            )
    }

    fun unlikeAnswer(answerId: String): Completable {
        return apiFunctions.deleteAnswer(answerId)
            .andThen(
                Completable.fromAction {
                    // Runs as a single DAO call, not inside runBlock, and only after the server
                    // call completes.
                    f3Database.answerLiveDao().deleteAnswer(answerId)
                }
            )
    }

    fun deleteAnswerWithUploads(answerId: String): Completable {
        // The answer is loaded first so its pending upload can be deleted; markSeen runs only
        // after that deletion completes.
        return f3Database.answerLiveDao().findAnswerRx(answerId)
            .flatMapCompletable { answer ->
                UploadService.deletePendingUploadCompletable(f3Database, answer)
            }
            .andThen(Completable.fromAction {
                f3Database.feedItemDao().markSeen(userId.get())
            })
    }

    companion object {
        /**
         * For example, base "a1" and photo "p9" give "a1_p9_view_tag".
         */
        fun createViewTag(baseId: String, photoId: String) = "${baseId}_${photoId}_view_tag"
    }
}
