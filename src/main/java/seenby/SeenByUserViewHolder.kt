/*
 * Binds one viewer row. A registered profile goes through bindProfile, while a missing profile
 * gets a ghost avatar, a non-registered label and the viewer's location.
 */
package seenby

import android.view.View
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.AnswerView2 as AnswerView
import cool.app.utils.colorForId
import app.ui.binding.AnswerBasicUserBinding
import app.drawables.GhostDrawable
import ui.holder.UserViewHolder

class SeenByUserViewHolder(
        binding: AnswerBasicUserBinding,
        picasso: Picasso,
        listener: UserViewHolder.UserClickListener
) : UserViewHolder<AnswerView>(binding, picasso, listener) {

    override fun bind(item: AnswerView) {
        super.bind(item)

        val basicProfile = item.basicProfile
        if (basicProfile != null) {
            bindProfile(basicProfile)
        } else {
            // Holders are reused, so the click handler and any pending avatar load left from an
            // earlier profile are cleared before the placeholder is set.
            itemView.setOnClickListener(null)
            picasso.cancelRequest(binding.imgAvatar)
            binding.imgVerifiedAccount.visibility = View.GONE
            binding.imgAvatar.setImageDrawable(GhostDrawable(itemView.context, colorForId(item.createTime.toString())))
            binding.textUsername.setText(R.string.non_registered_user)

            val city = item.city
            val country = item.country

            // City "Oslo" with country "Norway" uses the combined string; if only one is present
            // it shows alone, and if neither is present the text stays null.
            val cityCountry: String? = if (city != null && country != null) {
                itemView.resources.getString(R.string.x_city_x_country, city, country)
            } else {
                country ?: city
            }
            binding.textUserCredentials.text = cityCountry
        }
    }
}
