package cool.f3.upload.api.rest.legacy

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

/**
 * Retrofit routes for media uploads, with two routes for each kind of media. The v1 routes are
 * multipart and carry the file bytes, with filesize and md5checksum sent as separate parts. The v2
 * routes are form-encoded, send neither file nor checksum, name the upload by upload_id, and send
 * filesize as a plain Long. Every method takes the auth token as the X-Auth-Token header. Each
 * path starts with a slash, so Retrofit resolves it from the host root and drops any path in the
 * base URL. The chat routes fill {id} from chatId, which Retrofit percent-encodes because encoded
 * is not set. Multipart parts are written in parameter order. In the chat photo and video v1
 * routes, source therefore comes before file. The answer and question routes send file before
 * answer_background_id and filter. Reordering parameters changes the order on the wire.
 */
interface F3UploadApiRestService {

    /**
     * Creates a new answer photo.
     *
     * @param [fileSize] Size of the file
     * @param [file] A multipart encoded photo file
     * @param [md5checksum] Md5 checksum of uploaded file
     * @param [backgroundId] Id of an answer background
     * @param [filter] Filter to apply to the image
     */
    @Multipart
    @POST("/v1/me/answers/photos")
    fun postMeAnswersPhotos(
        @Header("X-Auth-Token") authToken: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") md5checksum: RequestBody,
        @Part("file") file: RequestBody,
        @Part("answer_background_id") backgroundId: RequestBody,
        @Part("filter") filter: RequestBody
    ): Single<NewAnswerPhoto>

    /**
     * Creates a new answer photo.
     *
     * @param [fileSize] Size of the file
     * @param [uploadId] Id of an upload
     * @param [backgroundId] Id of an answer background
     * @param [filter] Filter to apply to the image
     */
    @FormUrlEncoded
    @POST("/v2/me/answers/photos")
    fun postMeAnswersPhotosV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String,
        @Field("answer_background_id") backgroundId: String,
        @Field("filter") filter: String
    ): Single<NewAnswerPhoto>

    /**
     * Creates a new answer video.
     *
     * @param [fileSize] Size of the file
     * @param [file] A multipart encoded video file
     * @param [md5checksum] Md5 checksum of uploaded file
     * @param [filter] Filter to apply to the video
     */
    @Multipart
    @POST("/v1/me/answers/videos")
    fun postMeAnswersVideos(
        @Header("X-Auth-Token") authToken: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") md5checksum: RequestBody,
        @Part("file") file: RequestBody,
        @Part("filter") filter: RequestBody
    ): Single<NewAnswerVideo>

    /**
     * Creates a new answer video.
     *
     * @param [fileSize] Size of the file
     * @param [uploadId] Id of an upload
     * @param [filter] Filter to apply to the video
     */
    @FormUrlEncoded
    @POST("/v2/me/answers/videos")
    fun postMeAnswersVideosV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String,
        @Field("filter") filter: String
    ): Single<NewAnswerVideo>

    /**
     * Sends an audio message to a chat.
     *
     * @param [chatId] Id of the chat
     * @param [fileSize] Size of audio file
     * @param [file] Audio file
     * @param [md5checksum] Md5 checksum of uploaded file
     */
    @Multipart
    @POST("/v1/me/chats/{id}/audios")
    fun postMeChatsChatIdAudios(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") md5checksum: RequestBody,
        @Part("file") file: RequestBody
    ): Single<ChatAudio>

    /**
     * Sends an audio message to a chat.
     *
     * @param [chatId] Id of the chat
     * @param [fileSize] Size of audio file
     * @param [uploadId] Id of an upload
     */
    @FormUrlEncoded
    @POST("/v2/me/chats/{id}/audios")
    fun postMeChatsChatIdAudiosV2(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String
    ): Single<ChatAudio>

    /**
     * Sends a photo to a chat.
     *
     * @param [chatId] Id of the chat
     * @param [fileSize] Size of photo file
     * @param [file] A multipart encoded photo file
     * @param [md5checksum] Md5 checksum of uploaded file
     * @param [source] Source of the picture
     */
    @Multipart
    @POST("/v1/me/chats/{id}/photos")
    fun postMeChatsChatIdPhotos(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") md5checksum: RequestBody,
        @Part("source") source: RequestBody,
        @Part("file") file: RequestBody
    ): Single<ChatPhoto>

    /**
     * Sends a photo to a chat.
     *
     * @param [chatId] Id of the chat
     * @param [fileSize] Size of photo file
     * @param [source] Source of the picture
     * @param [uploadId] Id of an upload
     */
    @FormUrlEncoded
    @POST("/v2/me/chats/{id}/photos")
    fun postMeChatsChatIdPhotosV2(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Field("filesize") fileSize: Long,
        @Field("source") source: String,
        @Field("upload_id") uploadId: String
    ): Single<ChatPhoto>

    /**
     * Sends a video to a chat.
     *
     * @param [chatId] Id of the chat
     * @param [fileSize] Size of video file
     * @param [file] A multipart encoded video file
     * @param [md5checksum] Md5 checksum of uploaded file
     * @param [source] Source of the video
     */
    @Multipart
    @POST("/v1/me/chats/{id}/videos")
    fun postMeChatsChatIdVideos(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") md5checksum: RequestBody,
        @Part("source") source: RequestBody,
        @Part("file") file: RequestBody
    ): Single<ChatVideo>

    /**
     * Sends a video to a chat.
     *
     * @param [chatId] Id of the chat
     * @param [fileSize] Size of video file
     * @param [source] Source of the video
     * @param [uploadId] Id of an upload
     */
    @FormUrlEncoded
    @POST("/v2/me/chats/{id}/videos")
    fun postMeChatsChatIdVideosV2(
        @Header("X-Auth-Token") authToken: String,
        @Path("id") chatId: String,
        @Field("filesize") fileSize: Long,
        @Field("source") source: String,
        @Field("upload_id") uploadId: String
    ): Single<ChatVideo>

    /**
     * Uploads a photo as a profile photo.
     *
     * @param [fileSize] Size of photo file
     * @param [file] A multipart encoded photo file
     * @param [md5checksum] Md5 checksum of uploaded file
     */
    @Multipart
    @POST("/v1/me/profile/photos")
    fun postMeProfilePhotos(
        @Header("X-Auth-Token") authToken: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") md5checksum: RequestBody,
        @Part("file") file: RequestBody
    ): Single<NewProfilePhoto>

    /**
     * Uploads a photo as a profile photo.
     *
     * @param [fileSize] Size of photo file
     * @param [uploadId] Id of an upload
     */
    @FormUrlEncoded
    @POST("/v2/me/profile/photos")
    fun postMeProfilePhotosV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String
    ): Single<NewProfilePhoto>

    /**
     * Creates a new question photo.
     *
     * @param [fileSize] Size of the file
     * @param [file] A multipart encoded photo file
     * @param [md5checksum] Md5 checksum of uploaded file
     * @param [filter] Filter to apply to the image
     */
    @Multipart
    @POST("/v1/me/questions/photos")
    fun postMeQuestionsPhotos(
        @Header("X-Auth-Token") authToken: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") md5checksum: RequestBody,
        @Part("file") file: RequestBody,
        @Part("filter") filter: RequestBody
    ): Single<NewQuestionPhoto>

    /**
     * Creates a new question photo.
     *
     * @param [fileSize] Size of the file
     * @param [uploadId] Id of an upload
     * @param [filter] Filter to apply to the image
     */
    @FormUrlEncoded
    @POST("/v2/me/questions/photos")
    fun postMeQuestionsPhotosV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String,
        @Field("filter") filter: String
    ): Single<NewQuestionPhoto>

    /**
     * Creates a new question video.
     *
     * @param [fileSize] Size of the file
     * @param [file] A multipart encoded video file
     * @param [md5checksum] Md5 checksum of uploaded file
     * @param [filter] Filter to apply to the video
     */
    @Multipart
    @POST("/v1/me/questions/videos")
    fun postMeQuestionsVideos(
        @Header("X-Auth-Token") authToken: String,
        @Part("filesize") fileSize: RequestBody,
        @Part("md5checksum") md5checksum: RequestBody,
        @Part("file") file: RequestBody,
        @Part("filter") filter: RequestBody
    ): Single<NewQuestionVideo>

    /**
     * Creates a new question video.
     *
     * @param [fileSize] Size of the file
     * @param [uploadId] Id of an upload
     * @param [filter] Filter to apply to the video
     */
    @FormUrlEncoded
    @POST("/v2/me/questions/videos")
    fun postMeQuestionsVideosV2(
        @Header("X-Auth-Token") authToken: String,
        @Field("filesize") fileSize: Long,
        @Field("upload_id") uploadId: String,
        @Field("filter") filter: String
    ): Single<NewQuestionVideo>
}
