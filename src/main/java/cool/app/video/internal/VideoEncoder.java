/*
 * Encodes H.264 MP4 files by drawing with OpenGL ES 2 onto a MediaCodec encoder's input surface,
 * through an EGL context kept in three instance fields. Each public method follows the same order:
 * it configures the encoder, creates its input surface, makes EGL current on it with setupEgl,
 * then starts the encoder. For each frame it draws, stamps the time and swaps with swapBuffers,
 * and drainEncoder moves finished output into the muxer. The muxer starts only when the encoder
 * first reports its output format, and Output adds its tracks at that point. Both public methods
 * are synchronized because they share the EGL fields, and they tear everything down in finally
 * through release.
 */
package cool.app.video.internal;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import cool.app.video.FrameData;
import cool.app.video.ProcessParams;
import cool.render.opengl.GlUtils;
import cool.render.opengl.Mesh;
import cool.render.opengl.ThumbnailListener;

/**
 * Writes H.264 MP4 files. transcodeVideo decodes a video onto a FrameRenderer surface, draws each
 * frame with the filter and overlays onto the encoder's input surface and muxes the encoded frames
 * (and, when asked, the source's audio samples as they are). encodeVideo draws a still frame with its
 * animated stickers for STILL_DURATION_MS. Both run on a background thread and return false when
 * the callback reports cancellation.
 */
public class VideoEncoder {

  /** Reports progress in percent (0..100) and is asked between frames whether to stop. */
  public interface ProgressCallback {
    /**
     * Called after each drawn frame. encodeVideo passes frame/frames, so it stays below 100;
     * transcodeVideo passes presentation time over duration, capped at 100.
     */
    void setProgress(float progress);

    /**
     * Polled before each frame. When it returns true, the method returns false, and finally still
     * releases everything.
     */
    boolean isCancelled();
  }

  private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
  /**
   * Frames per second, used for the still's frame count, its timestamps and the bit rate.
   */
  private static final int FRAME_RATE = 30;
  private static final int I_FRAME_INTERVAL = 1;
  /**
   * Bits per pixel per frame in createEncoderFormat's bit-rate formula.
   */
  private static final int BITS_PER_PIXEL_FRAME = 4;
  /**
   * At FRAME_RATE 30 this gives 90 frames in encodeVideo.
   */
  private static final long STILL_DURATION_MS = 3000;
  /**
   * 10 ms, the longest each dequeue call waits.
   */
  private static final long TIMEOUT_US = 10_000;
  /**
   * Requested with value 1 in setupEgl's config attributes, so the chosen config can render into
   * the encoder's surface.
   */
  private static final int EGL_RECORDABLE_ANDROID = 0x3142;

  /**
   * Created once, under the class lock of getInstance. Every caller shares it, and so shares its
   * EGL fields.
   */
  private static VideoEncoder instance;

  /** SafeCodecEncoder, which retries a failing codec with another, where the platform lists codecs. */
  public static synchronized VideoEncoder getInstance() {
    if (instance == null) {
      instance = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
          ? new SafeCodecEncoder() : new VideoEncoder();
    }
    return instance;
  }

  /**
   * Set by setupEgl and reset by release. swapBuffers relies on these, so it is valid only between
   * those two calls.
   */
  private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
  private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
  private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

  /** Configures codec for format, rendering into (decoder) or reading from (encoder) surface. */
  protected MediaCodec configureCodec(MediaFormat format,
                                      Surface surface,
                                      boolean isEncoder,
                                      MediaCodec codec) throws IOException {
    // Encoders get CONFIGURE_FLAG_ENCODE; a decoder passes 0 and renders its output onto surface.
    // Callers keep the returned codec rather than the one passed in, so an override may return
    // another codec.
    codec.configure(format, surface, null, isEncoder ? MediaCodec.CONFIGURE_FLAG_ENCODE : 0);
    return codec;
  }

  /**
   * Returns true only if the encoder reported a format and the muxer started; any exception gives
   * false. Output has audio source -1 and no audio format, so the file holds video only.
   */
  public synchronized boolean encodeVideo(String path, int width, int height, FrameData info,
                                          ProgressCallback listener) {
    MediaCodec encoder = null;
    MediaMuxer muxer = null;
    ThumbnailListener renderer = new ThumbnailListener();
    Surface input = null;
    try {
      // The encoder is configured without a surface; its input surface is created after configure
      // and before start.
      encoder = configureCodec(createEncoderFormat(width, height), null, true,
          MediaCodec.createEncoderByType(MIME_TYPE));
      input = encoder.createInputSurface();
      // EGL is made current before renderer.prepare and draw, which issue GL calls.
      setupEgl(input);
      encoder.start();
      muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
      Output output = new Output(muxer, -1, null);

      int stickers = info.segments != null ? info.segments.size() : 0;
      int preview = info.previewBitmap != null ? 1 : 0;
      // Mesh capacity is one for the base bitmap, one per segment and one for a preview; 2
      // segments plus a preview give 4.
      renderer.prepare(new Mesh.Builder(1 + stickers + preview), width, height, info.bitmap,
          info.segments, info.previewBitmap, info.metadata);
      // 3000 * 30 / 1000 = 90 frames.
      long frames = STILL_DURATION_MS * FRAME_RATE / 1000;
      for (long frame = 0; frame < frames; frame++) {
        if (listener != null && listener.isCancelled()) {
          return false;
        }
        // For example, frame 45 gives 45 * 1000 / 30 = 1500 ms.
        long timeMs = frame * 1000 / FRAME_RATE;
        drainEncoder(encoder, output, false);
        renderer.draw(0, timeMs, 0, 1);
        // Milliseconds times 1,000,000 give the nanosecond stamp, so 1500 ms becomes 1,500,000,000
        // ns.
        swapBuffers(timeMs * 1_000_000);
        // Peaks at 100 * 89 / 90, about 98.9.
        if (listener != null) listener.setProgress(100f * frame / frames);
      }
      // Ends surface input so the final drain can wait for the end-of-stream buffer.
      encoder.signalEndOfInputStream();
      drainEncoder(encoder, output, true);
      return output.started;
    } catch (Exception e) {
      return false;
    } finally {
      // The renderer is released first, while EGL is still current; release then frees the codecs,
      // the muxer and EGL, and the surface goes last.
      renderer.release();
      release(encoder, null, muxer);
      if (input != null) input.release();
    }
  }

  /**
   * Unlike encodeVideo, exceptions reach the caller, though finally still releases everything.
   * Returns false with no video track or on cancellation.
   */
  public synchronized boolean transcodeVideo(ProcessParams request, String inputPath,
                                             String outputPath, int width, int height,
                                             ProgressCallback listener) throws IOException {
    MediaExtractor extractor = new MediaExtractor();
    MediaCodec decoder = null;
    MediaCodec encoder = null;
    MediaMuxer muxer = null;
    FrameRenderer renderer = null;
    Surface input = null;
    try {
      extractor.setDataSource(inputPath);
      int videoTrack = findTrack(extractor, "video/");
      // Audio is kept only when request.enabled is Boolean.TRUE; null counts as off.
      int audioTrack = Boolean.TRUE.equals(request.enabled) ? findTrack(extractor, "audio/") : -1;
      if (videoTrack < 0) {
        return false;
      }
      MediaFormat inputFormat = extractor.getTrackFormat(videoTrack);
      // A missing duration leaves 0, which turns off progress reports below.
      long durationUs = inputFormat.containsKey(MediaFormat.KEY_DURATION)
          ? inputFormat.getLong(MediaFormat.KEY_DURATION) : 0;
      int rotation = inputFormat.containsKey("rotation-degrees")
          ? inputFormat.getInteger("rotation-degrees") : 0;

      encoder = configureCodec(createEncoderFormat(width, height), null, true,
          MediaCodec.createEncoderByType(MIME_TYPE));
      input = encoder.createInputSurface();
      setupEgl(input);
      encoder.start();

      renderer = new FrameRenderer();
      // Crop coordinates map the source size, corrected for rotation, onto the output width and
      // height.
      float[] texCoords = GlUtils.computeCropTexCoords(rotation,
          inputFormat.getInteger(MediaFormat.KEY_WIDTH), inputFormat.getInteger(MediaFormat.KEY_HEIGHT),
          width, height, false);
      renderer.setup(width, height, texCoords, request.source, request.segments, request.target,
          request.options, request.matrix);

      decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
      // The decoder renders into the renderer's surface, so the renderer must be set up first.
      decoder = configureCodec(inputFormat, renderer.getSurface(), false, decoder);
      decoder.start();

      muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
      // The audio format is passed so that Output.start can add the audio track before the muxer
      // starts, because MediaMuxer takes no tracks after start.
      Output output = new Output(muxer, audioTrack,
          audioTrack >= 0 ? extractor.getTrackFormat(audioTrack) : null);

      // Only video is selected while decoding; audio is read in a second pass.
      extractor.selectTrack(videoTrack);
      MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
      boolean inputDone = false;
      boolean decoderDone = false;
      while (!decoderDone) {
        if (listener != null && listener.isCancelled()) {
          return false;
        }
        if (!inputDone) {
          inputDone = feedDecoder(extractor, decoder);
        }
        drainEncoder(encoder, output, false);
        // Negative indices such as try-again or format changes are skipped, and the loop polls
        // again.
        int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
        if (index < 0) {
          continue;
        }
        // Empty buffers, such as a bare end-of-stream buffer, are released without rendering.
        boolean render = info.size != 0;
        decoder.releaseOutputBuffer(index, render);
        if (render) {
          renderer.awaitFrame();
          renderer.drawFrame(info.presentationTimeUs / 1000);
          // drawFrame gets milliseconds, and the EGL stamp gets nanoseconds (µs * 1000).
          swapBuffers(info.presentationTimeUs * 1000);
          if (listener != null && durationUs > 0) {
            // For example, 5,000,000 µs into a 10,000,000 µs video gives 50.
            listener.setProgress(Math.min(100f, 100f * info.presentationTimeUs / durationUs));
          }
        }
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
          decoderDone = true;
          // End of decoding is passed on to the encoder, so the drain after the loop can finish.
          encoder.signalEndOfInputStream();
        }
      }
      drainEncoder(encoder, output, true);
      // Audio is written in one pass after all video, and only if the muxer started.
      if (audioTrack >= 0 && output.started) {
        // With video unselected, readSampleData returns audio samples only.
        extractor.unselectTrack(videoTrack);
        copyAudio(extractor, audioTrack, output);
      }
      return output.started;
    } finally {
      if (renderer != null) renderer.release();
      extractor.release();
      release(encoder, decoder, muxer);
      if (input != null) input.release();
    }
  }

  /**
   * COLOR_FormatSurface means frames arrive through the input surface. For 720x1280 the bit rate
   * is 720 * 1280 * 4 * 30 / 8 = 13,824,000 bits per second.
   */
  private static MediaFormat createEncoderFormat(int width, int height) {
    MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
    format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
    format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * BITS_PER_PIXEL_FRAME * FRAME_RATE / 8);
    format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
    format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
    return format;
  }

  /**
   * Returns the first track whose MIME starts with the prefix, so "video/avc" matches "video/";
   * returns -1 when none match.
   */
  private static int findTrack(MediaExtractor extractor, String mimePrefix) {
    for (int i = 0; i < extractor.getTrackCount(); i++) {
      String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
      if (mime != null && mime.startsWith(mimePrefix)) {
        return i;
      }
    }
    return -1;
  }

  /** Queues the next sample into decoder; true once the end of stream was queued. */
  private static boolean feedDecoder(MediaExtractor extractor, MediaCodec decoder) {
    // With no free input buffer within the timeout it returns false, and the caller retries on the
    // next loop.
    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
    if (index < 0) {
      return false;
    }
    ByteBuffer buffer = decoder.getInputBuffers()[index];
    int size = extractor.readSampleData(buffer, 0);
    // A negative size means no samples are left, so an empty buffer flagged end of stream is
    // queued.
    if (size < 0) {
      decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
      return true;
    }
    decoder.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
    extractor.advance();
    return false;
  }

  /** The muxer and its tracks; it starts once the encoder tells its output format. */
  private static class Output {
    final MediaMuxer muxer;
    /**
     * An extractor track index, -1 for none; audioTrack is the muxer's own index for it.
     */
    final int audioSource;
    final MediaFormat audioFormat;
    int videoTrack = -1;
    int audioTrack = -1;
    /**
     * Set after muxer.start. drainEncoder writes only while this is true, and both public methods
     * return it.
     */
    boolean started;

    Output(MediaMuxer muxer, int audioSource, MediaFormat audioFormat) {
      this.muxer = muxer;
      this.audioSource = audioSource;
      this.audioFormat = audioFormat;
    }

    /**
     * Runs on INFO_OUTPUT_FORMAT_CHANGED. Every track is added here before muxer.start.
     */
    void start(MediaFormat videoFormat) {
      videoTrack = muxer.addTrack(videoFormat);
      if (audioFormat != null) {
        audioTrack = muxer.addTrack(audioFormat);
      }
      muxer.start();
      started = true;
    }
  }

  /** Moves encoded frames into the muxer; at the end waits for the end of stream. */
  private static void drainEncoder(MediaCodec encoder, Output output, boolean endOfStream) {
    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    while (true) {
      int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
      // Without endOfStream it returns once nothing is ready; with endOfStream it keeps polling
      // until the end-of-stream buffer arrives.
      if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
        if (!endOfStream) return;
      } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        output.start(encoder.getOutputFormat());
      } else if (index >= 0) {
        ByteBuffer data = encoder.getOutputBuffers()[index];
        // Codec-config buffers and empty buffers are released without being written as samples.
        boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
        if (!config && info.size != 0 && output.started) {
          // Position and limit restrict the write to the valid bytes.
          data.position(info.offset);
          data.limit(info.offset + info.size);
          output.muxer.writeSampleData(output.videoTrack, data, info);
        }
        encoder.releaseOutputBuffer(index, false);
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
      }
    }
  }

  /**
   * Copies every audio sample unchanged, using a buffer sized by KEY_MAX_INPUT_SIZE or 1 MiB when
   * that key is absent.
   */
  private static void copyAudio(MediaExtractor extractor, int audioSource, Output output) {
    MediaFormat format = output.audioFormat;
    int size = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
        ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1024 * 1024;
    ByteBuffer buffer = ByteBuffer.allocate(size);
    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    extractor.selectTrack(audioSource);
    // Rewinds to the start, since the extractor was last positioned by video reading.
    extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
    // readSampleData returns -1 after the last sample, which ends the loop; the size goes straight
    // into info.
    while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
      info.offset = 0;
      info.presentationTimeUs = extractor.getSampleTime();
      info.flags = extractor.getSampleFlags();
      output.muxer.writeSampleData(output.audioTrack, buffer, info);
      extractor.advance();
    }
  }

  /** Makes a GL context current on the encoder's input surface. */
  private void setupEgl(Surface surface) {
    eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    int[] version = new int[2];
    // Failure throws; encodeVideo catches it, while transcodeVideo passes it on.
    if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
      throw new RuntimeException("unable to initialize EGL14");
    }
    int[] attributes = {
        EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
        EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
    };
    EGLConfig[] configs = new EGLConfig[1];
    int[] count = new int[1];
    // Only one config is requested, and configs[0] is used.
    EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0);
    int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
    eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
        contextAttributes, 0);
    eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surface,
        new int[] {EGL14.EGL_NONE}, 0);
    // Binds the context to the calling thread, and the renderers' GL calls depend on it.
    EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    GlUtils.checkGlError("eglMakeCurrent");
  }

  private void swapBuffers(long presentationTimeNs) {
    // The stamp set here becomes the encoded frame's time; the swap then submits the frame.
    EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, presentationTimeNs);
    EGL14.eglSwapBuffers(eglDisplay, eglSurface);
  }

  /** Stops and frees codec; one that failed before start is only freed. */
  private static void stop(MediaCodec codec) {
    // Null, as left by a failed setup, is ignored.
    if (codec == null) return;
    try {
      codec.stop();
    } catch (IllegalStateException e) {
      // Not started.
    }
    codec.release();
  }

  /**
   * Stops the decoder before the encoder. EGL is torn down only if setupEgl got a display, and the
   * fields are reset so a later call starts fresh.
   */
  private void release(MediaCodec encoder, MediaCodec decoder, MediaMuxer muxer) {
    stop(decoder);
    stop(encoder);
    if (muxer != null) {
      try {
        muxer.stop();
      } catch (IllegalStateException e) {
        // Never started: nothing was written.
      }
      muxer.release();
    }
    if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
      EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
          EGL14.EGL_NO_CONTEXT);
      EGL14.eglDestroySurface(eglDisplay, eglSurface);
      EGL14.eglDestroyContext(eglDisplay, eglContext);
      EGL14.eglTerminate(eglDisplay);
    }
    eglDisplay = EGL14.EGL_NO_DISPLAY;
    eglContext = EGL14.EGL_NO_CONTEXT;
    eglSurface = EGL14.EGL_NO_SURFACE;
  }
}
