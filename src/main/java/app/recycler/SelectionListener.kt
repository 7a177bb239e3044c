package app.recycler

import adapters.ItemAdapter
import cool.render.opengl.ThumbnailListener

/**
 * Joins both adapter listener roles and adds a callback taking the selected author's id.
 */
interface SelectionListener : ThumbnailListener.Listener, ItemAdapter.Listener {

  fun onSelected(authorId: String)

}
