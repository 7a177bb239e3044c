package model

/**
 * A photo of the device gallery (a MediaStore images row): [path] is the file that is shown and
 * scanned, [dateTaken] orders the grid (newest first), [orientation] is the EXIF rotation in degrees.
 */
data class Photo(
    val id: Long,
    val dateTaken: Long,
    val path: String,
    val orientation: Int
)
