/*
 * Declares the Retrofit endpoints of the public web API. They unlock by referral id, fetch a
 * profile by username, page a user's answers and highlights, and fetch a single answer by id. Each
 * call returns an RxJava Completable or Single that sends the request when it is subscribed.
 */
package cool.f3.api.rest

import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.Answers
import cool.f3.api.rest.model.v1.ProfileFromWeb
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface F3WebApiRestService {
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/v1/web/users/bff/unlock")
    fun postWebUsersUserIdBFFUnlock(
        @retrofit2.http.Field("referral_id") referralId: String,
    ): Completable

    @retrofit2.http.GET("/v1/web/users/{username}")
    fun getWebUserUsername(
        @retrofit2.http.Path("username") username: String,
        @retrofit2.http.Query("last_seen_answer_time") lastSeenAnswerTime: Long?,
    ): Single<ProfileFromWeb>

    @retrofit2.http.GET("/v1/web/users/{username}/answers")
    fun getWebUsersUsernameAnswers(
        @retrofit2.http.Path("username") username: String,
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("limit") limit: Int,
    ): Single<Answers>

    /**
     * Highlights are paged the same way as answers and come back in the same Answers shape.
     */
    @retrofit2.http.GET("/v1/web/users/{username}/highlights")
    fun getWebUsersUsernameHighlights(
        @retrofit2.http.Path("username") username: String,
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("limit") limit: Int,
    ): Single<Answers>

    @retrofit2.http.GET("/v1/web/answers/{id}")
    fun getWebAnswersAnswerId(
        @retrofit2.http.Path("id") id: String,
    ): Single<Answer>
}
