/*
 * Enumerates three text styles: plain, with background, and glowing.
 */
package cool.f3.ui.capture.controllers.text

enum class TextStyle { TEXT, TEXT_BACKGROUND, TEXT_GLOW }
