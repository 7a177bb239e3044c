/*
 * Renders a profile section of interest chips into a flexbox. The section can be collapsed to a
 * fixed number of chips plus one chip that shows how many are hidden. setInterests and setExpanded
 * update state and rebuild the chips through render, which clears the flexbox first.
 * onProfileChanged recolors the chips already present and stores the theme, so chips added later
 * get the same colors. Clicks are forwarded to the listener, whose isInterestsExpanded sets the
 * initial expanded state.
 */
package interests

import android.content.res.ColorStateList
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.ui.binding.InterestItemBinding
import app.ui.binding.InterestMoreBinding
import app.ui.binding.InterestsSectionBinding
import cool.app.R
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.Theme
import cool.f3.ui.profile.common.ProfileCallback

class InterestsViewHolder (
    private val binding: InterestsSectionBinding,
    private val listener: InterestsListener,
    private val editable: Boolean = false
) : ProfileCallback {
    private val inflater = LayoutInflater.from(binding.getRoot().getContext())
    /**
     * Maximum chips shown while collapsed, read once from resources.
     */
    private val collapsedLimit = binding.getRoot().getResources().getInteger(R.integer.collapsed_items_limit)
    private var expanded = listener.isInterestsExpanded()
    private var interests: List<InterestGroup2> = emptyList()
    /**
     * Last non-null theme from onProfileChanged. While null, chips keep their layout defaults.
     */
    private var selectedTheme: Theme? = null
    private val bidiFormatter = BidiFormatter.getInstance()

    init {
        binding.btnEditInterests.visibility = if (editable) View.VISIBLE else View.GONE
        binding.btnEditInterests.setOnClickListener { onEditClick(it) }
        binding.btnAddInterest.setOnClickListener { onAddClick(it) }
    }

    private fun onEditClick(view: View) {
        listener.onEditInterestsClick()
    }

    private fun onAddClick(view: View) {
        listener.onEditInterestsClick()
    }

    private fun addInterestChip(interest: InterestGroup2) {
        // Passing true attaches the chip to the flexbox, so the order of calls decides the order
        // of the chips.
        val interestBinding = InterestItemBinding.inflate(
            inflater,
            binding.layoutFlexbox,
            true
        )

        interestBinding.getRoot()
            .setText(
                binding
                    .getRoot()
                    .getResources()
                    .getString(
                        R.string.hashtag_placeholder,
                        bidiFormatter.unicodeWrap(interest.name)
                    )
            )
        interestBinding.getRoot().setOnClickListener { onInterestClick(interest, it) }

        selectedTheme?.let { styleChip(interestBinding.getRoot(), it) }
    }

    private fun onInterestClick(interest: InterestGroup2, view: View) {
        listener.onInterestSelected(interest)
    }

    private fun addInterestChips(interests: List<InterestGroup2>) {
        interests.forEach { addInterestChip(it) }
    }

    // Chip that shows how many interests are hidden while collapsed
    private fun addMoreChip(count: Int) {
        val moreBinding = InterestMoreBinding.inflate(
            inflater,
            binding.layoutFlexbox,
            true
        )

        moreBinding.getRoot()
            .setText(
                moreBinding
                    .getRoot()
                    .getResources()
                    .getString(
                        R.string.plus_x_more,
                        count
                    )
            )
        moreBinding.getRoot().setOnClickListener { onMoreClick(it) }

        selectedTheme?.let {
            moreBinding.getRoot().setTextColor(it.primary)
            ViewCompat.setBackgroundTintList(
                moreBinding.getRoot(),
                ColorStateList.valueOf(it.primary)
            )
        }
    }

    private fun onMoreClick(view: View) {
        // The guard stops the listener from being told twice. Once the section is expanded, render
        // no longer adds the more chip.
        if (!expanded) {
            setExpanded(true)
            listener.onInterestsExpanded()
        }
    }

    private fun clearChips() {
        binding.layoutFlexbox.removeAllViews()
    }

    /**
     * Rebuilds all chips from scratch, so it must run after interests or expanded changes. An
     * empty list hides the section unless it is editable; in that case only the add button shows.
     */
    private fun render() {
        clearChips()

        if (interests.isEmpty()) {
            if (editable) {
                binding.getRoot().visibility = View.VISIBLE
                binding.layoutFlexbox.visibility = View.GONE
                binding.btnAddInterest.visibility = View.VISIBLE
            } else {
                binding.getRoot().visibility = View.GONE
            }
            return
        }

        if (!expanded) {
            // Example: with a limit of 5 and 8 interests, five chips appear, followed by a more
            // chip with the count 3.
            if (interests.size > collapsedLimit) {
                addInterestChips(interests.subList(0, collapsedLimit))
                addMoreChip(interests.size - collapsedLimit)
            } else {
                addInterestChips(interests)
            }
        } else {
            addInterestChips(interests)
        }

        binding.btnAddInterest.visibility = View.GONE
        binding.layoutFlexbox.visibility = View.VISIBLE
        binding.getRoot().visibility = View.VISIBLE
    }

    private fun styleChip(view: AppCompatTextView, theme: Theme) {
        view.setTextColor(theme.primary)
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(theme.accent))
    }

    /**
     * A null theme leaves the colors and selectedTheme unchanged. The edit button falls back to a
     * fixed green when the theme's primary equals the default color.
     */
    override fun onProfileChanged(theme: Theme?) {
        if (theme == null) {
            return
        }

        binding.textInterests.setTextColor(theme.primary)
        binding.btnEditInterests.setTextColor(
            if (theme.primary != Theme.defaultColor)
                theme.primary
            else
                ContextCompat.getColor(binding.getRoot().getContext(), R.color.ultra_green)
        )

        styleChip(binding.btnAddInterest, theme)

        val layout = binding.layoutFlexbox
        // Restyles every AppCompatTextView already in the flexbox with primary text and an accent
        // background tint.
        for (index in 0 until layout.getChildCount()) {
            val view = layout.getChildAt(index)
            if (view is AppCompatTextView) {
                styleChip(view, theme)
            }
        }

        selectedTheme = theme
    }

    fun setExpanded(expanded: Boolean) {
        if (this.expanded != expanded) {
            this.expanded = expanded
            // Only expanding re-renders. Collapsing just records the flag, and the full list stays
            // visible until the next render.
            if (!interests.isEmpty() && expanded) {
                render()
            }
        }
    }

    fun setInterests(interests: List<InterestGroup2>) {
        // An unchanged list is skipped, with one exception: an empty list in an editable section
        // whose root is hidden renders to show the add button. This covers the first call, because
        // interests starts empty.
        if (this.interests != interests) {
            this.interests = interests
            render()
        } else if (interests.isEmpty() && editable && binding.getRoot().getVisibility() == View.GONE) {
            render()
        }
    }

    /**
     * Only onInterestSelected must be implemented. The other members default to doing nothing or
     * returning false.
     */
    interface InterestsListener {
        fun onInterestsExpanded() {}

        fun onEditInterestsClick() {}

        fun onInterestSelected(interest: InterestGroup2)

        fun isInterestsExpanded(): Boolean = false
    }
}
