// Stand-in for the app's REST API server and its upload (tus) server, which can't be had here: one small
// HTTP server on this machine that keeps its state in memory. It answers in the JSON of the app's own
// REST model classes (cool.f3.api.rest.model, Jackson as CoreModule configures it for ApiModule): a
// model is filled from what is stored, every other required field gets its type's empty value.
// A route table maps "METHOD /path/{param}" to a handler; other parts add their endpoints with route().
// Only the start (StartProgram) and the tests start it; f3.api.baseUrl and f3.upload.baseUrl point at url.
package cool.f3.standin

import com.fasterxml.jackson.annotation.JsonProperty
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import cool.app.ErrorCode
import cool.f3.api.rest.model.v1.ActiveUserChatsPage
import cool.f3.api.rest.model.v1.Alerts
import cool.f3.api.rest.model.v1.BasicProfilesPage
import cool.f3.api.rest.model.v1.ChatAudio
import cool.f3.api.rest.model.v1.ChatPhoto
import cool.f3.api.rest.model.v1.NewChat
import cool.f3.api.rest.model.v1.NewChatMessage
import cool.f3.api.rest.model.v1.NewUserChatRead
import cool.f3.api.rest.model.v1.NewUserChatsPendingSeen
import cool.f3.api.rest.model.v1.NewUserChatsSeen
import cool.f3.api.rest.model.v1.PendingChatsInfo
import cool.f3.api.rest.model.v1.UserChatsPage
import cool.f3.api.rest.model.v1.QuestionsPageWithFeed
import cool.f3.api.rest.model.v1.QuestionFeedItemsPage
import cool.f3.api.rest.model.v1.AnswerLikesPage
import cool.f3.api.rest.model.v1.Answer
import cool.f3.api.rest.model.v1.Answers
import cool.f3.api.rest.model.v1.AnswersPage
import cool.f3.api.rest.model.v1.BasicProfilesWithFeedItem
import cool.f3.api.rest.model.v1.BasicProfilesWithFeedItemPage
import cool.f3.api.rest.model.v1.BasicProfilesPageWithFollowerCount
import cool.f3.api.rest.model.v1.Availability
import cool.f3.api.rest.model.v1.BFFAcceptedMeProfilesPage
import cool.f3.api.rest.model.v1.BFFMatchedProfilesPage
import cool.f3.api.rest.model.v1.BFFResult
import cool.f3.api.rest.model.v1.Connections
import cool.f3.api.rest.model.v1.Error
import cool.f3.api.rest.model.v1.FeedItem
import cool.f3.api.rest.model.v1.FollowerRequestsInfo
import cool.f3.api.rest.model.v1.FollowerRequestsPage
import cool.f3.api.rest.model.v1.FollowersPage
import cool.f3.api.rest.model.v1.FollowsPage
import cool.f3.api.rest.model.v1.FriendsPage
import cool.f3.api.rest.model.v1.GiphyGifs
import cool.f3.api.rest.model.v1.GoogleAccessToken
import cool.f3.api.rest.model.v1.InterestGroup
import cool.f3.api.rest.model.v1.NearbyPeoplePage
import cool.f3.api.rest.model.v1.NewQuestionResult
import cool.f3.api.rest.model.v1.NewFollow
import cool.f3.api.rest.model.v1.NewAuth
import cool.f3.api.rest.model.v1.NewUser
import cool.f3.api.rest.model.v1.Profile
import cool.f3.api.rest.model.v1.Profiles
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.f3.api.rest.model.v1.BackgroundCatalogue
import cool.f3.api.rest.model.v1.SuggestedProfiles
import cool.f3.api.rest.model.v1.FollowsWithSources
import cool.f3.api.rest.model.v1.NewFollows
import cool.f3.api.rest.model.v1.NotificationsPage
import cool.f3.api.rest.model.v1.Sync
import cool.f3.api.rest.model.v1.SystemConfiguration
import cool.f3.api.rest.model.v1.SystemVersions
import cool.f3.api.rest.model.v1.UserShareThemeCatalogue
import cool.f3.api.rest.model.v1.UserShareTopic
import cool.f3.api.rest.model.v1.UserThemeCatalogue
import cool.f3.api.rest.model.v1.ZodiacSigns
import cool.f3.api.rest.model.v2.ChatMessagesPageV2
import cool.f3.api.rest.model.v2.MeV2
import cool.f3.data.core.CoreModule
import cool.f3.upload.api.rest.model.v1.NewAnswerPhoto
import cool.f3.upload.api.rest.model.v1.NewAnswerVideo
import cool.f3.upload.api.rest.model.v1.NewProfilePhoto
import cool.f3.upload.api.rest.model.v1.NewQuestionPhoto
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.primaryConstructor

class StandInServer : AutoCloseable {

    /** One request: its path parameters and form fields in [params], the signed-in user (by X-Auth-Token) in [user]. */
    class Call(val method: String, val path: String, val params: Map<String, String>, val body: ByteArray,
               val headers: Map<String, String>, val user: MutableMap<String, Any?>?)

    /** An answer other than 200 with a model. */
    class Reply(val status: Int, val body: Any? = null, val headers: Map<String, String> = emptyMap())

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Call) -> Any?)

    val mapper = CoreModule().provideObjectMapper()
    private val routes = CopyOnWriteArrayList<Route>()
    /** Stored things by kind ("users", "follows", ...), each a record of JSON field names to values. */
    val store = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>()
    /** Each request that had no route ("METHOD /path"), as printed. */
    val unrouted = CopyOnWriteArrayList<String>()
    /** Bytes of each tus upload by its id. */
    val uploads = ConcurrentHashMap<String, ByteArrayOutputStream>()
    /** The server's own question topics, one of which is the day's. */
    val dailyTopics = listOf("What made you smile today?", "Where would you go with a free day?", "Which song do you play on repeat?")
        .mapIndexed { i, text -> mapOf("id" to "topic-${i + 1}", "text" to text) }
    /** Whether the clients (all on this machine) are in the EU, as the region flag of the versions and of each user's data privacy says. */
    var euBased = false
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        route("POST /v1/users/email") { call ->
            if (records("users").any { it["email"] == call.params["email"] }) error(409, ErrorCode.USER_ALREADY_EXISTS)
            else auth(NewUser::class, save("users", call.params + mapOf("id" to UUID.randomUUID().toString(), "state" to "active")))
        }
        route("POST /v1/users/checkEmail") { call ->
            model(Availability::class, mapOf("available" to records("users").none { it["email"] == call.params["email"] }))
        }
        route("POST /v1/login") { call ->
            val user = records("users").find { it["email"] == call.params["email"] && it["password"] == call.params["password"] }
            when {
                user == null -> error(401, ErrorCode.INVALID_EMAIL_OR_PASSWORD)
                // A deactivated account logs in only with activate set, which makes it active again.
                user["state"] == "deactivated" && call.params["activate"] != "true" -> error(403, ErrorCode.USER_DEACTIVATED)
                else -> { user["state"] = "active"; auth(NewAuth::class, user) }
            }
        }
        // VKontakte, Google, Facebook, Twitter and Snapchat: a user is known by the token he signed up with
        route("POST /v1/oauth/vkontakte") { call -> oauthLogIn(call) }
        route("POST /v2/users/vkontakte") { call -> oauthSignUp(call) }
        // Google: the app's code is exchanged for an access token, the same one for the same code
        route("POST /v1/oauth/google/callback") { call ->
            val grant = records("google_tokens").find { it["code"] == call.params["code"] }
                ?: save("google_tokens", mapOf("code" to call.params["code"], "access_token" to UUID.randomUUID().toString()))
            model(GoogleAccessToken::class, mapOf("access_token" to grant["access_token"], "expires_time" to now() + 3_600_000L))
        }
        route("POST /v1/oauth/google") { call -> oauthLogIn(call) }
        route("POST /v1/users/google") { call -> oauthSignUp(call) }
        route("POST /v2/users/facebook") { call -> oauthSignUp(call) }
        route("POST /v1/users/twitter") { call -> oauthSignUp(call) }
        route("POST /v1/users/snapchat") { call -> oauthSignUp(call) }
        // A Facebook account linked to the signed-in user: the connection keeps its token; no friends are known
        route("POST /v1/me/connections/facebook") { call ->
            save("connections", mapOf("network" to "facebook", "user_id" to call.user?.get("id"), "oauth_token" to call.params["oauth_token"]))
            model(Connections::class, connections(call.user))
        }
        route("GET /v1/me/friends/facebook") { model(FriendsPage::class) }
        // A VK account linked to the signed-in user: the connection keeps its token, and the account its number among them
        route("POST /v1/me/connections/vkontakte") { call ->
            save("connections", mapOf("network" to "vkontakte", "user_id" to call.user?.get("id"), "oauth_token" to call.params["oauth_token"]))
            model(Connections::class, connections(call.user))
        }
        // The VK account's friends who use the app: the users that "vk_friends" lists under the account's token
        route("GET /v1/me/friends/vkontakte") { call ->
            val ids = records("vk_friends").filter { it["oauth_token"] == call.params["oauth_token"] }.map { it["user_id"] }
            model(FriendsPage::class, mapOf("data" to records("users").filter { it["id"] in ids }))
        }
        route("GET /v13/me") { call ->
            call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            model(MeV2::class, sync(call.user) + mapOf("feed" to mapOf("data" to feed(call.user)),
                "settings" to mapOf("data_privacy" to call.user + ("eu_based" to euBased))))
        }
        // Answers: each record's "profile" is its author's; likes are kept per answer and user.
        route("GET /v2/users/{id}/answers") { call -> model(Answers::class, mapOf("data" to answersOf(call.params["id"]))) }
        // Highlights: a user marks his own answers "highlighted" (a flag that the answer then carries wherever it is served) and takes the mark off.
        route("GET /v1/users/{id}/highlights") { call -> highlights(call.params["id"]) }
        route("GET /v1/me/highlights") { call -> highlights(call.user?.get("id")) }
        route("POST /v1/me/highlights") { call ->
            val answer = answersOf(call.user?.get("id")).find { it["id"] == call.params["answer_id"] } ?: return@route error(404, ErrorCode.INVALID_ID)
            answer["highlighted"] = true; Reply(204)
        }
        route("DELETE /v1/me/highlights/{id}") { call ->
            answersOf(call.user?.get("id")).find { it["id"] == call.params["id"] }?.remove("highlighted"); Reply(204)
        }
        route("POST /v1/answers/{id}/likes") { call ->
            if (records("likes").none { it["answer_id"] == call.params["id"] && it["user_id"] == call.user?.get("id") })
                save("likes", mapOf("answer_id" to call.params["id"], "user_id" to call.user?.get("id"), "create_time" to now()))
            Reply(200)
        }
        // An answer seen by a user is kept once, with where it was seen.
        route("POST /v2/answers/{id}/views") { call ->
            if (records("views").none { it["answer_id"] == call.params["id"] && it["user_id"] == call.user?.get("id") })
                save("views", mapOf("answer_id" to call.params["id"], "user_id" to call.user?.get("id"), "source" to call.params["source"], "create_time" to now()))
            Reply(204)
        }
        route("DELETE /v1/answers/{id}/likes") { call ->
            records("likes").removeIf { it["answer_id"] == call.params["id"] && it["user_id"] == call.user?.get("id") }
            Reply(200)
        }
        route("GET /v1/answers/{id}/likes") { call ->
            val likes = records("likes").filter { it["answer_id"] == call.params["id"] }
            model(AnswerLikesPage::class, mapOf("data" to likes.map { like ->
                mapOf("profile" to records("users").find { it["id"] == like["user_id"] }, "create_time" to like["create_time"]) }))
        }
        // An answer's reactions (answers whose "reaction_to_answer" is it) and a question's answers, a page at a time.
        route("GET /v1/answers/{id}/reactions") { call ->
            answersPage(call, records("answers").filter { (it["reaction_to_answer"] as? Map<*, *>)?.get("id") == call.params["id"] })
        }
        // Answers to discover: those of the users whom the user neither is nor follows.
        route("GET /v1/me/discovery/answers") { call ->
            val followed = records("follows").filter { it["follower"] == call.user?.get("id") }.map { it["id"] }.toSet()
            model(Answers::class, mapOf("data" to records("answers").filter {
                val author = (it["profile"] as? Map<*, *>)?.get("id")
                author != call.user?.get("id") && author !in followed
            }))
        }
        // An interest group's answers (those whose "interest_groups" hold it), newest first, before "before_time" when given.
        route("GET /v1/answers/hashtag") { call ->
            val before = call.params["before_time"]?.toLong() ?: Long.MAX_VALUE
            model(Answers::class, mapOf("data" to records("answers").filter { answer ->
                (answer["interest_groups"] as? List<*>)?.any { (it as? Map<*, *>)?.get("id") == call.params["interest_group_id"] } == true &&
                    (answer["create_time"] as Number).toLong() < before
            }.sortedByDescending { (it["create_time"] as Number).toLong() }.take(call.params["limit"]?.toInt() ?: Int.MAX_VALUE)))
        }
        route("GET /v1/answers/question/{id}") { call ->
            answersPage(call, records("answers").filter { (it["question"] as? Map<*, *>)?.get("id") == call.params["id"] })
        }
        // The questions asked of the signed-in user ("to" names them), a page at a time.
        route("GET /v6/me/questions") { call ->
            val offset = call.params["offset"]?.toInt() ?: 0
            model(QuestionsPageWithFeed::class, mapOf("data" to records("questions").filter { it["to"] == call.user?.get("id") }
                .drop(offset).take(call.params["limit"]?.toInt() ?: 25).map { it - "to" }))
        }
        // A question to the users named in "ids", to the asker's followers ("add_followers") and to the users near him
        // ("add_users_around"): one record for each askee ("to"), as GET /v6/me/questions lists them. Its photo is one
        // that the asker uploaded, its topic the one named; an anonymous question carries no asker's profile.
        route("POST /v2/me/questions") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            val photo = call.params["question_photo_id"]?.let { id -> records("question_photos").find { it["id"] == id && it["user"] == me["id"] }
                ?: return@route error(404, ErrorCode.INVALID_ID) }
            val askees = (call.params["ids"]?.split(",").orEmpty() +
                (if (call.params["add_followers"] == "true") records("follows").filter { it["id"] == me["id"] }.map { it["follower"] } else emptyList()) +
                (if (call.params["add_users_around"] == "true") nearby(me, "").map { (it["profile"] as Map<*, *>)["id"] } else emptyList()))
                .filter { it != "" && it != null && it != me["id"] }.distinct()
            askees.forEach { save("questions", mapOf("id" to UUID.randomUUID().toString(), "to" to it, "type" to "user",
                "text" to call.params["text"].orEmpty(), "is_anonymous" to call.params["is_anonymous"],
                "profile" to me.takeIf { call.params["is_anonymous"] != "true" }, "photo" to photo?.get("photo"),
                "topic" to call.params["question_topic_id"]?.let { mapOf("id" to it) },
                "create_time" to now(), "expire_time" to now() + 86_400_000L)) }
            model(NewQuestionResult::class)
        }
        // A question's photo (upload host; multipart: filesize, md5checksum, file, filter): kept with its sizes, its
        // picture served under /media/{id}.
        route("POST /v1/me/questions/photos") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            val parts = parts(call)
            val bytes = parts["file"]?.second ?: return@route error(400, ErrorCode.BAD_FILE)
            val id = UUID.randomUUID().toString()
            val picture = javax.imageio.ImageIO.read(bytes.inputStream())
            save("media", mapOf("name" to id, "bytes" to bytes))
            save("question_photos", mapOf("id" to id, "user" to me["id"], "filter" to parts["filter"]?.second?.let { String(it) }, "photo" to mapOf("id" to id,
                "sizes" to listOf(mapOf("url" to "${url}media/$id", "width" to (picture?.width ?: 0), "height" to (picture?.height ?: 0))))))
            model(NewQuestionPhoto::class, mapOf("id" to id))
        }
        // The people whom the signed-in user can ask: those he follows, whose username holds "query", a page at a time;
        // with the count of his followers (whom "add_followers" asks).
        route("GET /v1/me/askees") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            val offset = call.params["offset"]?.toInt() ?: 0
            val askees = follows("follower", me["id"], "id", me).map { it["profile"] as Map<*, *> }
                .filter { (it["username"] as? String).orEmpty().contains(call.params["query"].orEmpty(), true) }
            model(BasicProfilesPageWithFollowerCount::class, mapOf("data" to askees.drop(offset).take(call.params["limit"]?.toInt() ?: 25),
                "paging" to mapOf("offset" to offset), "summary" to mapOf("total_count" to askees.size),
                "follower_count" to records("follows").count { it["id"] == me["id"] }))
        }
        // The device permissions that the app reports (camera, location, microphone, storage: granted or not), kept with the user.
        route("PATCH /v1/me/permissions") { call -> call.params.forEach { (name, granted) -> call.user?.put("permission_$name", granted) }; Reply(204) }
        // A question's feed: the answers to it, each with its author, a page at a time.
        route("GET /v2/me/questions/{id}/feed") { call ->
            val answers = records("answers").filter { (it["question"] as? Map<*, *>)?.get("id") == call.params["id"] }
                .drop(call.params["offset"]?.toInt() ?: 0).take(call.params["limit"]?.toInt() ?: 25)
            model(QuestionFeedItemsPage::class, mapOf("data" to answers.map(::questionFeedItem)))
        }
        // The signed-in user's notifications, the latest first, made from what is held: his followers, the likes of his
        // answers by others and the answers to each question he asked (one notification a question); with the follow
        // requests that wait for him (all new: no seeing of them is kept) and the latest one's username.
        route("GET /v7/me/notifications") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            fun user(id: Any?) = records("users").find { it["id"] == id }.orEmpty()
            val followers = records("follows").filter { it["id"] == me["id"] }.map { mapOf("id" to "follower-${it["follower"]}", "type" to "new_follower",
                "create_time" to it["create_time"], "new_follower_notification" to mapOf("profile" to user(it["follower"]))) }
            val likes = records("likes").filter { it["user_id"] != me["id"] }.mapNotNull { like ->
                val answer = answersOf(me["id"]).find { it["id"] == like["answer_id"] } ?: return@mapNotNull null
                val type = if (answer["answer_type"] == "post") "new_post_like" else "new_answer_like"
                mapOf("id" to "like-${answer["id"]}-${like["user_id"]}", "type" to type, "create_time" to like["create_time"], "${type}_notification" to mapOf(
                    "answer_id" to answer["id"], "answer_type" to answer["answer_format"], "answer_photo" to answer["photo"], "answer_video" to answer["video"],
                    "answer_highlighted" to answer["highlighted"], "profile" to user(like["user_id"])))
            }
            val answers = records("answers").filter { ((it["question"] as? Map<*, *>)?.get("profile") as? Map<*, *>)?.get("id") == me["id"] }
                .groupBy { (it["question"] as Map<*, *>)["id"] }.map { (id, given) ->
                    val question = given[0]["question"] as Map<*, *>
                    mapOf("id" to "answers-$id", "type" to "new_answer_v2", "create_time" to given.maxOf { (it["create_time"] as Number).toLong() },
                        "new_answer_notification_v2" to mapOf("answers" to mapOf("data" to given.map(::questionFeedItem)), "question_id" to id,
                            "question_text" to question["text"], "answer_count" to given.size, "question_type" to question["type"],
                            "question_media_type" to if (question["photo"] != null) "photo" else "text"))
                }
            val requests = records("followRequests").filter { it["id"] == me["id"] }
            model(NotificationsPage::class, paged(call, (followers + likes + answers).sortedByDescending { (it["create_time"] as Number?)?.toLong() ?: 0L }) +
                mapOf("follower_request_count" to requests.size, "new_follower_request_count" to requests.size,
                    "follower_request_user_name" to user(requests.lastOrNull()?.get("follower"))["username"]))
        }
        // The inbox's questions are seen all at once.
        route("POST /v1/me/questions/seen") { call ->
            records("questions").filter { it["to"] == call.user?.get("id") }.forEach { it["seen"] = true }; Reply(204)
        }
        // An answer's picture (multipart: filesize, md5checksum, file, ...) and video (a tus upload's "upload_id"), kept
        // under /media by the id that an answer then names.
        route("POST /v1/me/answers/photos") { call ->
            val id = UUID.randomUUID().toString()
            val bytes = parts(call)["file"]?.second ?: ByteArray(0)
            val picture = javax.imageio.ImageIO.read(bytes.inputStream())
            save("media", mapOf("name" to "$id.jpg", "bytes" to bytes, "width" to picture?.width, "height" to picture?.height))
            model(NewAnswerPhoto::class, mapOf("id" to id))
        }
        route("POST /v2/me/answers/videos") { call ->
            val upload = uploads[call.params["upload_id"].orEmpty().substringAfterLast('/')] ?: return@route error(404, ErrorCode.INVALID_ID)
            val id = UUID.randomUUID().toString()
            // The stand-in decodes no video: its screenshot is a plain black picture.
            save("media", mapOf("name" to "$id.mp4", "bytes" to upload.toByteArray(), "screenshot_url" to solidPicture("$id-screenshot.png", 0, 360, 640)["url"]))
            model(NewAnswerVideo::class, mapOf("id" to id))
        }
        // An answer lands in its author's answers; a reaction also in its answer's reactions.
        route("POST /v1/me/answers/photo") { call -> postAnswer(call, "photo") }
        route("POST /v1/me/answers/video") { call -> postAnswer(call, "video") }
        route("POST /v1/me/answers/reaction/photo") { call -> postAnswer(call, "photo") }
        route("POST /v1/me/answers/reaction/video") { call -> postAnswer(call, "video") }
        route("GET /v2/answers/{id}") { call ->
            records("answers").find { it["id"] == call.params["id"] }?.let { model(Answer::class, it) } ?: error(404, ErrorCode.INVALID_ID)
        }
        // A user's feed item: his latest answer (the app refreshes its own after it posts one).
        route("GET /v1/me/feed/{id}") { call -> feedItem(call.params["id"])?.let { model(FeedItem::class, it) } ?: error(404, ErrorCode.INVALID_ID) }
        // The answer backgrounds ("backgrounds" records, each of a "type", gradient or image), each type in a set of its
        // own under the name "answers": the app clears a set by its id before it stores a type's catalogue.
        route("GET /v2/backgrounds/answers/{type}") { call -> backgrounds(listOf(call.params["type"])) }
        route("GET /v1/backgrounds/answers") { backgrounds(records("backgrounds").map { it["type"] }.distinct()) }
        route("GET /v1/me/alerts") { call -> model(Alerts::class, alerts(call)) }
        route("PATCH /v2/me/alerts") { call -> model(Alerts::class, alerts(call).apply { putAll(call.params) }) }
        route("PUT /v1/me/profile/language") { call -> call.user?.put("language", call.params["language"]); Reply(200) }
        route("PUT /v1/me/profile/name") { call -> call.params["name"]?.let { call.user?.put("name", it) }; Reply(200) }
        route("PATCH /v1/me/settings") { call -> call.user?.putAll(call.params); Reply(200) }
        // the stand-in keeps no graph of who knows whom: at sign-up it suggests the users with a username whom the caller doesn't follow
        route("GET /v1/me/pymk/signup") { call ->
            val followed = records("follows").filter { it["follower"] == call.user?.get("id") }.map { it["id"] }
            model(SuggestedProfiles::class, mapOf("data" to records("users")
                .filter { it["id"] != call.user?.get("id") && !(it["username"] as? String).isNullOrEmpty() && it["id"] !in followed }
                .map { mapOf("profile" to it, "source" to "signup") }))
        }
        route("GET /v1/me/sync") { call -> model(Sync::class, sync(call.user)) }
        route("GET /v1/system/versions") { model(SystemVersions::class, mapOf("eu_based" to euBased, "signup_with_email_enabled" to true)) }
        // The share links and the feedback address (a mailto: link, as the app reads it) are at the app's web host; the
        // personalised-ads consent, once declined, is asked again a day later.
        route("GET /v1/system/configuration/android") {
            model(SystemConfiguration.AndroidConfiguration::class, mapOf("share_url" to "https://app.example/u/{0}",
                "share_answer_url" to "https://app.example/u/{0}/answers/{1}", "feedback_email" to "mailto:help@app.example",
                "personalized_ads_popup_interval_minutes" to 24 * 60))
        }
        route("GET /v1/themes/users") { model(UserThemeCatalogue::class) }
        route("GET /v1/themes/users/share") { model(UserShareThemeCatalogue::class) }
        // The zodiac catalogue ("zodiac_signs" records); a user's sign is one of them.
        route("GET /v1/me/zodiacSigns") { model(ZodiacSigns::class, mapOf("data" to records("zodiac_signs"))) }
        route("PUT /v1/me/profile/zodiac") { call ->
            val sign = records("zodiac_signs").find { it["zodiac"] == call.params["zodiac"] } ?: return@route error(400, ErrorCode.BAD_ZODIAC)
            call.user?.put("zodiac_sign", sign); Reply(204)
        }
        // A user's song: one of the Spotify tracks the server knows ("spotify_tracks" records).
        route("PUT /v1/me/profile/spotifyTrack") { call ->
            val track = records("spotify_tracks").find { it["spotify_track_id"] == call.params["spofity_track_id"] } ?: return@route error(404, ErrorCode.INVALID_ID)
            call.user?.put("spotify_track", track); Reply(204)
        }
        // A private user's new followers wait as follow requests until he accepts them.
        route("POST /v1/me/following/{id}") { call ->
            val private = records("users").find { it["id"] == call.params["id"] }?.get("private_account").toString() == "true"
            val follow = save(if (private) "followRequests" else "follows", mapOf("follower" to call.user?.get("id"), "id" to call.params["id"], "source" to call.params["source"], "create_time" to now()))
            model(NewFollow::class, follow)
        }
        // several follows at once, each with its source (a JSON body)
        route("POST /v2/me/following") { call ->
            val follows = mapper.readValue(call.body, FollowsWithSources::class.java).follows.map {
                save("follows", mapOf("follower" to call.user?.get("id"), "id" to it.userId, "source" to it.source, "create_time" to now()))
            }
            model(NewFollows::class, mapOf("data" to follows))
        }
        route("GET /v1/me/following") { call ->
            model(FollowsPage::class, mapOf("data" to records("follows").filter { it["follower"] == call.user?.get("id") }))
        }
        route("DELETE /v1/me/following/{id}") { call ->
            records("follows").removeIf { it["follower"] == call.user?.get("id") && it["id"] == call.params["id"] }; Reply(204)
        }
        // A follow request to a private user, cancelled before he answers it.
        route("DELETE /v1/me/followingRequests/{id}") { call ->
            records("followRequests").removeIf { it["follower"] == call.user?.get("id") && it["id"] == call.params["id"] }; Reply(204)
        }
        // A user's followers and followings, each with the other side's profile; those whose username or name holds "query" (all without one), a page (offset, limit) at a time.
        route("GET /v1/users/{id}/followers") { call -> followsPage("id", call.params["id"], "follower", call) }
        route("GET /v1/users/{id}/following") { call -> followsPage("follower", call.params["id"], "id", call) }
        route("GET /v1/me/followers") { call ->
            model(FollowersPage::class, mapOf("data" to follows("id", call.user?.get("id"), "follower", call.user)))
        }
        // The requests of the users whose username or name holds "query" (all without one).
        route("GET /v1/me/followerRequests") { call ->
            model(FollowerRequestsPage::class, mapOf("data" to follows("id", call.user?.get("id"), "follower", call.user, "followRequests", call.params["query"])))
        }
        // An accepted request becomes a follow; a declined one goes.
        for (answer in listOf("accept", "decline")) route("POST /v2/me/followerRequests/$answer") { call ->
            records("followRequests").filter { it["id"] == call.user?.get("id") && it["follower"] == call.params["id"] }
                .forEach { records("followRequests").remove(it); if (answer == "accept") records("follows").add(it) }
            model(FollowerRequestsInfo::class, mapOf("follower_request_count" to records("followRequests").count { it["id"] == call.user?.get("id") }))
        }
        route("GET /v1/me/profile") { call -> call.user?.let { profile(it, call.user) } ?: error(401, ErrorCode.INVALID_AUTH_TOKEN) }
        route("GET /v1/users/{id}/profile") { call ->
            records("users").find { it["id"] == call.params["id"] }?.let { profile(it, call.user) } ?: error(404, ErrorCode.INVALID_ID)
        }
        // The profiles that the signed-in user opened from a search, the latest first; DELETE clears them.
        route("GET /v1/me/search/history") { call ->
            val ids = records("search_history").filter { it["user"] == call.user?.get("id") }.map { it["id"] }.reversed().distinct()
            model(BasicProfilesWithFeedItem::class, mapOf("data" to ids.mapNotNull { id ->
                records("users").find { it["id"] == id }?.let { it + followship(it, call.user) } }))
        }
        route("POST /v1/me/search/history") { call -> save("search_history", mapOf("user" to call.user?.get("id"), "id" to call.params["id"])); Reply(204) }
        route("DELETE /v1/me/search/history") { call -> records("search_history").removeIf { it["user"] == call.user?.get("id") }; Reply(204) }
        route("GET /v1/users") { call ->
            val query = call.params["query"].orEmpty()
            model(BasicProfilesWithFeedItemPage::class, mapOf("data" to records("users")
                .filter { query.isNotEmpty() && (it["username"] as? String)?.contains(query, true) == true }
                .map { it + followship(it, call.user) }))
        }
        route("PATCH /v1/me/profile") { call -> call.user?.putAll(call.params); Reply(204) }
        route("PUT /v1/me/profile/username") { call -> call.user?.put("username", call.params["username"]); Reply(204) }
        // The account: a username is free when no user has it; the password changes against the old one, or with the
        // token that a recovery request records for its e-mail; DELETE /v1/me ends the session (its token no longer works)
        // and, sent without "delete" (the settings' Deactivate account; their log-out sends delete=true), deactivates the account.
        route("POST /v1/users/checkUsername") { call ->
            model(Availability::class, mapOf("available" to records("users").none { it["username"] == call.params["username"] }))
        }
        route("PUT /v1/me/password") { call ->
            val user = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            if (user["password"] != call.params["old_password"]) error(400, ErrorCode.INVALID_PASSWORD)
            else { user["password"] = call.params["new_password"]; Reply(204) }
        }
        route("POST /v1/me/password/recovery") { call ->
            save("password_recoveries", mapOf("email" to call.params["email"], "token" to UUID.randomUUID().toString())); Reply(204)
        }
        route("PUT /v1/me/password/recovery") { call ->
            val recovery = records("password_recoveries").find { it["token"] == call.params["password_recovery_token"] }
                ?: return@route error(400, ErrorCode.INVALID_PASSWORD_RECOVERY_TOKEN)
            records("password_recoveries").remove(recovery)
            records("users").filter { it["email"] == recovery["email"] }.forEach { it["password"] = call.params["new_password"] }
            Reply(204)
        }
        route("PATCH /v1/me/connections/email") { call ->
            if (records("users").any { it["email"] == call.params["email"] && it !== call.user }) error(409, ErrorCode.USER_ALREADY_EXISTS)
            else { call.user?.put("email", call.params["email"]); Reply(204) }
        }
        route("DELETE /v1/me") { call ->
            call.user?.remove("auth_token")
            if (call.params["delete"] == null) call.user?.put("state", "deactivated")
            Reply(204)
        }
        // A device that the app removes (at log-out) gets no more pushes.
        route("DELETE /v1/me/devices/{id}") { call -> records("devices").removeIf { it["id"] == call.params["id"] }; Reply(204) }
        // Reports (user, answer, chat, question, ...) are kept; a reported user or question is blocked too, as the
        // app drops it at once (UserFunctions.reportUser, QuestionsFunctions.reportQuestion).
        route("POST /v1/me/reports/{kind}") { call ->
            save("reports", mapOf("kind" to call.params["kind"], "id" to call.params["id"], "reason" to call.params["reason"], "user" to call.user?.get("id")))
            if (call.params["kind"] == "user" || call.params["kind"] == "question") block(call, call.params["kind"]!!)
            Reply(204)
        }
        route("POST /v1/me/blocks/{kind}") { call -> model(cool.f3.api.rest.model.v1.NewBlock::class, block(call, call.params["kind"]!!)) }
        route("GET /v1/me/blocks") { call ->
            val blocks = records("blocks").filter { it["user"] == call.user?.get("id") }
            val offset = call.params["offset"]?.toInt() ?: 0
            val limit = call.params["limit"]?.toInt() ?: blocks.size
            model(cool.f3.api.rest.model.v1.BlocksPage::class, mapOf("data" to blocks.drop(offset).take(limit).map { block ->
                block + mapOf("blocked_profile" to records("users").find { it["id"] == block["blocked_user"] }) },
                "paging" to mapOf("offset" to offset, "limit" to limit), "summary" to mapOf("total_count" to blocks.size)))
        }
        // Unblock by the block's id (the blocked list) or by the blocked user's (his profile).
        route("DELETE /v1/me/blocks/{id}") { call ->
            records("blocks").removeIf { it["user"] == call.user?.get("id") && (it["id"] == call.params["id"] || it["blocked_user"] == call.params["id"]) }
            Reply(204)
        }
        // A profile photo (multipart: size, checksum, file) is kept with what was sent; PUT sets the user's photos by id
        route("POST /v1/me/profile/photos") { call ->
            val photo = save("profile_photos", mapOf("id" to UUID.randomUUID().toString(), "user_id" to call.user?.get("id"), "body" to String(call.body)))
            model(NewProfilePhoto::class, mapOf("id" to photo["id"]))
        }
        route("PUT /v1/me/profile/photos") { call -> call.user?.put("profile_photo_ids", call.params["profile_photo_ids"]); Reply(200) }
        // tus: create (Upload-Length), append at an offset (PATCH), offset (HEAD)
        route("POST /v1/upload") { call ->
            val id = UUID.randomUUID().toString()
            uploads[id] = ByteArrayOutputStream()
            Reply(201, null, mapOf("Location" to "${url}v1/upload/$id"))
        }
        route("HEAD /v1/upload/{id}") { call ->
            val bytes = uploads[call.params["id"]] ?: return@route Reply(404)
            Reply(200, null, mapOf("Upload-Offset" to bytes.size().toString()))
        }
        route("PATCH /v1/upload/{id}") { call ->
            val bytes = uploads[call.params["id"]] ?: return@route Reply(404)
            synchronized(bytes) {
                if (call.headers["upload-offset"]?.toLong() != bytes.size().toLong()) return@route Reply(409)
                bytes.write(call.body)
                Reply(204, null, mapOf("Upload-Offset" to bytes.size().toString()))
            }
        }
        // interest groups: join by name (made on the first join; a user is a member once), leave by id; the user's profile lists them
        // GIF search: the stored "gifs" (each with a "title" the search matches), their pictures under /media/{name}.
        route("GET /v1/giphy/trending") { model(GiphyGifs::class, mapOf("data" to records("gifs"))) }
        route("GET /v1/giphy/search") { call ->
            val query = call.params["query"].orEmpty()
            model(GiphyGifs::class, mapOf("data" to records("gifs").filter { it["title"].toString().contains(query, ignoreCase = true) }))
        }
        route("GET /media/{name}") { call ->
            records("media").find { it["name"] == call.params["name"] }?.get("bytes") ?: error(404, null)
        }
        route("POST /v1/me/interestGroups") { call ->
            val name = call.params["name"]
            val group = records("interest_groups").find { it["name"] == name }
                ?: save("interest_groups", mapOf("id" to UUID.randomUUID().toString(), "name" to name))
            if (records("interest_members").none { it["id"] == group["id"] && it["user"] == call.user?.get("id") })
                save("interest_members", mapOf("id" to group["id"], "user" to call.user?.get("id")))
            call.user?.let { it["interest_groups"] = interestGroupsOf(it["id"]) }
            model(InterestGroup::class, group + mapOf("member" to true, "member_count" to records("interest_members").count { it["id"] == group["id"] }))
        }
        route("DELETE /v1/me/interestGroups/{id}") { call ->
            records("interest_members").removeIf { it["id"] == call.params["id"] && it["user"] == call.user?.get("id") }
            call.user?.let { it["interest_groups"] = interestGroupsOf(it["id"]) }; Reply(204)
        }
        // Chats: a "chats" record holds its two "users" (the one who opened it first) and its "state"; a chat that
        // another opened waits "pending" among my requests until I accept or decline it. Its messages are
        // "chat_messages" records; uploaded photos and voice notes are kept as "chat_photos"/"chat_audios" with
        // their bytes served under /media/{name}.
        route("GET /v1/me/chats") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            val chats = chatsOf(me, call.params["query"]) { it["state"] == "active" || (it["users"] as List<*>)[0] == me["id"] }
            val requests = chatRequestsInfo(me)
            model(ActiveUserChatsPage::class, paged(call, chats.map { userChat(it, me) }) + requests)
        }
        route("GET /v1/me/chats/pending") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            model(UserChatsPage::class, paged(call, chatsOf(me, call.params["query"]) { isRequestTo(it, me) }.map { userChat(it, me) }))
        }
        // The people to write to: the users whose username or name holds the query, those I chat with first when asked.
        route("GET /v1/me/chats/participants") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            val query = call.params["query"].orEmpty()
            val users = records("users").filter { user -> user["id"] != me["id"]
                && listOf(user["username"], user["name"]).any { (it as? String).orEmpty().contains(query, true) } }
            val chatting = chatsOf(me, null) { true }.flatMap { it["users"] as List<*> }.toSet()
            val ordered = if (call.params["start_with_chats"] == "true") users.sortedBy { it["id"] !in chatting } else users
            model(BasicProfilesPage::class, paged(call, ordered.map { it + followship(it, me) }))
        }
        // A chat with the user "id": the one the two have, else a new one, a request to him until he accepts it.
        route("POST /v1/me/chats") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            val users = setOf(me["id"], call.params["id"])
            val chat = records("chats").find { (it["users"] as List<*>).toSet() == users } ?: save("chats",
                mapOf("id" to UUID.randomUUID().toString(), "users" to users.toList(), "state" to "pending", "create_time" to now()))
            model(NewChat::class, chat)
        }
        // A message of any kind ("text", "photo", "giphy", "audio" ...) lands in its chat with the fields sent.
        route("POST /v1/me/chats/{id}/messages/{type}") { call ->
            val chat = chatOf(call) ?: return@route error(404, ErrorCode.INVALID_ID)
            model(NewChatMessage::class, save("chat_messages", call.params + mapOf("id" to UUID.randomUUID().toString(),
                "chat_id" to chat["id"], "user_id" to call.user?.get("id"), "create_time" to now())))
        }
        // Upload host: a photo or voice note for a chat (multipart: filesize, md5checksum, file, and a photo's source).
        route("POST /v1/me/chats/{id}/photos") { call ->
            val (photo, bytes) = chatUpload(call, "chat_photos", "png") ?: return@route error(404, ErrorCode.INVALID_ID)
            val image = ImageIO.read(ByteArrayInputStream(bytes)) ?: return@route error(400, ErrorCode.UPLOADED_FILE_TYPE_NOT_SUPPORTED)
            photo["sizes"] = listOf(mapOf("url" to photo["url"], "width" to image.width, "height" to image.height))
            model(ChatPhoto::class, photo)
        }
        route("POST /v1/me/chats/{id}/audios") { call ->
            val (audio, _) = chatUpload(call, "chat_audios", "aac") ?: return@route error(404, ErrorCode.INVALID_ID)
            audio["formats"] = listOf(mapOf("format" to audio["format"], "url" to audio["url"]))
            model(ChatAudio::class, audio)
        }
        // A chat's messages: those that "ids" names; those after the message "after", oldest first (the next page
        // starts after a page's last; the code then sends the previous "after" as "before"); else the newest first,
        // before the message "before".
        route("GET /v2/me/chats/{id}/messages") { call ->
            val chat = chatOf(call) ?: return@route error(404, ErrorCode.INVALID_ID)
            fun time(message: Map<String, Any?>?) = (message?.get("create_time") as Number?)?.toLong()
            val messages = messagesIn(chat).sortedByDescending { time(it) }
            val ids = call.params["ids"]?.split(",")?.map { it.trim() }
            val after = time(messages.find { it["id"] == call.params["after"] })
            val before = time(messages.find { it["id"] == call.params["before"] }).takeIf { after == null } ?: Long.MAX_VALUE
            val kept = messages.filter { (ids == null || it["id"] in ids) && time(it)!! in ((after ?: Long.MIN_VALUE) + 1) until before }
            model(ChatMessagesPageV2::class, paged(call, (if (after == null) kept else kept.reversed()).map { chatMessage(it) }))
        }
        route("POST /v1/me/chats/{id}/read") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            val chat = chatOf(call) ?: return@route error(404, ErrorCode.INVALID_ID)
            @Suppress("UNCHECKED_CAST")
            (chat.getOrPut("read_times") { ConcurrentHashMap<String, Long>() } as MutableMap<Any?, Any?>)[me["id"]] = now()
            model(NewUserChatRead::class, mapOf("last_read_time" to readTime(chat, me["id"]), "unseen_chats_count" to unseenChats(me)))
        }
        // The chats list seen: the unseen chats count no message that came before.
        route("POST /v1/me/chats/seen") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            me["last_seen_chats_time"] = now()
            model(NewUserChatsSeen::class, me)
        }
        route("POST /v1/me/chats/{id}/accept") { call -> answerChatRequest(call, "active") }
        route("POST /v1/me/chats/{id}/decline") { call -> answerChatRequest(call, "declined") }
        // Seeing my chat requests: those that came before now are no longer new.
        route("POST /v1/me/chats/pending/seen") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            me["last_seen_chats_pending_time"] = now()
            model(NewUserChatsPendingSeen::class, mapOf("last_seen_chats_pending_time" to me["last_seen_chats_pending_time"]))
        }
        // The people near the signed-in user (each with a "lat"/"lng" of his last location), nearest first.
        route("GET /v1/me/nearby/people") { call ->
            val offset = call.params["offset"]?.toInt() ?: 0
            val near = call.user?.let { nearby(it, call.params["query"].orEmpty()) } ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            model(NearbyPeoplePage::class, mapOf("data" to near.drop(offset).take(call.params["limit"]?.toInt() ?: 25),
                "paging" to mapOf("offset" to offset), "summary" to mapOf("total_count" to near.size)))
        }
        // A question to people nearby: to the "ids" given, or to everyone nearby but the "excluded_ids".
        route("POST /v1/me/questions/nearby") { call ->
            val excluded = call.params["excluded_ids"]?.split(",").orEmpty()
            val ids = call.params["ids"]?.split(",") ?: nearby(call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN), "")
                .map { (it["profile"] as Map<*, *>)["id"] }.filter { it !in excluded }
            ids.forEach { save("questions", mapOf("id" to UUID.randomUUID().toString(), "to" to it, "text" to call.params["text"],
                "is_anonymous" to call.params["is_anonymous"], "create_time" to now())) }
            model(NewQuestionResult::class)
        }
        // BFF: a like ("bff_likes": "user_id" likes "id") lands in the other's likes; two likes make a match; a reject
        // ("bff_rejects") takes the other out of the deck and out of the user's requests. A user's likes in a day are
        // limited (the user's "bff_likes_per_day", else 20): the like that reaches it blocks new friends until the day's first like turns a day old.
        route("GET /v1/me/bff") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            model(Profiles::class, mapOf("data" to records("users").filter { user -> user["id"] != me["id"]
                && !bffLiked(me["id"], user["id"]) && !bffRejected(me["id"], user["id"]) }
                .take(call.params["limit"]?.toInt() ?: 25).map { profile(it, me) }))
        }
        route("POST /v1/me/bff/accepts") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            if (bffBlockedUntil(me) == 0L && !bffLiked(me["id"], call.params["user_id"]))
                save("bff_likes", mapOf("user_id" to me["id"], "id" to call.params["user_id"], "create_time" to now()))
            bffResult(me, call.params["user_id"])
        }
        route("POST /v1/me/bff/rejects") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            save("bff_rejects", mapOf("user_id" to me["id"], "id" to call.params["user_id"], "remove" to call.params["remove"]))
            bffResult(me, call.params["user_id"])
        }
        // A card taken back (rewound) or a match removed: the user's like or reject of him is taken back.
        route("POST /v1/me/bff/seen") { call ->
            listOf("bff_likes", "bff_rejects").forEach { kind ->
                records(kind).removeIf { it["user_id"] == call.user?.get("id") && it["id"] == call.params["user_id"] } }
            Reply(204)
        }
        // A match tapped leaves the user's matches: he rejects the other, who stays out of his deck too.
        route("DELETE /v1/me/bff/match/{user_id}") { call ->
            save("bff_rejects", mapOf("user_id" to call.user?.get("id"), "id" to call.params["user_id"])); Reply(204)
        }
        // The users who liked the signed-in user and whom he has neither liked nor rejected, and his matches.
        route("GET /v1/me/bff/likedme") { call ->
            model(BFFAcceptedMeProfilesPage::class, bffPage(call, bffRequests(call.user).map { it["user_id"] }, call.user))
        }
        route("GET /v1/me/bff/matches") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            val matches = records("users").filter { bffLiked(me["id"], it["id"]) && bffLiked(it["id"], me["id"]) && !bffRejected(me["id"], it["id"]) }.map { it["id"] }
            val requests = bffRequests(me).size
            model(BFFMatchedProfilesPage::class, bffPage(call, matches, me) + mapOf("total_accepted_me_count" to requests, "unseen_accepted_me_count" to requests))
        }
        // The daily question topic: one of the server's own a day, in turn; "random" picks any of them.
        route("GET /v1/me/questionTopics/daily") { call ->
            model(QuestionTopic::class, if (call.params["random"] == "true") dailyTopics.random() else dailyTopics[(now() / 86_400_000L % dailyTopics.size).toInt()])
        }
        // The profile share topics: a text that a user posts becomes a topic that the server keeps; "common" answers
        // one of the kept topics, any user's, picked at random, and none (204: an empty Maybe) before any is posted.
        route("POST /v1/me/userShareTopics") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            model(UserShareTopic::class, save("share_topics", mapOf("id" to UUID.randomUUID().toString(), "text" to call.params["text"], "user" to me["id"])))
        }
        route("GET /v1/me/userShareTopics/common") { records("share_topics").randomOrNull()?.let { model(UserShareTopic::class, it) } ?: Reply(204) }
        // The people to discover: the users whom the signed-in user does not follow.
        route("GET /v1/me/discovery/people") { call ->
            val me = call.user ?: return@route error(401, ErrorCode.INVALID_AUTH_TOKEN)
            model(Profiles::class, mapOf("data" to records("users").filter { user -> user["id"] != me["id"]
                && records("follows").none { it["follower"] == me["id"] && it["id"] == user["id"] } }.map { profile(it, me) }))
        }
        // The catalogue that the server holds and no user adds: a few GIFs (found by title) and answer backgrounds of
        // each type, each picture one solid colour under /media.
        listOf("Dancing cat" to 0xE53935, "Happy dog" to 0xFDD835, "Thumbs up" to 0x43A047).forEachIndexed { i, (title, rgb) ->
            val picture = solidPicture("gif-${i + 1}.gif", rgb, 200, 150)
            save("gifs", mapOf("id" to "gif-${i + 1}", "type" to "gif", "url" to picture["url"], "title" to title, "images" to
                listOf("fixed_height", "fixed_height_downsampled", "fixed_height_still", "downsized_large", "original").associateWith { picture }))
        }
        listOf("#FF512F" to "#DD2476", "#1E88E5" to "#43A047").forEachIndexed { i, (color1, color2) -> save("backgrounds", mapOf("id" to "gradient-${i + 1}",
            "type" to "gradient", "order" to i, "gradient" to mapOf("angle" to 90, "color1" to color1, "color2" to color2))) }
        listOf(0x3949AB, 0xF4511E).forEachIndexed { i, rgb -> save("backgrounds", mapOf("id" to "image-${i + 1}", "type" to "image",
            "order" to i, "image" to mapOf("sizes" to listOf(solidPicture("image-${i + 1}.png", rgb, 360, 640))))) }
        server.createContext("/") { exchange -> answer(exchange) }
        // Each request on a thread of its own, so one that stalls (a body that never ends) holds up no other client.
        server.executor = Executors.newCachedThreadPool { Thread(it, "stand-in").apply { isDaemon = true } }
        server.start()
    }

    /** Adds a route, e.g. route("POST /v1/users/{userId}/follow") { call -> ... }; later routes win. */
    fun route(route: String, handler: (Call) -> Any?) {
        val (method, path) = route.split(" ", limit = 2)
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        routes.add(0, Route(method, Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)")), names, handler))
    }

    fun records(kind: String): MutableList<MutableMap<String, Any?>> = store.getOrPut(kind) { CopyOnWriteArrayList() }

    fun save(kind: String, record: Map<String, Any?>): MutableMap<String, Any?> =
        ConcurrentHashMap<String, Any?>().also { saved -> record.forEach { (k, v) -> if (v != null) saved[k] = v }; records(kind).add(saved) }

    /** A model of [type] filled from [values] (JSON names; nested records as maps), the rest empty. */
    fun <T : Any> model(type: KClass<T>, values: Map<String, Any?> = emptyMap()): T =
        mapper.convertValue(fill(type, values, 0), type.java)

    /** A refusal as the app reads it (F3ErrorFunctions): the code's name in "error_message", its number in "error_code". */
    fun error(status: Int, code: ErrorCode?) =
        Reply(status, model(Error::class, mapOf("error_code" to code?.code, "error_message" to code?.name, "status" to status, "type" to "error")))

    private fun auth(type: KClass<out NewAuth>, user: MutableMap<String, Any?>): Any {
        val token = UUID.randomUUID().toString()
        user["auth_token"] = token
        return model(type, mapOf("user_id" to user["id"], "auth_token" to token, "expire_at" to now() + 86_400_000L, "mqtt_client_id" to user["id"]))
    }

    /** The signed-in user blocks the user (whom he then neither follows, nor is followed by, nor chats with) or the question (off his list) that "id" names. */
    private fun block(call: Call, type: String): MutableMap<String, Any?> {
        val me = call.user?.get("id")
        val id = call.params["id"]
        if (type == "user") {
            records("follows").removeIf { it["follower"] == me && it["id"] == id || it["follower"] == id && it["id"] == me }
            records("chats").removeIf { (it["users"] as List<*>).containsAll(listOf(me, id)) }
        } else records("questions").removeIf { it["id"] == id && it["to"] == me }
        return save("blocks", mapOf("id" to UUID.randomUUID().toString(), "user" to me, "type" to type,
            (if (type == "user") "blocked_user" else "blocked_question_id") to id, "create_time" to now()))
    }

    private fun oauthLogIn(call: Call): Any {
        val user = records("users").find { it["oauth_token"] == call.params["oauth_token"] }
        return if (user == null) error(404, ErrorCode.NO_USER) else auth(NewAuth::class, user)
    }

    private fun oauthSignUp(call: Call): Any =
        if (records("users").any { it["oauth_token"] == call.params["oauth_token"] }) error(409, ErrorCode.USER_ALREADY_EXISTS)
        else auth(NewUser::class, save("users", call.params + mapOf("id" to UUID.randomUUID().toString(), "state" to "active")))

    /** The alert states of the signed-in user, as the alerts endpoints list and set them. */
    private fun alerts(call: Call): MutableMap<String, Any?> =
        records("alerts").find { it["user"] == call.user?.get("id") } ?: save("alerts", mapOf("user" to call.user?.get("id")))

    private fun now() = System.currentTimeMillis()

    /** The catalogue of the answer backgrounds of [types], one set a type. */
    private fun backgrounds(types: List<Any?>) = model(BackgroundCatalogue::class, mapOf("sets" to types.map { type ->
        mapOf("id" to "answers-$type", "name" to "answers", "backgrounds" to records("backgrounds").filter { it["type"] == type }) }))

    /** A picture of one [rgb] colour kept under /media/[name] (a png or gif, by its extension); its URL and size. */
    private fun solidPicture(name: String, rgb: Int, width: Int, height: Int): Map<String, Any?> {
        val picture = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, width, height, IntArray(width * height) { rgb }, 0, width) }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, name.substringAfterLast('.'), it) }.toByteArray()
        save("media", mapOf("name" to name, "bytes" to bytes, "width" to width, "height" to height))
        return mapOf("url" to "${url}media/$name", "width" to width, "height" to height, "size" to bytes.size)
    }

    /** The times, counts, chat requests, profile and connections that /v1/me/sync and /v13/me carry for [user]. */
    private fun sync(user: Map<String, Any?>?) = mapOf("t" to now(), "system_time" to now(),
        "unseen_questions_count" to records("questions").count { it["to"] == user?.get("id") && it["seen"] != true },
        "unseen_chats_count" to user?.let { unseenChats(it) }, "last_seen_chats_time" to user?.get("last_seen_chats_time"),
        "profile" to user?.let { profile(it, it) }, "connections" to connections(user)) + user?.let(::chatRequestsInfo).orEmpty()

    /** The accounts of [user] as Connections carries them: his e-mail and each network linked (a VK link by its number among the links). */
    private fun connections(user: Map<String, Any?>?): Map<String, Any?> =
        records("connections").filter { user != null && it["user_id"] == user["id"] }.associate { link -> link["network"] as String to
            mapOf("user_id" to if (link["network"] == "vkontakte") records("connections").indexOf(link) + 1L else user?.get("id")) } +
            ("email" to user?.get("email")?.let { mapOf("email" to it) })

    /** [userId]'s highlighted answers, as both highlights lists answer them. */
    private fun highlights(userId: Any?) = model(Answers::class, mapOf("data" to answersOf(userId).filter { it["highlighted"] == true }))

    /** The groups [userId] joined, as a profile's "interest_groups" carries them. */
    private fun interestGroupsOf(userId: Any?) = records("interest_members").filter { it["user"] == userId }
        .mapNotNull { member -> records("interest_groups").find { it["id"] == member["id"] } }
        .let { mapOf("data" to it, "total_count" to it.size) }

    /** The follows whose [key] is [userId], each with the other side's profile as [viewer] sees it, those that [query] matches. */
    private fun followsPage(key: String, userId: String?, other: String, call: Call) =
        model(FollowsPage::class, paged(call, follows(key, userId, other, call.user, query = call.params["query"])))

    /** The records of [kind] whose [key] is [userId], each as a follow with the other side's profile, whose username or name holds [query]. */
    private fun follows(key: String, userId: Any?, other: String, viewer: Map<String, Any?>?, kind: String = "follows", query: String? = null) =
        records(kind).filter { it[key] == userId }.map { follow ->
            val user = records("users").find { it["id"] == follow[other] }.orEmpty()
            mapOf("id" to follow[other], "create_time" to follow["create_time"], "profile" to user + followship(user, viewer))
        }.filter { follow -> listOf("username", "name").any { ((follow["profile"] as Map<*, *>)[it] as? String).orEmpty().contains(query.orEmpty(), true) } }

    /** Whether [viewer] follows [user] (or waits for his answer to a request) and [user] follows [viewer], and [user]'s current feed item, as the profile models carry them. */
    private fun followship(user: Map<String, Any?>, viewer: Map<String, Any?>?): Map<String, Any?> {
        val following = records("follows").any { it["follower"] == viewer?.get("id") && it["id"] == user["id"] }
        val requested = records("followRequests").any { it["follower"] == viewer?.get("id") && it["id"] == user["id"] }
        return mapOf("following" to following, "followship" to if (following) "following" else if (requested) "requested" else "none",
            "following_you" to records("follows").any { it["follower"] == user["id"] && it["id"] == viewer?.get("id") },
            "feed_item" to feedItem(user["id"] as String?))
    }

    /** A user's profile as [viewer] sees it: whether the viewer follows, and the counts. */
    private fun profile(user: Map<String, Any?>, viewer: Map<String, Any?>?): Profile {
        val follows = records("follows")
        // Anonymous questions are allowed until the user's settings say otherwise, as the app's own default is.
        return model(Profile::class, mapOf("allow_anonymous_questions" to true) + user + followship(user, viewer) + compatibility(user, viewer) + mapOf(
            "followship_counters" to mapOf("followers_count" to follows.count { it["id"] == user["id"] },
                "following_count" to follows.count { it["follower"] == user["id"] })))
    }

    /** BFF: whether [from] likes [to], and whether [from] rejected [to] (records "bff_likes" and "bff_rejects"). */
    private fun bffLiked(from: Any?, to: Any?) = records("bff_likes").any { it["user_id"] == from && it["id"] == to }

    private fun bffRejected(from: Any?, to: Any?) = records("bff_rejects").any { it["user_id"] == from && it["id"] == to }

    /** The likes of [me] that wait for his answer: he has neither liked nor rejected their senders. */
    private fun bffRequests(me: Map<String, Any?>?) = records("bff_likes").filter {
        it["id"] == me?.get("id") && !bffLiked(it["id"], it["user_id"]) && !bffRejected(it["id"], it["user_id"]) }

    /** Until when [me] may like no one new: the time his first like of the last day turns a day old, once he used the day's likes. */
    private fun bffBlockedUntil(me: Map<String, Any?>): Long {
        val day = records("bff_likes").filter { it["user_id"] == me["id"] && (it["create_time"] as Long) > now() - 86_400_000L }
        return if (day.size < ((me["bff_likes_per_day"] as? Number)?.toInt() ?: 20)) 0L else day.minOf { it["create_time"] as Long } + 86_400_000L
    }

    /** What a like or a reject of [userId] answers: whether the two match, the block on new friends, the requests waiting. */
    private fun bffResult(me: Map<String, Any?>, userId: Any?) = model(BFFResult::class, mapOf(
        "match" to (bffLiked(me["id"], userId) && bffLiked(userId, me["id"]) && !bffRejected(me["id"], userId)),
        "disabled_until_time" to bffBlockedUntil(me), "total_accepted_me_count" to bffRequests(me).size))

    /** The page (offset, limit) of the users [ids], each as a BFF entry with his profile, with its paging and count. */
    private fun bffPage(call: Call, ids: List<Any?>, me: Map<String, Any?>?): Map<String, Any?> {
        val offset = call.params["offset"]?.toInt() ?: 0
        val limit = call.params["limit"]?.toInt() ?: 25
        return mapOf("data" to ids.drop(offset).take(limit).map { id ->
            val user = records("users").find { it["id"] == id }.orEmpty()
            mapOf("id" to id, "profile" to user + followship(user, me), "seen" to false)
        }, "paging" to mapOf("offset" to offset, "limit" to limit), "summary" to mapOf("total_count" to ids.size))
    }

    /** The viewer's compatibility with [user]: the "astrological_compatibilities" record that pairs their two signs. */
    private fun compatibility(user: Map<String, Any?>, viewer: Map<String, Any?>?): Map<String, Any?> {
        fun sign(record: Any?, key: String) = ((record as? Map<*, *>)?.get(key) as? Map<*, *>)?.get("zodiac")
        val signs = setOf(sign(user, "zodiac_sign"), sign(viewer, "zodiac_sign"))
        val match = records("astrological_compatibilities").find { setOf(sign(it, "zodiac_sign_1"), sign(it, "zodiac_sign_2")) == signs }
        return if (viewer == null || viewer["id"] == user["id"] || null in signs || match == null) emptyMap()
        else mapOf("astrological_compatibility" to match)
    }

    /** The chat of the path's "id" that the signed-in user is in. */
    private fun chatOf(call: Call) = records("chats").find { it["id"] == call.params["id"] && call.user?.get("id") in it["users"] as List<*> }

    /** The chats of [me] that [keep] keeps, whose other user's username or name holds [query], latest message first. */
    private fun chatsOf(me: Map<String, Any?>, query: String?, keep: (Map<String, Any?>) -> Boolean) =
        records("chats").filter { chat -> me["id"] in chat["users"] as List<*> && keep(chat) && (query.isNullOrEmpty() ||
            listOf("username", "name").any { (other(chat, me)[it] as? String).orEmpty().contains(query, true) }) }
            .sortedByDescending { chat -> messagesIn(chat).maxOfOrNull { (it["create_time"] as Number).toLong() } ?: (chat["create_time"] as Number?)?.toLong() }

    private fun other(chat: Map<String, Any?>, me: Map<String, Any?>) =
        records("users").find { it["id"] != me["id"] && it["id"] in chat["users"] as List<*> }.orEmpty()

    private fun isRequestTo(chat: Map<String, Any?>, me: Map<String, Any?>) = chat["state"] == "pending" && (chat["users"] as List<*>)[0] != me["id"]

    private fun messagesIn(chat: Map<String, Any?>) = records("chat_messages").filter { it["chat_id"] == chat["id"] }

    private fun readTime(chat: Map<String, Any?>, userId: Any?) = ((chat["read_times"] as? Map<*, *>)?.get(userId) as Long?) ?: 0L

    /** How many chats of [me] hold messages of the other user that came after he last read the chat and last saw his chats list. */
    private fun unseenChats(me: Map<String, Any?>) = chatsOf(me, null) { chat ->
        val seen = maxOf(readTime(chat, me["id"]), (me["last_seen_chats_time"] as Long?) ?: 0L)
        messagesIn(chat).any { it["user_id"] != me["id"] && (it["create_time"] as Number).toLong() > seen } }.size

    /** How many of the other user's messages in [chat] came after [userId] last read it. */
    private fun unread(chat: Map<String, Any?>, userId: Any?) =
        messagesIn(chat).count { it["user_id"] != userId && (it["create_time"] as Number).toLong() > readTime(chat, userId) }

    /** [chat] as [me] sees it (UserChat): the other user, its last messages and read times; a request I made reads active. */
    private fun userChat(chat: Map<String, Any?>, me: Map<String, Any?>): Map<String, Any?> {
        val messages = messagesIn(chat).sortedBy { (it["create_time"] as Number).toLong() }
        val last = messages.lastOrNull()
        val other = other(chat, me)
        return mapOf("id" to chat["id"], "can_write" to true, "participant" to other + followship(other, me), "started" to messages.isNotEmpty(),
            "state" to if (chat["state"] == "pending" && !isRequestTo(chat, me)) "active" else chat["state"], "type" to "user",
            "first_message_id" to messages.firstOrNull()?.get("id"), "first_message_time" to messages.firstOrNull()?.get("create_time"),
            "last_message_id" to last?.get("id"), "last_message_type" to last?.get("type"), "last_message_text" to last?.get("text"),
            "last_message_time" to last?.get("create_time"), "last_message_user_id" to last?.get("user_id"),
            "last_received_message_time" to messages.lastOrNull { it["user_id"] != me["id"] }?.get("create_time"),
            "sent_last_message" to (last != null && last["user_id"] == me["id"]), "last_read_time" to readTime(chat, me["id"]),
            "last_participant_read_time" to readTime(chat, other["id"]), "unread_messages_count" to unread(chat, me["id"]),
            "settings" to mapOf("notifications_enabled" to true))
    }

    /** The chat requests to [me] (new: since he last saw them), counted as PendingChatsInfo and ActiveUserChatsPage carry them, with the latest one's sender. */
    private fun chatRequestsInfo(me: Map<String, Any?>): Map<String, Any?> {
        val requests = chatsOf(me, null) { isRequestTo(it, me) }
        val seen = me["last_seen_chats_pending_time"] as Long? ?: 0L
        return mapOf("new_chat_request_count" to requests.count { (it["create_time"] as Number).toLong() > seen }, "chat_request_count" to requests.size,
            "chat_request_user_name" to requests.firstOrNull()?.let { other(it, me)["username"] })
    }

    /** Accepting ([state] "active") or declining ([state] "declined") a chat request to the signed-in user. */
    private fun answerChatRequest(call: Call, state: String): Any {
        val me = call.user ?: return error(401, ErrorCode.INVALID_AUTH_TOKEN)
        val chat = chatOf(call) ?: return error(404, ErrorCode.INVALID_ID)
        if (!isRequestTo(chat, me)) return error(409, ErrorCode.INCORRECT_CHAT_STATE)
        chat["state"] = state
        return model(PendingChatsInfo::class, chatRequestsInfo(me))
    }

    /** A stored chat message as ChatMessageV2 carries it, its photo, GIF or voice note in its body. */
    private fun chatMessage(message: Map<String, Any?>) = message + mapOf("body" to mapOf("text" to message["text"],
        "chat_photo" to records("chat_photos").find { it["id"] == message["chat_photo_id"] },
        "giphy_gif" to records("gifs").find { it["id"] == message["giphy_id"] },
        "chat_audio" to records("chat_audios").find { it["id"] == message["chat_audio_id"] }))

    /** Keeps a chat upload as a [kind] record (its parts, its bytes under /media as "url") with the file's bytes; null outside the chat. */
    private fun chatUpload(call: Call, kind: String, ext: String): Pair<MutableMap<String, Any?>, ByteArray>? {
        val chat = chatOf(call) ?: return null
        val parts = parts(call)
        val id = UUID.randomUUID().toString()
        val (type, bytes) = parts["file"] ?: (null to ByteArray(0))
        save("media", mapOf("name" to "$id.$ext", "bytes" to bytes))
        return save(kind, parts.filterKeys { it != "file" }.mapValues { String(it.value.second) } + mapOf("id" to id, "chat_id" to chat["id"],
            "user_id" to call.user?.get("id"), "format" to type?.substringAfter("/"), "url" to "${url}media/$id.$ext")) to bytes
    }

    /** The parts of a multipart/form-data body by name, each with its Content-Type and bytes. */
    private fun parts(call: Call): Map<String, Pair<String?, ByteArray>> {
        val boundary = call.headers["content-type"]?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) return emptyMap()
        return String(call.body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val (head, content) = part.split("\r\n\r\n", limit = 2).takeIf { it.size == 2 } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to (Regex("(?i)content-type: *([^\\s;]+)").find(head)?.groupValues?.get(1) to content.removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    /** A page of [items] at the call's "offset" and "limit" (the whole list when none), as the paged models carry it. */
    private fun paged(call: Call, items: List<Any?>): Map<String, Any?> {
        val offset = call.params["offset"]?.toInt() ?: 0
        val limit = call.params["limit"]?.toInt() ?: items.size
        return mapOf("data" to items.drop(offset).take(limit), "paging" to mapOf("offset" to offset, "limit" to limit), "summary" to mapOf("total_count" to items.size))
    }

    /** The users with a location other than [me], whose username holds [query], nearest first, each with his distance in metres. */
    private fun nearby(me: Map<String, Any?>, query: String): List<Map<String, Any?>> {
        fun rad(user: Map<String, Any?>, key: String) = Math.toRadians((user[key] as Number).toDouble())
        return records("users").filter { it["id"] != me["id"] && it["lat"] != null && me["lat"] != null
                && (it["username"] as? String).orEmpty().contains(query, true) }
            .map { user ->
                val a = Math.pow(Math.sin((rad(user, "lat") - rad(me, "lat")) / 2), 2.0) + Math.cos(rad(me, "lat")) *
                    Math.cos(rad(user, "lat")) * Math.pow(Math.sin((rad(user, "lng") - rad(me, "lng")) / 2), 2.0)
                mapOf("profile" to user + followship(user, me), "distance" to (12_742_000 * Math.asin(Math.sqrt(a))).toInt())
            }.sortedBy { it["distance"] as Int }
    }

    private fun answersPage(call: Call, answers: List<Map<String, Any?>>) = model(AnswersPage::class, paged(call, answers))

    /**
     * The answer (photo or video, by [format]) that [call] posts as the signed-in user: to a question he was asked,
     * which then leaves his questions, or as a reaction to an answer held (counted in its "reactions_count"); an
     * unknown question or answer is refused as the app reads it.
     */
    private fun postAnswer(call: Call, format: String): Any {
        val me = call.user ?: return error(401, ErrorCode.INVALID_AUTH_TOKEN)
        val question = call.params["question_id"]?.let { id ->
            records("questions").find { it["id"] == id && it["to"] == me["id"] } ?: return error(404, ErrorCode.INVALID_ID) }
        val parent = call.params["reaction_to_answer_id"]?.let { id ->
            records("answers").find { it["id"] == id } ?: return error(404, ErrorCode.INVALID_ID) }
        val mediaId = call.params["answer_${format}_id"]
        val media = records("media").find { it["name"].toString().substringBefore('.') == mediaId }
        val mentioned = call.params["mentioned_user_ids"]?.split(",").orEmpty()
        val answer = save("answers", call.params.filterKeys { it.startsWith("question_") || it.startsWith("media_") || it == "hide_question_topic" } + mapOf(
            "id" to UUID.randomUUID().toString(), "profile" to me, "question" to question?.minus("to"), "reaction_to_answer" to parent,
            "type" to "answer", "answer_format" to format, "answer_state" to "active",
            "answer_type" to if (parent != null) "reaction" else if (question != null) "answer" else "post",
            format to mapOf("id" to mediaId, "screenshot_url" to media?.get("screenshot_url"), "background" to records("backgrounds").find { it["id"] == call.params["answer_background_id"] },
                "sizes" to listOf(mapOf("url" to "${url}media/${media?.get("name")}", "width" to media?.get("width"), "height" to media?.get("height")))),
            "mentions" to records("users").filter { it["id"] in mentioned }.map { mapOf("user_id" to it["id"], "username" to it["username"]) },
            "create_time" to now(), "expire_time" to now() + 86_400_000L))
        question?.let { records("questions").remove(it) }
        parent?.let { it["reactions_count"] = records("answers").count { a -> (a["reaction_to_answer"] as? Map<*, *>)?.get("id") == it["id"] } }
        return model(Answer::class, answer)
    }

    private fun answersOf(userId: Any?) = records("answers").filter { (it["profile"] as? Map<*, *>)?.get("id") == userId }

    /** An answer as a question's feed lists it (QuestionFeedItem). */
    private fun questionFeedItem(answer: Map<String, Any?>) = mapOf("answer_id" to answer["id"], "profile" to answer["profile"],
        "create_time" to answer["create_time"], "expire_time" to answer["expire_time"], "seen" to false, "order" to answer["create_time"])

    /** The feed of [user]: one item for each followed user with answers, at the latest of them. */
    private fun feed(user: Map<String, Any?>) = records("follows").filter { it["follower"] == user["id"] }.mapNotNull { feedItem(it["id"] as String?) }

    /** The feed item of [userId]: at the latest of his answers, none when he has none. */
    private fun feedItem(userId: String?): Map<String, Any?>? {
        val last = answersOf(userId).maxByOrNull { (it["create_time"] as Number).toLong() } ?: return null
        return mapOf("id" to userId, "type" to "user", "profile" to last["profile"], "last_answer_id" to last["id"],
            "last_answer_time" to last["create_time"], "expire_time" to last["expire_time"], "update_time" to last["create_time"],
            "order" to last["create_time"])
    }

    private fun fill(type: KClass<*>, values: Map<String, Any?>, depth: Int): Map<String, Any?> {
        val constructor = type.primaryConstructor ?: type.constructors.firstOrNull() ?: return values
        val filled = LinkedHashMap<String, Any?>()
        for (parameter in constructor.parameters) {
            val name = parameter.findAnnotation<JsonProperty>()?.value
                // The field may stand in a superclass (a subclass hands its parameters on to it).
                ?: generateSequence<Class<*>>(type.java) { it.superclass }.firstNotNullOfOrNull { c ->
                    c.declaredFields.find { it.name == parameter.name }?.getAnnotation(JsonProperty::class.java)?.value }
                ?: parameter.name!!
            val value = values[name]
            val nested = parameter.type.classifier as? KClass<*>
            filled[name] = when {
                value is Map<*, *> && nested != null && isModel(nested) -> fill(nested, value.mapKeys { it.key.toString() }, depth + 1)
                value is List<*> -> value.map { item -> fillItem(parameter.type, item, depth) }
                value != null -> value
                parameter.isOptional -> continue
                else -> empty(parameter.type, depth)
            }
        }
        return filled
    }

    private fun fillItem(listType: KType, item: Any?, depth: Int): Any? {
        val type = listType.arguments.firstOrNull()?.type?.classifier as? KClass<*>
        return if (item is Map<*, *> && type != null && isModel(type)) fill(type, item.mapKeys { it.key.toString() }, depth + 1) else item
    }

    private fun isModel(type: KClass<*>) = type.java.name.startsWith("cool.")

    private fun empty(type: KType, depth: Int): Any? {
        val type0 = type.classifier as? KClass<*> ?: return null
        return when {
            type.isMarkedNullable -> null
            type0 == String::class -> ""
            type0 == Boolean::class -> false
            type0.isSubclassOf(Number::class) -> 0
            type0.isSubclassOf(Collection::class) || type0.java.isArray -> emptyList<Any>()
            type0.isSubclassOf(Map::class) -> emptyMap<String, Any>()
            type0.java.isEnum -> type0.java.enumConstants[0]
            depth < 8 -> fill(type0, emptyMap(), depth + 1)
            else -> null
        }
    }

    private fun answer(exchange: HttpExchange) {
        try {
            // A doubled slash after the host ("//v1/upload", a base URL ending in "/" before an absolute path) reads as an authority.
            val path = ((exchange.requestURI.rawAuthority?.let { "/$it" } ?: "") + exchange.requestURI.rawPath).replace(Regex("/+"), "/")
            val body = exchange.requestBody.readBytes()
            val params = HashMap<String, String>()
            val form = listOfNotNull(exchange.requestURI.rawQuery,
                if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) String(body) else null)
            form.flatMap { it.split("&") }.filter { it.isNotEmpty() }.forEach {
                val (k, v) = (it.split("=", limit = 2) + "").take(2).map { part -> URLDecoder.decode(part, "UTF-8") }
                params[k] = v
            }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val user = headers["x-auth-token"]?.let { token -> records("users").find { it["auth_token"] == token } }
            val method = headers["x-http-method-override"] ?: exchange.requestMethod
            var result: Any? = null
            var routed = false
            for (route in routes) {
                val match = route.pattern.matchEntire(path) ?: continue
                if (route.method != method) continue
                route.names.forEachIndexed { i, name -> params[name] = URLDecoder.decode(match.groupValues[i + 1], "UTF-8") }
                result = route.handler(Call(method, path, params, body, headers, user))
                routed = true
                break
            }
            if (!routed) {
                println("stand-in: no route for $method $path")
                unrouted.add("$method $path")
                result = error(404, null)
            }
            val reply = result as? Reply ?: Reply(200, result)
            println("stand-in: $method $path -> ${reply.status}")
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.responseHeaders.add("Tus-Resumable", "1.0.0")
            val raw = reply.body as? ByteArray
            val bytes = raw ?: if (reply.body == null) ByteArray(0) else mapper.writeValueAsBytes(reply.body)
            if (bytes.isNotEmpty() && raw == null) exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty() || exchange.requestMethod == "HEAD") -1 else bytes.size.toLong())
            if (bytes.isNotEmpty() && exchange.requestMethod != "HEAD") exchange.responseBody.write(bytes)
        } catch (failure: Throwable) {
            failure.printStackTrace()
            exchange.sendResponseHeaders(500, -1)
        } finally {
            exchange.close()
        }
    }

    override fun close() = server.stop(0)
}
