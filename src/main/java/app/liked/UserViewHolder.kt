/*
 * Binds a like row: the base holder binds the item first, then the liker's profile is bound on
 * top.
 */
package app.liked

import app.ui.binding.AnswerBasicUserBinding
import com.squareup.picasso.Picasso
import cool.app.db.pojo.AnswerLike as AnswerLike2
import ui.holder.UserViewHolder as BaseUserViewHolder

class UserViewHolder(
    binding: AnswerBasicUserBinding,
    picasso: Picasso,
    listener: BaseUserViewHolder.UserClickListener
) : BaseUserViewHolder<AnswerLike2>(binding, picasso, listener) {

  override fun bind(item: AnswerLike2) {
    super.bind(item)
    bindProfile(item.basicProfile)
  }
}
