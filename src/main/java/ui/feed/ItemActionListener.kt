/*
 * Callbacks for when a BasicProfile2 item is selected, given a note, liked or viewed.
 */
package ui.feed

import cool.app.db.pojo.BasicProfile2

interface ItemActionListener {

    fun onItemSelected(item: BasicProfile2)
    fun onItemNoted(item: BasicProfile2, note: String)
    fun onItemLiked(item: BasicProfile2)
    fun onItemViewed(item: BasicProfile2)
}
