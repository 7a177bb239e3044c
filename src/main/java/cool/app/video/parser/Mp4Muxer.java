/*
 * Collects tracks for an MP4 file and stores the output file, frame size and a zero-rotation
 * matrix. addTrack appends a Track and returns its position, which writeSample later uses to route
 * each sample to that track.
 */
package cool.app.video.parser;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.googlecode.mp4parser.util.Matrix;

import java.io.File;
import java.util.ArrayList;

public class Mp4Muxer {
    private Matrix movie;
    private ArrayList<Track> tracks;

    private File outputFile;
    private int width;
    private int height;

    public Mp4Muxer() {
        movie = Matrix.ROTATE_0;
        tracks = new ArrayList<>();
    }

    public void writeSample(int inputTrackIndex, long presentationTimeUs, MediaCodec.BufferInfo bufferInfo) throws Exception {
        // Out-of-range indexes, such as -1 or tracks.size(), are ignored without error.
        if (inputTrackIndex < 0 || inputTrackIndex >= tracks.size()) {
            return;
        }
        tracks.get(inputTrackIndex).writeSample(presentationTimeUs, bufferInfo);
    }

    public int addTrack(MediaFormat mediaFormat, boolean isAudio) throws Exception {
        // The track's id equals its index: with two tracks already present, the new one gets id 2
        // and 2 is returned.
        Track track = new Track(tracks.size(), mediaFormat, isAudio);
        tracks.add(track);
        return tracks.size() - 1;
    }

    public File getFile() {
        return outputFile;
    }

    public Matrix getMovie() {
        return movie;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }

    public void setFile(File outputFile) {
        this.outputFile = outputFile;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
