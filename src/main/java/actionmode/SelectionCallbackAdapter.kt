/*
 * Adapts ActionMode.Callback2 to a SelectionActionController. Menu creation, preparation, clicks
 * and destruction are each passed straight to the matching controller method. The content rect is
 * copied from the controller's rect.
 */
package actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * Generic selection callback.
 */
class SelectionCallbackAdapter(private val callback: SelectionActionController)
    : ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.handleItemClick(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.populateMenu(mode, menu)
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callback.destroy()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val rect = callback.rect
        // toInt truncates each float toward zero, so 10.7 becomes 10. A null outRect is skipped.
        outRect?.set(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.prepareMenu(mode, menu)
    }
}
