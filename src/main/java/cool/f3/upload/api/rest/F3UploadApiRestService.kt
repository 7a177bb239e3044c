/*
 * Declares Retrofit POST endpoints that attach uploaded media to answers, questions, chats and the
 * profile photo. Most targets come in two forms. A v2 form-url-encoded call sends the file size
 * and an upload_id. A v1 multipart call sends the file itself with its size and md5checksum, each
 * as a RequestBody part. Every call carries the X-Auth-Token header and returns an RxJava Single
 * of the parsed response model. With the RxJava call adapter, that Single sends the request only
 * when subscribed.
 */
package cool.f3.upload.api.rest

import cool.f3.api.rest.model.v1.ChatAudio
import cool.f3.api.rest.model.v1.ChatPhoto
import cool.f3.api.rest.model.v1.ChatVideo
import cool.f3.upload.api.rest.model.v1.NewAnswerPhoto
import cool.f3.upload.api.rest.model.v1.NewAnswerVideo
import cool.f3.upload.api.rest.model.v1.NewProfilePhoto
import cool.f3.upload.api.rest.model.v1.NewQuestionPhoto
import cool.f3.upload.api.rest.model.v1.NewQuestionVideo
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface F3UploadApiRestService {
    @POST(value = "/v2/me/answers/photos")
    @FormUrlEncoded
    fun postMeAnswersPhotosV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String,
        @Field("answer_background_id") backgroundId: String?,
        @Field("filter") filter: String?
    ): Single<NewAnswerPhoto>

    /**
     * Each part is a caller-built RequestBody, so fileSize and checkSum must already be encoded as
     * bodies with suitable content types; the nullable parts are skipped when null.
     */
    @POST(value = "/v1/me/answers/photos")
    @Multipart
    fun postMeAnswersPhotos(
        @Header("X-Auth-Token") authToken: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") checkSum: RequestBody,
        @Part("file") file: RequestBody,
        @Part("answer_background_id") backgroundId: RequestBody?,
        @Part("filter") filters: RequestBody?
    ): Single<NewAnswerPhoto>

    /**
     * Unlike the answer photo call, there is no background id here, only size, upload id and an
     * optional filter.
     */
    @POST(value = "/v2/me/answers/videos")
    @FormUrlEncoded
    fun postMeAnswersVideosV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String,
        @Field("filter") filter: String?
    ): Single<NewAnswerVideo>

    @POST(value = "/v1/me/answers/videos")
    @Multipart
    fun postMeAnswersVideos(
        @Header("X-Auth-Token") authToken: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") checkSum: RequestBody,
        @Part("file") file: RequestBody,
        @Part("filter") filters: RequestBody?
    ): Single<NewAnswerVideo>

    @POST(value = "/v2/me/chats/{id}/audios")
    @FormUrlEncoded
    fun postMeChatsChatIdAudiosV2(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String
    ): Single<ChatAudio>

    @POST(value = "/v1/me/chats/{id}/audios")
    @Multipart
    fun postMeChatsChatIdAudios(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") checkSum: RequestBody,
        @Part("file") file: RequestBody
    ): Single<ChatAudio>

    /**
     * Chat photos and videos also require a non-null source field, absent from the answer,
     * question and profile calls.
     */
    @POST(value = "/v2/me/chats/{id}/photos")
    @FormUrlEncoded
    fun postMeChatsChatIdPhotosV2(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Field("filesize") fileSize: Long,
        @Field("source") source: String,
        @Field("upload_id") uploadId: String
    ): Single<ChatPhoto>

    /**
     * Parts are written in parameter order, so source precedes file in the multipart body.
     */
    @POST(value = "/v1/me/chats/{id}/photos")
    @Multipart
    fun postMeChatsChatIdPhotos(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") checkSum: RequestBody,
        @Part("source") source: RequestBody,
        @Part("file") file: RequestBody
    ): Single<ChatPhoto>

    @POST(value = "/v2/me/chats/{id}/videos")
    @FormUrlEncoded
    fun postMeChatsChatIdVideosV2(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Field("filesize") fileSize: Long,
        @Field("source") source: String,
        @Field("upload_id") uploadId: String
    ): Single<ChatVideo>

    @POST(value = "/v1/me/chats/{id}/videos")
    @Multipart
    fun postMeChatsChatIdVideos(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") checkSum: RequestBody,
        @Part("source") source: RequestBody,
        @Part("file") file: RequestBody
    ): Single<ChatVideo>

    /**
     * Profile photos take no filter or background, only size and upload id.
     */
    @POST(value = "/v2/me/profile/photos")
    @FormUrlEncoded
    fun postMeProfilePhotosV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String
    ): Single<NewProfilePhoto>

    @POST(value = "/v1/me/profile/photos")
    @Multipart
    fun postMeProfilePhotos(
        @Header("X-Auth-Token") authToken: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") checkSum: RequestBody,
        @Part("file") file: RequestBody
    ): Single<NewProfilePhoto>

    @POST(value = "/v2/me/questions/photos")
    @FormUrlEncoded
    fun postMeQuestionsPhotosV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String,
        @Field("filter") filter: String?
    ): Single<NewQuestionPhoto>

    /**
     * A null filter part is left out of the multipart body instead of being sent empty.
     */
    @POST(value = "/v1/me/questions/photos")
    @Multipart
    fun postMeQuestionsPhotos(
        @Header("X-Auth-Token") authToken: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") checkSum: RequestBody,
        @Part("file") file: RequestBody,
        @Part("filter") filter: RequestBody?
    ): Single<NewQuestionPhoto>

    @POST(value = "/v2/me/questions/videos")
    @FormUrlEncoded
    fun postMeQuestionsVideosV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String,
        @Field("filter") filter: String?
    ): Single<NewQuestionVideo>

    /**
     * Mirrors postMeQuestionsPhotos with the same parts, returning the video model.
     */
    @POST(value = "/v1/me/questions/videos")
    @Multipart
    fun postMeQuestionsVideos(
        @Header("X-Auth-Token") authToken: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") checkSum: RequestBody,
        @Part("file") file: RequestBody,
        @Part("filter") filter: RequestBody?
    ): Single<NewQuestionVideo>
}
