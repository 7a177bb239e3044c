/*
 * TextureView listener that draws a placeholder once, when the surface texture becomes available.
 * It wraps the texture in a Surface, locks the whole canvas, lets the callback paint, posts the
 * frame and releases the Surface. Size changes and frame updates are ignored.
 */
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class o_2 implements TextureView.SurfaceTextureListener {
    private final GifTextureView.PlaceholderDrawListener a;

    o_2(GifTextureView.PlaceholderDrawListener callback) {
        this.a = callback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        final Surface surface = new Surface(surfaceTexture);
        final Canvas canvas = surface.lockCanvas(null);
        a.onDrawPlaceholder(canvas);
        surface.unlockCanvasAndPost(canvas);
        surface.release();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false leaves releasing the SurfaceTexture to the code that owns it; the
        // TextureView does not release it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
