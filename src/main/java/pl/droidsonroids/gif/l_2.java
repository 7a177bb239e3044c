package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Wrapper for possible GIF sources, like <code>byte[]</code>, <code>assets</code> or <code>resources</code>.
 */
public abstract class l_2 {

    /**
     * Construct a drawable from this source
     *
     * @return new {@link GifDrawable} based on this source
     * @throws IOException if the creation of {@link GifDrawable} failed
     */
    final GifDrawable a(GifDrawable oldDrawable, ScheduledThreadPoolExecutor executor, boolean isRenderOnUIThread, GifOptions options) throws IOException {
        // The handle from b already has the options applied before the drawable is built.
        return new GifDrawable(b(options), oldDrawable, executor, isRenderOnUIThread);
    }

    /**
     * Each call opens a new handle through c(), so repeated calls never share native state.
     */
    final GifInfoHandle b(@NonNull GifOptions options) throws IOException {
        final GifInfoHandle result = c();
        result.setOptions(options.inSampleSize, options.inIsOpaque);
        return result;
    }

    abstract GifInfoHandle c() throws IOException;

    /**
     * A private constructor limits subclasses to the source types nested here.
     */
    private l_2() {
    }

    /**
     * GIF source loaded from {@link Resources}, eg. a raw resource
     */
    public static class d_2 extends l_2 {


        private final Resources a;
        private final int b;

        /**
         * Construct resource GIF source
         *
         * @param resources resources containing the GIF
         * @param resId     resource identifier
         */
        public d_2(@NonNull Resources resources, int resId) {
            this.a = resources;
            this.b = resId;
        }

        @Override
        GifInfoHandle c() throws IOException {
            // A missing id throws the unchecked Resources.NotFoundException, not IOException.
            return new GifInfoHandle(a.openRawResourceFd(b));
        }
    }

    /**
     * GIF source loaded from {@code assets} directory
     */
    public final static class b extends l_2 {
        private final AssetManager a;
        private final String b;

        /**
         * Construct assets GIF source
         *
         * @param assetManager assets manager containing the GIF
         * @param assetPath    asset path
         */
        public b(@NonNull AssetManager assetManager, @NonNull String assetPath) {
            this.a = assetManager;
            this.b = assetPath;
        }

        @Override
        GifInfoHandle c() throws IOException {
            // openFd throws an IOException for missing assets and for assets stored compressed.
            return new GifInfoHandle(a.openFd(b));
        }
    }

    /**
     * GIF source loaded from {@code byte[]}
     */
    public final static class c_2 extends l_2 {
        private final byte[] a;

        /**
         * Construct source from {@code byte[]} with GIF content
         *
         * @param bytes GIF content
         */
        public c_2(@NonNull byte[] bytes) {
            // The array is stored, not copied, so changes made before c() runs are decoded.
            this.a = bytes;
        }

        @Override
        GifInfoHandle c() throws GifIOException {
            return new GifInfoHandle(a);
        }
    }
}
