package answer

/**
 * A GIF sticker laid over a capture: its encoded GIF bytes ([path], which the GL code loads as an
 * image layer) and the quad its frames are drawn into, in clip space ([vertices]).
 */
class AnswerOption(@JvmField val path: ByteArray, @JvmField val vertices: FloatArray)
