/*
 * Gathers the data of a question to be answered as a Parcelable: its id, type, text, asker
 * profile, topic, interest groups, photo, video and theme. Protobuf message fields travel through
 * the Parcel as their serialized bytes and are parsed back when read. fromBasicQuestion builds an
 * instance from a BasicQuestion message and leaves the theme unset.
 */
package cool.f3.ui.capture

import android.os.Parcel
import android.os.Parcelable

import cool.f3.db.pojo.QuestionType
import cool.f3.interest.InterestProto.InterestGroups
import cool.f3.profile.ProfileProto.ProfileThemeProto
import cool.question.QuestionProto.BasicProfile
import cool.question.QuestionProto.BasicQuestion
import cool.question.QuestionProto.QuestionPhoto
import cool.question.QuestionProto.QuestionVideo

data class CaptureQuestion(
        val id: String,
        val type: QuestionType,
        val text: String?,
        val profile: BasicProfile?,
        val questionTopic: String?,
        val interestGroups: InterestGroups?,
        val photo: QuestionPhoto?,
        val video: QuestionVideo?,
        val profileTheme: ProfileThemeProto?) : Parcelable {

    /**
     * Must read in exactly the order writeToParcel writes; the id is read with !!, so a null id
     * throws. A null message is written as a null byte array, which createByteArray returns as
     * null, so parseFrom runs only on bytes that are present.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            QuestionType.fromValue(parcel.readInt()),
            parcel.readString(),
            parcel.createByteArray()?.let { BasicProfile.parseFrom(it) },
            parcel.readString(),
            parcel.createByteArray()?.let { InterestGroups.parseFrom(it) },
            parcel.createByteArray()?.let { QuestionPhoto.parseFrom(it) },
            parcel.createByteArray()?.let { QuestionVideo.parseFrom(it) },
            parcel.createByteArray()?.let { ProfileThemeProto.parseFrom(it) })

    fun hasMedia(): Boolean {
        return photo != null || video != null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The type is stored as its int value and restored through QuestionType.fromValue.
        parcel.writeInt(type.value)
        parcel.writeString(text)
        parcel.writeByteArray(profile?.toByteArray())
        parcel.writeString(questionTopic)
        parcel.writeByteArray(interestGroups?.toByteArray())
        parcel.writeByteArray(photo?.toByteArray())
        parcel.writeByteArray(video?.toByteArray())
        parcel.writeByteArray(profileTheme?.toByteArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptureQuestion> {
        override fun createFromParcel(parcel: Parcel): CaptureQuestion {
            return CaptureQuestion(parcel)
        }

        override fun newArray(size: Int): Array<CaptureQuestion?> {
            return arrayOfNulls(size)
        }

        /**
         * Copies the message's fields, turning the type's protobuf enum number into a
         * QuestionType. Photo and video are kept only when hasPhoto or hasVideo reports them set,
         * because protobuf getters otherwise return default instances.
         */
        fun fromBasicQuestion(q: BasicQuestion): CaptureQuestion {
            return CaptureQuestion(
                    id = q.id,
                    type = QuestionType.fromValue(q.type.number),
                    text = q.text,
                    profile = q.profile,
                    questionTopic = q.topic?.text,
                    interestGroups = if (q.interestGroupsList != null) {
                        // Wraps the question's repeated group list in a single InterestGroups
                        // message.
                        InterestGroups
                                .newBuilder()
                                .addAllGroups(q.interestGroupsList)
                                .build()
                    } else {
                        null
                    },
                    photo = if (q.hasPhoto()) q.photo else null,
                    video = if (q.hasVideo()) q.video else null,
                    profileTheme = null)
        }
    }
}
