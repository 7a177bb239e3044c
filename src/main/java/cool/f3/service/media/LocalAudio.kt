/*
 * Holds a local audio clip's Uri and length and passes them between Android components as a
 * Parcelable, writing the Uri string and then the length, and reading them back in that same
 * order.
 */
package cool.f3.service.media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import cool.app.utils.renameUri

class LocalAudio(val uri: Uri, val length: Int) : Parcelable {

    constructor(parcel: Parcel) : this(
            Uri.parse(parcel.readString() ?: ""),
            parcel.readInt())

    /**
     * Returns a new instance whose Uri is renamed to newName plus .m4a, so "clip" gives
     * "clip.m4a"; the length is kept.
     */
    fun rename(newName: String): LocalAudio = LocalAudio(renameUri(uri, "$newName.m4a"), length)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri.toString())
        parcel.writeInt(length)
    }

    companion object CREATOR : Parcelable.Creator<LocalAudio> {
        override fun createFromParcel(parcel: Parcel): LocalAudio {
            return LocalAudio(parcel)
        }

        override fun newArray(size: Int): Array<LocalAudio?> {
            return arrayOfNulls(size)
        }
    }
}
