package cool.f3.api.rest

import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.Answers
import cool.f3.api.rest.model.v1.ProfileFromWeb
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface F3WebApiRestService {
    @FormUrlEncoded
    @POST("/v1/web/users/bff/unlock")
    fun postWebUsersUserIdBFFUnlock(
        @Field("referral_id") referralId: String,
    ): Completable

    @GET("/v1/web/users/{username}")
    fun getWebUserUsername(
        @Path("username") username: String,
        @Query("last_seen_answer_time") lastSeenAnswerTime: Long?,
    ): Single<ProfileFromWeb>

    /**
     * Answers and highlights are both paged by offset and limit and return the same Answers type.
     */
    @GET("/v1/web/users/{username}/answers")
    fun getWebUsersUsernameAnswers(
        @Path("username") username: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<Answers>

    @GET("/v1/web/users/{username}/highlights")
    fun getWebUsersUsernameHighlights(
        @Path("username") username: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<Answers>

    @GET("/v1/web/answers/{id}")
    fun getWebAnswersAnswerId(
        @Path("id") id: String,
    ): Single<Answer>
}
