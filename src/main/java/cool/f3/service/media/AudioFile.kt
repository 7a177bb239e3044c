/*
 * Carries an audio URI and its length through a Parcel, writing the URI as a string and then the
 * length, which the Parcel constructor reads back in that same order.
 */
package cool.f3.service.media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import cool.app.utils.renameUri

class AudioFile(val uri: Uri, val length: Int) : Parcelable {

    /**
     * Appends .m4a to newName before passing it to renameUri, e.g. "clip" becomes "clip.m4a";
     * length is copied unchanged.
     */
    fun withName(newName: String): AudioFile = AudioFile(
        uri = renameUri(uri, "$newName.m4a"),
        length = length
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri.toString())
        parcel.writeInt(length)
    }

    companion object {

        @JvmField
        val CREATOR = AudioFileCreator
    }

    /**
     * A null URI string read from the parcel is parsed as an empty string rather than passed on as
     * null.
     */
    constructor(parcel: Parcel) : this(
        uri = Uri.parse(parcel.readString() ?: ""),
        length = parcel.readInt()
    )

    object AudioFileCreator : Parcelable.Creator<AudioFile> {
        override fun createFromParcel(parcel: Parcel): AudioFile = AudioFile(parcel)

        override fun newArray(size: Int): Array<AudioFile?> = arrayOfNulls(size)
    }

}
