/*
 * Wraps a native EGL config; equality, hashing and printing all delegate to the wrapped handle.
 */
package app.gl

import android.opengl.EGLConfig

class EglConfig(val nativeConfig: EGLConfig) {
  override fun equals(other: Any?) = this === other ||
      other is EglConfig && nativeConfig == other.nativeConfig

  override fun hashCode() = nativeConfig.hashCode()

  override fun toString() = "EglConfig(native=$nativeConfig)"
}
