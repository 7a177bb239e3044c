/*
 * Wraps a nullable native EGL surface; null hashes to zero and equality compares the wrapped
 * handles.
 */
package app.gl

import android.opengl.EGLSurface

class EglSurface(val nativeSurface: EGLSurface?) {
  override fun equals(other: Any?) = this === other ||
      other is EglSurface && nativeSurface == other.nativeSurface

  override fun hashCode() = nativeSurface.hashCode()

  override fun toString() = "EglSurface(native=$nativeSurface)"
}
