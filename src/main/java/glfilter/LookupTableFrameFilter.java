package glfilter;

import android.content.res.AssetManager;

/**
 * A filter that maps each frame's colours through a lookup-table image from the assets, mirrored
 * horizontally when the frame is (the front camera's).
 */
public class LookupTableFrameFilter extends GlVisualFilter {
  private final AssetManager assetManager;

  private String lookupTablePath;

  private final boolean horizontalFlip;

  public LookupTableFrameFilter(AssetManager assetManager, String lookupTablePath, boolean horizontalFlip) {
    this.assetManager = assetManager;
    this.lookupTablePath = lookupTablePath;
    this.horizontalFlip = horizontalFlip;
  }

  /** The asset path of the lookup-table image. */
  public String getLookupTable() {
    return lookupTablePath;
  }

  /** Swaps the table, so two lookup filters in a row share one set-up program. */
  public void setLookupTable(String lookupTablePath) {
    this.lookupTablePath = lookupTablePath;
  }
}
