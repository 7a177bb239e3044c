package math.matrix

import matrixutil.MatrixUtils

/**
 * Verifies that matrix has the expect amount of values.
 */
private fun FloatArray.checkMatrixSize() {
    // Only a 4x4 matrix of 16 floats is accepted; any other size throws.
    if (size != 16) throw RuntimeException("Need a 16 values matrix.")
}

/**
 * Make the given matrix an identity.
 * @receiver the matrix to modify.
 */
fun FloatArray.makeIdentity(): FloatArray {
    checkMatrixSize()
    MatrixUtils.setIdentity(this)
    // The receiver is modified in place and returned for chaining.
    return this
}
