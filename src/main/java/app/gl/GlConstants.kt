/*
 * Gathers OpenGL ES enum values as top-level constants, converting most to UInt so enum-typed
 * arguments elsewhere carry unsigned values.
 */
package app.gl

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES31

/**
 * Plain integer literals rather than GL enum lookups.
 */
val one = 1
val zero = 0

private val shaderStorageBuffer = GLES31.GL_SHADER_STORAGE_BUFFER.toUInt()
private val viewport = GLES20.GL_VIEWPORT

val unsignedByteType = GLES20.GL_UNSIGNED_BYTE.toUInt()
val floatType = GLES20.GL_FLOAT.toUInt()

val rgbaFormat = GLES20.GL_RGBA.toUInt()

private val triangleFanMode = GLES20.GL_TRIANGLE_FAN.toUInt()
val triangleStripMode = GLES20.GL_TRIANGLE_STRIP.toUInt()
private val trianglesMode = GLES20.GL_TRIANGLES.toUInt()

val textureUnit0 = GLES20.GL_TEXTURE0.toUInt()
val textureExternalOes = GLES11Ext.GL_TEXTURE_EXTERNAL_OES.toUInt()

val minFilter = GLES20.GL_TEXTURE_MIN_FILTER.toUInt()
val magFilter = GLES20.GL_TEXTURE_MAG_FILTER.toUInt()
val wrapS = GLES20.GL_TEXTURE_WRAP_S.toUInt()
val wrapT = GLES20.GL_TEXTURE_WRAP_T.toUInt()

/**
 * Kept as Int, unlike the UInt enums around it, so its type differs from wrapS and wrapT.
 */
val clampToEdge = GLES20.GL_CLAMP_TO_EDGE
/**
 * Filter modes become Float, so each enum's integer value is carried as the same number with a
 * fractional zero.
 */
val linearFilter = GLES20.GL_LINEAR.toFloat()
val nearestFilter = GLES20.GL_NEAREST.toFloat()

val framebuffer = GLES20.GL_FRAMEBUFFER.toUInt()
val framebufferComplete = GLES20.GL_FRAMEBUFFER_COMPLETE.toUInt()
val colorAttachment0 = GLES20.GL_COLOR_ATTACHMENT0.toUInt()

val fragmentShaderType = GLES20.GL_FRAGMENT_SHADER.toUInt()

val shaderCompileStatus = GLES20.GL_COMPILE_STATUS.toUInt()
val vertexShaderType = GLES20.GL_VERTEX_SHADER.toUInt()
val programLinkStatus = GLES20.GL_LINK_STATUS.toUInt()
