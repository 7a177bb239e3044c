/*
 * Maps a fixed set of filter presets to GL filter objects and gives the order in which they are
 * listed. getDisplayOrder builds the list that presents the presets, and createFilter turns a
 * chosen preset into a filter instance, loading a lookup-table image from the app assets for every
 * preset except DEFAULT. The AssetManager and the flip flag are passed straight through to the
 * created filter; neither method keeps any state.
 */
package cool.app.opengl.filters;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.List;

import glfilter.GlVisualFilter;
import glfilter.LookupTableFrameFilter;

/**
 * Each non-default constant is tied by name to a lookup-table image at lut/<name>.png, so adding a
 * constant also needs a matching asset and a case in createFilter.
 */
public enum FilterPreset {
    DEFAULT,
    F1,
    F2,
    F3,
    F4,
    F5,
    F6,
    F7,
    F8,
    F9,
    F10,
    F11,
    F12,
    F13,
    F14,
    F15,
    F16,
    F17,
    F18,
    F19;

    /**
     * Builds a new list on each call holding all twenty constants exactly once, in a curated order
     * that differs from declaration order (F4 and F8 come after F11 and F16, and F12 to F14 and
     * F17 come last). A caller may modify the returned list without affecting later calls.
     */
    public static List<FilterPreset> getDisplayOrder() {
        List<FilterPreset> filters = new ArrayList<>();
        filters.add(DEFAULT);
        filters.add(F1);
        filters.add(F2);
        filters.add(F3);
        filters.add(F5);
        filters.add(F6);
        filters.add(F7);

        filters.add(F9);
        filters.add(F10);
        filters.add(F11);
        filters.add(F4);
        filters.add(F15);
        filters.add(F16);
        filters.add(F8);
        filters.add(F18);
        filters.add(F19);

        filters.add(F12);
        filters.add(F13);
        filters.add(F14);
        filters.add(F17);

        return filters;
    }

    /**
     * Creates a fresh filter on every call, so the caller owns the result. For example, F7 yields
     * a LookupTableFrameFilter reading "lut/F7.png" with the given flip flag. A null preset makes
     * the switch throw NullPointerException.
     */
    public static GlVisualFilter createFilter(FilterPreset preset, AssetManager assetManager,
                                              boolean dueHorizontalFlip) {
        switch (preset) {
            case F1:
                return new LookupTableFrameFilter(assetManager, "lut/F1.png", dueHorizontalFlip);
            case F2:
                return new LookupTableFrameFilter(assetManager, "lut/F2.png", dueHorizontalFlip);
            case F3:
                return new LookupTableFrameFilter(assetManager, "lut/F3.png", dueHorizontalFlip);
            case F4:
                return new LookupTableFrameFilter(assetManager, "lut/F4.png", dueHorizontalFlip);
            case F5:
                return new LookupTableFrameFilter(assetManager, "lut/F5.png", dueHorizontalFlip);
            case F6:
                return new LookupTableFrameFilter(assetManager, "lut/F6.png", dueHorizontalFlip);
            case F7:
                return new LookupTableFrameFilter(assetManager, "lut/F7.png", dueHorizontalFlip);
            case F8:
                return new LookupTableFrameFilter(assetManager, "lut/F8.png", dueHorizontalFlip);
            case F9:
                return new LookupTableFrameFilter(assetManager, "lut/F9.png", dueHorizontalFlip);
            case F10:
                return new LookupTableFrameFilter(assetManager, "lut/F10.png", dueHorizontalFlip);
            case F11:
                return new LookupTableFrameFilter(assetManager, "lut/F11.png", dueHorizontalFlip);
            case F12:
                return new LookupTableFrameFilter(assetManager, "lut/F12.png", dueHorizontalFlip);
            case F13:
                return new LookupTableFrameFilter(assetManager, "lut/F13.png", dueHorizontalFlip);
            case F14:
                return new LookupTableFrameFilter(assetManager, "lut/F14.png", dueHorizontalFlip);
            case F15:
                return new LookupTableFrameFilter(assetManager, "lut/F15.png", dueHorizontalFlip);
            case F16:
                return new LookupTableFrameFilter(assetManager, "lut/F16.png", dueHorizontalFlip);
            case F17:
                return new LookupTableFrameFilter(assetManager, "lut/F17.png", dueHorizontalFlip);
            case F18:
                return new LookupTableFrameFilter(assetManager, "lut/F18.png", dueHorizontalFlip);
            case F19:
                return new LookupTableFrameFilter(assetManager, "lut/F19.png", dueHorizontalFlip);
            // DEFAULT applies no lookup table and uses the base filter unchanged.
            case DEFAULT:
                return new GlVisualFilter();
            // Every current constant has its own case, so null is returned only for a constant
            // added later without a case here.
            default:
                return null;
        }
    }
}
