/*
 * Feeds a RecyclerView from an Android Cursor, taking item ids from a column named "rowid" and
 * leaving row decoding to subclasses through readItem and bindCursorRow. A DataSetObserver
 * registered on the current cursor sets dataValid and refreshes the list whenever the cursor
 * reports a change or an invalidation. While dataValid is false the adapter reports zero items, id
 * 0 and null items. swapCursor and changeCursor both move the observer to the new cursor and hand
 * back the old one unclosed, and changeCursor also tries to report growth at the top as an
 * insertion rather than a full refresh.
 */
package cool.f3.ui.common.recycler.adapter

import android.database.Cursor
import android.database.DataSetObserver

import androidx.recyclerview.widget.RecyclerView

abstract class CursorRecyclerAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    cursor: Cursor? = null
) : RecyclerView.Adapter<VH>() {

    private var cursor: Cursor? = cursor
    private val observer: DataSetObserver = CursorDataObserver()
    private var rowIdColumn: Int = -1

    /**
     * Gates every read; it is false when no cursor is set or after the observer saw onInvalidated.
     */
    private var dataValid: Boolean = false

    init {
        val initialCursor = this.cursor
        if (initialCursor != null) {
            dataValid = true
            rowIdColumn = initialCursor.getColumnIndex("rowid")
            initialCursor.registerDataSetObserver(observer)
        }
    }

    override fun getItemId(position: Int): Long {
        val cursor = this.cursor
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn)
        }

        // Also returned when moveToPosition cannot reach the position.
        return 0L
    }

    override fun getItemCount(): Int {
        val cursor = this.cursor
        return if (dataValid && cursor != null) {
            cursor.count
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (!dataValid) {
            throw IllegalStateException("this should only be called when the cursor is valid")
        }

        val cursor = this.cursor
        if (cursor != null) {
            bindCursorRow(holder, cursor, position)
        }
    }

    protected abstract fun readItem(cursor: Cursor, position: Int): T?
    abstract fun bindCursorRow(holder: VH, cursor: Cursor, position: Int)

    open fun swapCursor(newCursor: Cursor?): Cursor? {
        // Passing the current cursor again, including null twice, changes nothing and returns null
        // rather than the cursor.
        if (newCursor === cursor) {
            return null
        }

        val oldCursor = cursor
        cursor?.unregisterDataSetObserver(observer)
        cursor = newCursor

        if (newCursor != null) {
            newCursor.registerDataSetObserver(observer)
            rowIdColumn = newCursor.getColumnIndexOrThrow("rowid")
            dataValid = true

            notifyDataSetChanged()
        } else {
            rowIdColumn = -1
            dataValid= false

            notifyDataSetChanged()
        }

        return oldCursor
    }

    open fun changeCursor(newCursor: Cursor?): Cursor? {
        if (newCursor === cursor) {
            return null
        }

        val oldCursor = cursor

        // we compare the first item in the list to determine if rows were inserted at the top
        val oldRowId = if (oldCursor?.moveToFirst() == true) {
            // This must run before rowIdColumn is reassigned below, because here the index still
            // belongs to the old cursor.
            oldCursor.getLong(rowIdColumn)
        } else {
            -1L
        }

        // An invalidated old cursor counts as empty, so any rows in the new one count as growth.
        val oldCount = if (dataValid) (oldCursor?.count ?: 0) else 0

        oldCursor?.unregisterDataSetObserver(observer)
        cursor = newCursor

        val newCount: Int
        val newRowId = if (newCursor != null) {
            newCount = newCursor.count
            newCursor.registerDataSetObserver(observer)
            rowIdColumn = newCursor.getColumnIndexOrThrow("rowid")
            dataValid = true

            if (newCount > oldCount && newCursor.moveToFirst()) {
                newCursor.getLong(rowIdColumn)
            } else {
                -1L
            }
        } else {
            rowIdColumn = -1
            dataValid = false

            newCount = 0
            -1L
        }

        // An insertion is reported only when both first row ids exist and differ. For example, an
        // old cursor of 10 rows starting at id 42 and a new one of 13 rows starting at id 57 gives
        // notifyItemRangeInserted(0, 3). Equal first ids, no growth or an empty side fall back to
        // a full refresh.
        if (newCount > oldCount && newRowId != -1L && oldRowId != -1L && newRowId != oldRowId) {
            notifyItemRangeInserted(0, newCount - oldCount)
        } else {
            notifyDataSetChanged()
        }

        // The old cursor is not closed here, so the caller owns it.
        return oldCursor
    }

    fun getItem(position: Int): T? {
        val cursor = this.cursor
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return readItem(cursor, position)
        }
        return null
    }

    protected fun setDataValid(value: Boolean) {
        dataValid = value
    }

    private inner class CursorDataObserver : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            setDataValid(true)
            this@CursorRecyclerAdapter.notifyDataSetChanged()
        }

        override fun onInvalidated() {
            super.onInvalidated()
            setDataValid(false)
            this@CursorRecyclerAdapter.notifyDataSetChanged()
        }
    }

    companion object
}
