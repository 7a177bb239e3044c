package app.di;

/** Marker value that counts as not yet holding a provided instance. */
public final class PendingMarker {
}
