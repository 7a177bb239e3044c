package glfilter;

/**
 * A filter applied to camera and video frames when they are drawn; the plain one leaves the frame as
 * it is (FilterPreset.DEFAULT).
 */
public class GlVisualFilter {
}
