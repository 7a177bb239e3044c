/*
 * Thin helpers over GLU and Matrix; copyMatrix returns a clone, leaving the source array
 * untouched.
 */
package app.gl

import android.opengl.GLU
import android.opengl.Matrix

fun errorString(value: Int): String = GLU.gluErrorString(value)

fun toHex(value: Int): String = Integer.toHexString(value)

fun copyMatrix(matrix: FloatArray): FloatArray = matrix.clone()

fun setIdentity(matrix: FloatArray) {
  Matrix.setIdentityM(matrix, 0)
}
