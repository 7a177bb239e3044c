/*
 * Wraps a nullable native EGL context; null hashes to zero and equality compares the wrapped
 * handles.
 */
package app.gl

import android.opengl.EGLContext

class EglContext(val nativeContext: EGLContext?) {
  override fun equals(other: Any?) = this === other ||
      other is EglContext && nativeContext == other.nativeContext

  override fun hashCode() = nativeContext.hashCode()

  override fun toString() = "EglContext(native=$nativeContext)"
}
