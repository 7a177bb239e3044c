/*
 * Carries a photo URI, its source and its pixel size through a Parcel. The URI string, source
 * code, width and height are written in that order and read back the same way by the Parcel
 * constructor.
 */
package cool.f3.service.media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import cool.app.utils.renameUri

class PhotoFile(val uri: Uri, val source: MediaSource, val width: Int, val height: Int) : Parcelable {

    /**
     * Unlike in AudioFile, newName goes to renameUri without an added extension, and source and
     * size are kept.
     */
    fun withName(newName: String): PhotoFile =
        PhotoFile(renameUri(uri, newName), source, width, height)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri.toString())
        parcel.writeInt(source.code)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object {

        @JvmField
        val CREATOR = PhotoFileCreator

        /**
         * A zero-size gallery placeholder with an empty URI, returned by
         * PhotoFileCreator.getEmpty.
         */
        private val EMPTY = PhotoFile(
            uri = Uri.EMPTY,
            source = MediaSource.GALLERY,
            width = 0,
            height = 0
        )
    }

    /**
     * The source is restored by indexing values() with the stored code, which matches while each
     * code equals its constant's position (GALLERY 0, CAMERA 1).
     */
    constructor(parcel: Parcel) : this(
        uri = Uri.parse(parcel.readString() ?: ""),
        source = MediaSource.values()[parcel.readInt()],
        width = parcel.readInt(),
        height = parcel.readInt()
    )

    object PhotoFileCreator : Parcelable.Creator<PhotoFile> {
        override fun createFromParcel(parcel: Parcel): PhotoFile = PhotoFile(parcel)

        fun getEmpty() = PhotoFile.EMPTY

        override fun newArray(size: Int): Array<PhotoFile?> = arrayOfNulls(size)
    }

}
