/*
 * Remote mediator that fills the local store with a question's answers from the API. A refresh
 * fetches from offset 0 and tells saveQuestionAnswers to treat the data as a refresh. An append
 * uses the count from photoDao().countPhotos(questionId) as the next offset, and it ends paging
 * when that count is zero. A prepend always ends at once. The initial refresh is skipped unless
 * force is set. Network and HTTP failures become Error results, while other throwables fail the
 * stream.
 */
package cool.f3.repo.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.rxjava3.RxRemoteMediator
import com.google.common.base.Optional
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.app.db.pojo.AnswerWithProfile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class AnswersPagingSource(
        private val questionId: String,
        private val apiFunctions: ApiFunctions,
        private val answersFunctions: AnswersFunctions,
        private val force: Boolean)
    : RxRemoteMediator<Int, AnswerWithProfile>() {
    /**
     * With force set, the base default launches the initial refresh; otherwise the cached rows are
     * shown without one.
     */
    override fun initializeSingle(): Single<InitializeAction> {
        return if (force) {
            super.initializeSingle()
        } else {
            Single.just(InitializeAction.SKIP_INITIAL_REFRESH)
        }
    }

    override fun loadSingle(loadType: LoadType, state: PagingState<Int, AnswerWithProfile>): Single<MediatorResult> {
        // Wrapping loadType in a Single lets the branch and its database read run on the io
        // scheduler applied at the end.
        return Single.just(loadType).flatMap<MediatorResult> {
            when(it) {
                LoadType.APPEND, LoadType.REFRESH -> {
                    // A refresh starts with an absent offset, which falls back to 0 below.
                    val storedOffset: Single<Optional<Int>>  = if (it == LoadType.REFRESH) {
                        Single.just(Optional.fromNullable(null))
                    } else {
                        Single.fromCallable {
                            val e = answersFunctions.f3Database.photoDao().countPhotos(questionId)
                            // A count of zero is treated as absent, so an append ends paging
                            // instead of fetching from 0. A count of 20 gives offset 20.
                            if (e == 0) {
                                Optional.absent()
                            } else {
                                Optional.fromNullable(e)
                            }
                        }
                    }

                    storedOffset.flatMap<MediatorResult> { l ->
                        if (!l.isPresent && it == LoadType.APPEND) {
                            // nothing stored yet to continue from
                            Single.just(MediatorResult.Success(true))
                        } else {
                            val offset = l.or(0)
                            apiFunctions.getAnswers(questionId, offset, state.config.pageSize)
                                    .subscribeOn(Schedulers.io())
                                    .map<MediatorResult> { response ->
                                        answersFunctions.saveQuestionAnswers(questionId,
                                                response,
                                                offset,
                                                loadType == LoadType.REFRESH)
                                        // Paging ends when a page comes back short. With pageSize
                                        // 20, a page of 20 answers keeps paging, while a page of 7
                                        // or 0 answers ends it.
                                        MediatorResult.Success(response.answers.size != state.config.pageSize)
                                    }
                                    .onErrorResumeNext {
                                        // IOException and HttpException become
                                        // MediatorResult.Error so Paging can surface them; any
                                        // other throwable stays an error of the Single.
                                        when (it) {
                                            is IOException, is HttpException -> Single.just<MediatorResult>(MediatorResult.Error(it))
                                            else -> Single.error(it)
                                        }
                                    }
                        }
                    }
                }
                // Prepend always reports completion, so loading never goes before the first page.
                LoadType.PREPEND -> Single.just(MediatorResult.Success(true))
            }
        }
        .subscribeOn(Schedulers.io())
    }

}
