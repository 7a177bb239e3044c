package glfilter;

import android.content.res.AssetManager;

/**
 * A filter that maps each frame's colours through a lookup-table image from the assets, mirrored
 * horizontally when the frame is (the front camera's).
 */
public class LookupTableFrameFilter extends GlVisualFilter {
  private final AssetManager assetManager;

  private final String lookupTablePath;

  private final boolean horizontalFlip;

  public LookupTableFrameFilter(AssetManager assetManager, String lookupTablePath, boolean horizontalFlip) {
    this.assetManager = assetManager;
    this.lookupTablePath = lookupTablePath;
    this.horizontalFlip = horizontalFlip;
  }
}
