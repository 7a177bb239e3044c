package cool.f3.ui.inbox.common.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter of an inbox page.
 */
abstract class InboxAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
