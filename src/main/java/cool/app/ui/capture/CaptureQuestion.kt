/*
 * Holds the question a capture screen answers, built either from a protobuf BasicQuestion by
 * fromBasicQuestion or rebuilt from a Parcel. When it is parcelled, strings and the type code are
 * written directly and each protobuf message is written as its serialized bytes. The Parcel
 * constructor reads the values back in the same order.
 */
package cool.app.ui.capture

import android.os.Parcel
import android.os.Parcelable
import cool.app.db.pojo.FeedSource
import cool.f3.interest.InterestProto.InterestGroups
import cool.f3.profile.ProfileProto.ProfileThemeProto
import cool.question.QuestionProto.BasicProfile
import cool.question.QuestionProto.BasicQuestion
import cool.question.QuestionProto.QuestionPhoto
import cool.question.QuestionProto.QuestionVideo

/**
 * Only id and type are required. id is read back with !!, so a parcel carrying a null id would
 * throw when it is rebuilt.
 */
data class CaptureQuestion(
    val id: String,
    val type: FeedSource,
    val text: String?,
    val profile: BasicProfile?,
    val questionTopic: String?,
    val interestGroups: InterestGroups?,
    val photo: QuestionPhoto?,
    val video: QuestionVideo?,
    val profileTheme: ProfileThemeProto?
) : Parcelable {

    /** True when the question carries a photo or a video. */
    val hasMedia: Boolean
        get() = photo != null || video != null

    // Protobuf messages are parcelled as their serialized bytes.
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        type = FeedSource.fromCode(parcel.readInt()),
        text = parcel.readString(),
        profile = parcel.createByteArray()?.let { BasicProfile.parseFrom(it) },
        questionTopic = parcel.readString(),
        interestGroups = parcel.createByteArray()?.let { InterestGroups.parseFrom(it) },
        photo = parcel.createByteArray()?.let { QuestionPhoto.parseFrom(it) },
        video = parcel.createByteArray()?.let { QuestionVideo.parseFrom(it) },
        profileTheme = parcel.createByteArray()?.let { ProfileThemeProto.parseFrom(it) }
    )

    override fun describeContents(): Int = 0

    /**
     * The write order must mirror the Parcel constructor field for field. A null message goes
     * through writeByteArray(null), which createByteArray reads back as null, so an absent message
     * stays absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The type travels as its integer code and is mapped back through FeedSource.fromCode.
        parcel.writeInt(type.getCode())
        parcel.writeString(text)
        parcel.writeByteArray(profile?.toByteArray())
        parcel.writeString(questionTopic)
        parcel.writeByteArray(interestGroups?.toByteArray())
        parcel.writeByteArray(photo?.toByteArray())
        parcel.writeByteArray(video?.toByteArray())
        parcel.writeByteArray(profileTheme?.toByteArray())
    }

    /**
     * Android finds the creator of a Parcelable through a static field named CREATOR, which is why
     * the companion object has that name.
     */
    companion object CREATOR : Parcelable.Creator<CaptureQuestion> {
        override fun createFromParcel(parcel: Parcel): CaptureQuestion = CaptureQuestion(parcel)

        /**
         * Copies the proto fields one to one. The type goes through its proto enum number. This
         * path always leaves profileTheme null.
         */
        fun fromBasicQuestion(q: BasicQuestion): CaptureQuestion =
            CaptureQuestion(
                id = q.id,
                type = FeedSource.fromCode(q.type.number),
                text = q.text,
                profile = q.profile,
                questionTopic = q.topic?.text,
                interestGroups = q.interestGroupsList?.let {
                    // The whole interest group list is wrapped into one InterestGroups message,
                    // the form the field and the parcel carry.
                    InterestGroups.newBuilder().addAllInterestGroups(it).build()
                },
                // An unset photo or video reads as its empty default: it is no media.
                photo = if (q.hasPhoto()) q.photo else null,
                video = if (q.hasVideo()) q.video else null,
                profileTheme = null
            )

        override fun newArray(size: Int): Array<CaptureQuestion?> = arrayOfNulls(size)
    }
}
