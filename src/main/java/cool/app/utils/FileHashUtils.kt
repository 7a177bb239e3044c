package cool.app.utils

import android.net.Uri
import androidx.core.net.toFile
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

object FileHashUtils {
    /**
     * The MD5 is computed inside the callback, so the file is read only when this runs and not when
     * the call is made.
     */
    fun md5Async(file: File): Single<String> = Single.fromCallable { file.computeMd5() }

    fun tryTouch(file: File): Boolean = file.tryTouch()

    /**
     * Leaves an empty file at the path: an existing file is replaced by a new, empty one.
     */
    fun createOrTruncate(file: File) {
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
    }
}

private fun File.computeMd5(): String {
    val digest = try {
        MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        Timber.e(e, "Exception while getting digest")
        throw RuntimeException("Unable to get MD5", e)
    }

    try {
        forEachBlock { buffer, bytesRead ->
            digest.update(buffer, 0, bytesRead)
        }

        val messageDigest = digest.digest()
        // Signum 1 keeps the digest positive, so a leading byte of 0x80 or above does not turn it
        // into a negative number.
        val no = BigInteger(1, messageDigest)

        var hashText = no.toString(16)
        // toString(16) drops leading zeros. Padding to 32 characters and then turning spaces into
        // zeros puts them back, e.g. a digest starting 0x0a gives 31 characters, "a…", which
        // becomes "0a…".
        hashText = String.format("%32s", hashText)
        hashText = hashText.replace(' ', '0')

        return hashText
    } catch (e: IOException) {
        throw RuntimeException("Unable to process file for MD5", e)
    }
}

/**
 * Makes the folders the file goes in (the file itself is left to its writer). Returns false only on
 * IOException. Any other exception goes to the caller.
 */
fun File.tryTouch(): Boolean {
    try {
        com.google.common.io.Files.createParentDirs(this)
    } catch (e: IOException) {
        return false
    }
    return true
}

fun renameUri(uri: Uri, newName: String): Uri {
    val file = File(uri.toFile().parentFile, newName)
    if (!uri.toFile().renameTo(file)) {
        throw IOException("Unable to rename file")
    }
    return Uri.fromFile(file)
}
