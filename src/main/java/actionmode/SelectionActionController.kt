/*
 * Keeps the optional copy, paste, cut and select-all callbacks for a text selection action mode
 * and builds its menu from them. populateMenu adds one item for each callback that is set when the
 * mode is created. prepareMenu, through updateMenu, later adds or removes items so the menu
 * follows callbacks that were set or cleared since then. handleItemClick runs the callback whose
 * id matches the clicked item and then finishes the mode. The rect field holds the selection
 * bounds for whoever asks for the content area.
 */
package actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.compose.ui.geometry.Rect

/**
 * Controller for selection action mode
 */
class SelectionActionController(
        private val onActionModeDestroy: (() -> Unit)? = null,
        var rect: Rect = Rect.Zero,
        var onCopyRequested: (() -> Unit)? = null,
        var onPasteRequested: (() -> Unit)? = null,
        var onCutRequested: (() -> Unit)? = null,
        var onSelectAllRequested: (() -> Unit)? = null
) {
    fun addItem(menu: Menu, item: SelectionMenuAction) {
        // Both the item id and its order come from the enum's id. Copy therefore sorts first and
        // SelectAll last. SHOW_AS_ACTION_IF_ROOM puts the item in the bar only when space allows.
        menu.add(Menu.NONE, item.id, item.order, item.titleRes)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    private fun updateItem(menu: Menu, item: SelectionMenuAction,
                           callback: (() -> Unit)?) {
        // The findItem checks stop updateItem from adding a duplicate or removing a missing item.
        // A menu already in the right state is left unchanged.
        if (callback != null && menu.findItem(item.id) == null)
            addItem(menu, item)
        else if (callback == null && menu.findItem(item.id) != null)
            menu.removeItem(item.id)
    }

    fun handleItemClick(mode: ActionMode?, item: MenuItem?): Boolean {
        // The !! throws a NullPointerException when item is null.
        when (item!!.itemId) {
            SelectionMenuAction.Copy.id -> onCopyRequested?.invoke()

            SelectionMenuAction.Paste.id -> onPasteRequested?.invoke()

            SelectionMenuAction.Cut.id -> onCutRequested?.invoke()

            SelectionMenuAction.SelectAll.id -> onSelectAllRequested?.invoke()

            else -> return false
        }

        // The mode is finished only after a known item is handled. Any other id returns false and
        // leaves the mode open.
        mode?.finish()
        return true
    }

    fun populateMenu(mode: ActionMode?, menu: Menu?): Boolean {
        // Both requireNotNull calls throw IllegalArgumentException on null, so a null menu or mode
        // stops creation of the mode.
        requireNotNull(menu)

        requireNotNull(mode)

        if (onCopyRequested != null)
            addItem(menu, SelectionMenuAction.Copy)
        if (onPasteRequested != null)
            addItem(menu, SelectionMenuAction.Paste)
        if (onCutRequested != null)
            addItem(menu, SelectionMenuAction.Cut)
        if (onSelectAllRequested != null)
            addItem(menu, SelectionMenuAction.SelectAll)
        return true
    }

    fun destroy() {
        onActionModeDestroy?.invoke()
    }

    fun prepareMenu(mode: ActionMode?, menu: Menu?): Boolean {
        // When mode or menu is null the menu is left untouched and false is returned.
        if (mode != null && menu != null) {
            updateMenu(menu)
            return true
        }
        return false
    }

    fun updateMenu(menu: Menu) {
        updateItem(menu, SelectionMenuAction.Copy, onCopyRequested)
        updateItem(menu, SelectionMenuAction.Paste, onPasteRequested)
        updateItem(menu, SelectionMenuAction.Cut, onCutRequested)
        updateItem(menu, SelectionMenuAction.SelectAll, onSelectAllRequested)
    }
}
