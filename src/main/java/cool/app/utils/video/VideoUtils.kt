/*
 * Wraps the video processor in RxJava Singles for compression and frame-data conversion, and reads
 * duration and a frame through MediaMetadataRetriever. trimAndMux copies audio and video samples
 * from a descriptor straight into an MPEG-4 file without a codec. It stops at the end of the
 * source or at the first sample past the trim limit. The Singles start work only on subscription,
 * and the callback classes turn processor events into their results.
 */
package cool.app.utils.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri

import cool.app.video.FrameData
import cool.app.video.ProcessParams
import cool.app.video.VideoProcessor

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import java.io.File
import java.io.FileDescriptor
import java.nio.ByteBuffer

import timber.log.Timber

fun compressVideo(
    srcFile: File,
    destFile: File,
    width: Int,
    height: Int,
    params: ProcessParams,
    onProgress: ((Int) -> Unit)?,
): Single<String> {
    // Single.create runs the lambda once per subscriber, so each subscription starts its own
    // transcode with its own callback.
    return Single.create { emitter ->
        emitCompression(srcFile, destFile, params, width, height, onProgress, emitter)
    }
}

private fun emitCompression(
    srcFile: File,
    destFile: File,
    params: ProcessParams,
    width: Int,
    height: Int,
    onProgress: ((Int) -> Unit)?,
    emitter: SingleEmitter<String>,
) {
    val srcFilePath = srcFile.absolutePath
    val destFilePath = destFile.absolutePath

    VideoProcessor.transcode(
        params,
        srcFilePath,
        destFilePath,
        width,
        height,
        CompressCallback(emitter, destFilePath, onProgress),
    )
}

fun convertVideo(
    destFile: File,
    width: Int,
    height: Int,
    source: FrameData,
    onProgress: ((Int) -> Unit)?,
): Single<String> {
    // As with compression, nothing is extracted until subscription, and the destination's absolute
    // path becomes the emitted value.
    return Single.create { emitter ->
        emitConversion(destFile, width, height, source, onProgress, emitter)
    }
}

private fun emitConversion(
    destFile: File,
    width: Int,
    height: Int,
    source: FrameData,
    onProgress: ((Int) -> Unit)?,
    emitter: SingleEmitter<String>,
) {
    val destFilePath = destFile.absolutePath

    VideoProcessor.extract(destFilePath, width, height, ConvertCallback(emitter, destFilePath, onProgress), source)
}

fun getDurationMs(file: File, context: Context): Long {
    val retriever = MediaMetadataRetriever()
    // try/finally releases the retriever even when setDataSource throws, and the exception still
    // reaches the caller.
    val duration = try {
        retriever.setDataSource(context, Uri.fromFile(file))
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    } finally {
        retriever.release()
    }

    // Missing duration metadata yields -1, so callers must treat a negative result as unknown.
    return duration?.toLong() ?: -1
}

/**
 * @param source file path or URI
 */
fun getFrameBitmap(context: Context, source: String, fromFile: Boolean = true): Bitmap? {
    val retriever = MediaMetadataRetriever()

    val bitmap = try {
        // When fromFile is true the source is used as a plain path. Otherwise it is parsed as a
        // URI and resolved through the context.
        if (fromFile) {
            retriever.setDataSource(source)
        } else {
            retriever.setDataSource(context, Uri.parse(source))
        }

        // frameAtTime with no argument lets the retriever pick a representative frame. It may be
        // null, which is returned as is.
        retriever.frameAtTime
    } finally {
        retriever.release()
    }

    return bitmap
}

/**
 * Trims, rotates if needed and muxes video.
 */
@SuppressLint("WrongConstant")
fun trimAndMux(
    fileDescriptor: FileDescriptor,
    dstPath: String,
    durationMs: Long = 30_000,
) {
    val extractor = MediaExtractor()
    extractor.setDataSource(fileDescriptor)
    val trackCount = extractor.trackCount
    // Set up MediaMuxer for the destination.
    val muxer: MediaMuxer
    muxer = MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    // Set up the tracks and retrieve the max buffer size for selected
    // tracks.
    val indexMap: MutableMap<Int, Int> = HashMap(trackCount)
    // -1 means no selected track has declared KEY_MAX_INPUT_SIZE yet. The largest declared size
    // wins, so one buffer fits each track's samples.
    var bufferSize = -1
    for (i in 0 until trackCount) {
        val format = extractor.getTrackFormat(i)
        // A track with no MIME reads as empty and is skipped, just like any track that is neither
        // audio nor video.
        val mime = format.getString(MediaFormat.KEY_MIME) ?: ""
        var selectCurrentTrack = false
        if (mime.startsWith("audio/")) {
            selectCurrentTrack = true
        } else if (mime.startsWith("video/")) {
            selectCurrentTrack = true
        }
        if (selectCurrentTrack) {
            extractor.selectTrack(i)
            val dstIndex = muxer.addTrack(format)
            // indexMap translates extractor track indexes to muxer track indexes. Only selected
            // tracks get an entry.
            indexMap[i] = dstIndex
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                val newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                bufferSize = if (newSize > bufferSize) newSize else bufferSize
            }
        }
    }
    if (bufferSize < 0) {
        bufferSize = DEFAULT_BUFFER_SIZE
    }

    val retriever = MediaMetadataRetriever()
    retriever.setDataSource(fileDescriptor)
    // The muxer takes rotation as an orientation hint that must be set before start(). Missing
    // metadata gives -1 and leaves the hint unset.
    val deg = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: -1
    retriever.release()
    if (deg >= 0) {
        muxer.setOrientationHint(deg)
    }

    // Copy the samples from MediaExtractor to MediaMuxer. We will loop
    // for copying each sample and stop when we get to the end of the
    // source.
    // File.
    val offset = 0
    var trackIndex: Int
    val dstBuf = ByteBuffer.allocate(bufferSize)
    val bufferInfo = MediaCodec.BufferInfo()
    // After start(), samples are written in the extractor's interleaved order across all selected
    // tracks.
    muxer.start()
    while (true) {
        bufferInfo.offset = offset
        // readSampleData returns a negative size at the end of the stream.
        bufferInfo.size = extractor.readSampleData(dstBuf, offset)
        if (bufferInfo.size < 0) {
            Timber.d("Saw input EOS.")
            bufferInfo.size = 0
            break
        } else {
            bufferInfo.presentationTimeUs = extractor.sampleTime
            val trimEndTimeUs = bufferInfo.presentationTimeUs
            // durationMs is in milliseconds and sample times are in microseconds. For example, the
            // default 30_000 stops at the first sample later than 30,000,000 µs. A durationMs of 0
            // or less disables trimming.
            if (durationMs > 0 && trimEndTimeUs > durationMs * 1000) {
                Timber.d("The current sample is over the trim end time.")
                break
            } else {
                bufferInfo.flags = extractor.sampleFlags
                trackIndex = extractor.sampleTrackIndex
                // Only selected tracks are read, so every sampleTrackIndex has an indexMap entry.
                muxer.writeSampleData(indexMap[trackIndex]!!, dstBuf, bufferInfo)
                extractor.advance()
            }
        }
    }

    extractor.release()
    muxer.stop()
    muxer.release()
}
