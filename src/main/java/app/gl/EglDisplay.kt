/*
 * Wraps a nullable native EGL display; null hashes to zero and equality compares the wrapped
 * handles.
 */
package app.gl

import android.opengl.EGLDisplay

class EglDisplay(val nativeDisplay: EGLDisplay?) {
  override fun equals(other: Any?) = this === other ||
      other is EglDisplay && nativeDisplay == other.nativeDisplay

  override fun hashCode() = nativeDisplay.hashCode()

  override fun toString() = "EglDisplay(native=$nativeDisplay)"
}
