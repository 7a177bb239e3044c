/*
 * Holds a local photo's Uri, its source and its pixel size as an immutable Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order, and rename
 * returns a copy with a new Uri.
 */
package cool.f3.service.media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import cool.app.utils.renameUri
import cool.f3.service.media.MediaSource as PhotoSource

class LocalPhoto(val uri: Uri, val source: PhotoSource, val width: Int, val height: Int) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; the source is restored by indexing
     * values() with the stored int.
     */
    constructor(parcel: Parcel) : this(
            Uri.parse(parcel.readString() ?: ""),
            PhotoSource.values()[parcel.readInt()],
            parcel.readInt(),
            parcel.readInt())

    /**
     * Unlike the audio rename, no extension is added to newName.
     */
    fun rename(newName: String): LocalPhoto = LocalPhoto(renameUri(uri, newName), source, width, height)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri.toString())
        parcel.writeInt(source.code)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<LocalPhoto> {
        /**
         * A shared placeholder with an empty Uri, the gallery source and zero size.
         */
        val empty = LocalPhoto(Uri.EMPTY, PhotoSource.GALLERY, 0, 0)

        override fun createFromParcel(parcel: Parcel): LocalPhoto {
            return LocalPhoto(parcel)
        }

        override fun newArray(size: Int): Array<LocalPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
