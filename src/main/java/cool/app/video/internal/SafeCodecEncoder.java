/*
 * Configures MediaCodec instances. If configure fails with CodecException, it switches to another
 * codec of the same direction that handles AVC video and retries once. In that case the returned
 * codec differs from the one passed in, and the original has been released.
 */
package cool.app.video.internal;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;

public class SafeCodecEncoder extends VideoEncoder {
  /**
   * Finds another codec of the same kind for the MIME type, preferring a Google one.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private String findFallbackCodec(String mimeType, boolean isEncoder,
                                   MediaCodec blacklisted) {
    // Scans all codecs in list order; a name containing the substring is returned at once,
    // otherwise the first other match is kept, and null is returned when no codec besides the
    // failed one matches.
    MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);

    MediaCodecInfo[] infos = list.getCodecInfos();
    ArrayList<String> candidates = new ArrayList<>();
    for (MediaCodecInfo codec : infos) {
      String name = codec.getName();
      if (codec.isEncoder() == isEncoder
          && !name.equals(blacklisted.getName())) {
        String[] types = codec.getSupportedTypes();
        for (String type : types) {
          if (type.equals(mimeType)) {
            if (name.contains("google")) {
              return name;
            }
            candidates.add(name);
            // One matching type is enough, so scanning of this codec's types stops.
            break;
          }
        }
      }
    }

    return candidates.isEmpty() ? null : candidates.get(0);
  }


  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  protected MediaCodec configureCodec(MediaFormat format,
                                      Surface surface,
                                      boolean isEncoder,
                                      MediaCodec codec) throws IOException {
    int flag = isEncoder ? MediaCodec.CONFIGURE_FLAG_ENCODE : 0;
    try {
        codec.configure(format, surface, null, flag);
    } catch (MediaCodec.CodecException e) {
      String fallback = findFallbackCodec(MediaFormat.MIMETYPE_VIDEO_AVC,
          isEncoder, codec);
      if (fallback != null) {
        codec.release();
        codec = MediaCodec.createByCodecName(fallback);
        // A second failure here is not caught and propagates to the caller.
        codec.configure(format, surface, null,
            isEncoder ? MediaCodec.CONFIGURE_FLAG_ENCODE : 0);
      } else {
        throw e;
      }
    }
    return codec;
  }
}
