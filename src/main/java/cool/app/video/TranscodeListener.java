/*
 * Adds a single end signal to progress callbacks: success or error.
 */
package cool.app.video;

import cool.app.video.internal.VideoEncoder;

public interface TranscodeListener extends VideoEncoder.ProgressCallback {

  void onSuccess();

  void onError();

}
