/*
 * Shared visibility flag that capture-screen controllers expose to show or hide themselves.
 */
package cool.app.ui.capture.controllers

interface VisibilityControl {
	var isVisible: Boolean
}
