/*
 * Lists the users who liked an answer beneath a fixed header row. Adapter positions are offset by
 * one: position 0 inflates the header layout, and every later position maps to list index position
 * minus one and is bound by UserViewHolder. Clicks travel from the holder into onUserClicked,
 * which forwards them to whichever selection listener was set last.
 */
package app.liked

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnswerBasicUserBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.AnswerLike as AnswerLike2
import cool.app.db.pojo.BasicProfile2
import cool.f3.ui.common.recycler.DiffListAdapter
import ui.holder.UserViewHolder as BaseUserViewHolder

class LikedByAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso
) : DiffListAdapter<AnswerLike2, RecyclerView.ViewHolder>(),
    BaseUserViewHolder.UserClickListener {

  interface UserSelectionListener {
    fun onUserSelected(user: BasicProfile2)
  }

  companion object {
    private const val VIEW_TYPE_HEADER = 0
    private const val VIEW_TYPE_ITEM = 1
  }

  /**
   * Null until set; clicks arriving while it is null are dropped.
   */
  private var listener: LikedByAdapter.UserSelectionListener? = null

  /**
   * Rows are the same item when basicProfile is equal; contents are treated as unchanged whenever
   * createTime matches.
   */
  override fun areItemsTheSame(oldItem: AnswerLike2, newItem: AnswerLike2) =
      oldItem.basicProfile == newItem.basicProfile

  override fun areContentsTheSame(oldItem: AnswerLike2, newItem: AnswerLike2) =
      oldItem.createTime == newItem.createTime

  override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: AnswerLike2) {
    when (viewHolder) {
      is UserViewHolder -> viewHolder.bind(item)
    }
  }

  fun setUserSelectionListener(listener: LikedByAdapter.UserSelectionListener?) {
    this@LikedByAdapter.listener = listener
  }

  override fun onUserClicked(user: BasicProfile2) {
    listener?.onUserSelected(user)
  }

  // Position 0 is the header, so items are shifted by one.
  override fun getItemCount() = super.getItemCount() + 1
  override fun getItemViewType(position: Int) = if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The header has no data to bind; position 3, for example, binds list item 2.
    if (position == 0) return
    super.onBindViewHolder(holder, position - 1)
  }

  /**
   * Any view type other than the two returned by getItemViewType throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEW_TYPE_HEADER -> {
        val view = inflater.inflate(R.layout.list_item_header_liked_by, parent, false)
        HeaderViewHolder(view)
      }
      VIEW_TYPE_ITEM -> {
        val binding = AnswerBasicUserBinding.inflate(inflater, parent, false)
        UserViewHolder(binding, picasso, this@LikedByAdapter)
      }
      else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }
  }
}
