/*
 * Exposes EGL 1.4 constants, plus the ES3 renderable bit from EGLExt, as top-level values for this
 * package's wrappers and attribute lists.
 */
package app.gl

import android.opengl.EGL14
import android.opengl.EGLExt

/**
 * Sentinel wrappers around the EGL "no object" handles, compared by value through the wrappers'
 * equals.
 */
val noContext = EglContext(EGL14.EGL_NO_CONTEXT)
val noDisplay = EglDisplay(EGL14.EGL_NO_DISPLAY)
val noSurface = EglSurface(EGL14.EGL_NO_SURFACE)

val success = EGL14.EGL_SUCCESS
val none = EGL14.EGL_NONE

val width = EGL14.EGL_WIDTH
val height = EGL14.EGL_HEIGHT
private val read = EGL14.EGL_READ
val draw = EGL14.EGL_DRAW

val contextClientVersion = EGL14.EGL_CONTEXT_CLIENT_VERSION

val openGlEs2Bit = EGL14.EGL_OPENGL_ES2_BIT
val openGlEs3Bit = EGLExt.EGL_OPENGL_ES3_BIT_KHR
val greenSize = EGL14.EGL_GREEN_SIZE
val redSize = EGL14.EGL_RED_SIZE
val blueSize = EGL14.EGL_BLUE_SIZE
val alphaSize = EGL14.EGL_ALPHA_SIZE
val surfaceType = EGL14.EGL_SURFACE_TYPE

val windowBit = EGL14.EGL_WINDOW_BIT
val pbufferBit = EGL14.EGL_PBUFFER_BIT
val renderableType = EGL14.EGL_RENDERABLE_TYPE
