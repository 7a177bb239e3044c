package cool.f3.api.rest

import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.Answers
import cool.f3.api.rest.model.v1.ProfileFromWeb
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface F3WebApiRestService {
    @m9.e_2
    @m9.o_2("/v1/web/users/bff/unlock")
    fun postWebUsersUserIdBFFUnlock(
        @m9.c_2("referral_id") referralId: String,
    ): Completable

    @m9.f_2("/v1/web/users/{username}")
    fun getWebUserUsername(
        @m9.s_2("username") username: String,
        @m9.t_2("last_seen_answer_time") lastSeenAnswerTime: Long?,
    ): Single<ProfileFromWeb>

    /**
     * Answers and highlights are both paged by offset and limit and return the same Answers type.
     */
    @m9.f_2("/v1/web/users/{username}/answers")
    fun getWebUsersUsernameAnswers(
        @m9.s_2("username") username: String,
        @m9.t_2("offset") offset: Int,
        @m9.t_2("limit") limit: Int,
    ): Single<Answers>

    @m9.f_2("/v1/web/users/{username}/highlights")
    fun getWebUsersUsernameHighlights(
        @m9.s_2("username") username: String,
        @m9.t_2("offset") offset: Int,
        @m9.t_2("limit") limit: Int,
    ): Single<Answers>

    @m9.f_2("/v1/web/answers/{id}")
    fun getWebAnswersAnswerId(
        @m9.s_2("id") id: String,
    ): Single<Answer>
}
