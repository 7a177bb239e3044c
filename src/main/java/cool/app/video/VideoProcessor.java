/*
 * Starts video work off the main thread with AsyncTask: transcode reads an input file and writes
 * an output file, and extract encodes a FrameData into an output file, both through the
 * VideoEncoder singleton. Each task keeps its target size and listener, runs the encoder in
 * doInBackground, then reports onSuccess or onError from onPostExecute and forwards progress
 * values to the listener. Both factory methods execute the task before returning it.
 */
package cool.app.video;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import cool.app.video.internal.VideoEncoder;

public class VideoProcessor {


  public static TranscodeTask transcode(ProcessParams params,
                                        @NonNull String inputFile,
                                        @NonNull String outputFile,
                                        int targetWidth,
                                        int targetHeight,
                                       TranscodeListener listener) {
    TranscodeTask task = new TranscodeTask(targetWidth,
        targetHeight, params, listener);
    // Order matters: doInBackground reads strings[0] as the input path and strings[1] as the
    // output path.
    task.execute(new String[] {inputFile, outputFile});
    return task;
  }

  public static ExtractTask extract(@NonNull String outputFile,
                                     int targetWidth,
                                     int targetHeight,
                                    TranscodeListener listener,
                                    FrameData data) {
    ExtractTask task = new ExtractTask(targetWidth, targetHeight, listener, data);
    // Only one path is passed, and ExtractTask reads it as strings[0].
    task.execute(outputFile);
    return task;
  }


  public static class ExtractTask extends AsyncTask<String, Float, Boolean> {

    private final int width;
    private final int height;
    private final TranscodeListener listener;
    private final FrameData info;

    ExtractTask(int targetWidth,
                        int targetHeight,
                        TranscodeListener listener,
                        FrameData info) {
      this.width = targetWidth;
      this.height = targetHeight;
      this.listener = listener;
      this.info = info;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
      return  VideoEncoder.getInstance().encodeVideo(strings[0], width, height, info, listener);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);
      // Runs on the main thread; with a null listener the result is dropped.
      if (listener != null) {
        if (aBoolean) {
          listener.onSuccess();
        } else {
          listener.onError();
        }
      }
    }

    @Override
    protected void onProgressUpdate(Float... values) {
      super.onProgressUpdate(values);
      // Only the first value of each update is forwarded, so publishProgress(0.5f, 0.7f) reports
      // 0.5.
      if (listener != null) listener.setProgress(values[0]);
    }
  }

  public static class TranscodeTask extends AsyncTask<String, Float, Boolean> {

    private final int width;
    private final int height;
    private final ProcessParams request;
    private final TranscodeListener listener;

    @Override protected Boolean doInBackground(@NonNull String... strings) {
      // Any exception from the encoder becomes false, so the listener gets onError instead of the
      // task failing.
      try {
        return VideoEncoder.getInstance().transcodeVideo(request, strings[0], strings[1],  width,
            height,  listener);
      } catch (Exception e) {
      }
      return false;
    }

    @Override protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);
      if (listener != null) {
        if (aBoolean) {
          listener.onSuccess();
        } else {
          listener.onError();
        }
      }
    }

    @Override protected void onProgressUpdate(Float... values) {
      super.onProgressUpdate(values);
      if (listener != null) listener.setProgress(values[0]);
    }

    /**
     * Private, so transcode() is the only way to build one.
     */
    private TranscodeTask(int targetWidth,
                         int targetHeight,
                         ProcessParams request,
                         TranscodeListener listener) {
      this.width = targetWidth;
      this.height = targetHeight;
      this.request = request;
      this.listener = listener;
    }
  }
}
