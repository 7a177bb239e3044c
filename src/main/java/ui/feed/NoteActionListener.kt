/*
 * Adds to the item callbacks a notice that a note's text changed, and that text may be null.
 */
package ui.feed

interface NoteActionListener: ItemActionListener {
    fun onNoteChanged(noteId: String, text: String?)
}
