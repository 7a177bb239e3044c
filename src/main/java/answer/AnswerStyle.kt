package answer

import cool.render.opengl.Mesh

/**
 * The animated background of a GIF-mode capture: its GIF bytes ([path], which the GL code loads as
 * an image layer) and the quad it fills ([mesh]).
 */
class AnswerStyle(@JvmField val path: ByteArray, @JvmField val mesh: Mesh)
