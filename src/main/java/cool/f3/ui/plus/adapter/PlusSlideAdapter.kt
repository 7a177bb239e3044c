/*
 * Feeds a ViewPager from a fixed array of slides. It inflates a page when the pager asks for it
 * and removes the page when the pager drops it. The object returned for each page is the view
 * itself, so isViewFromObject compares the two with == and destroyItem casts the object back to a
 * View.
 */
package cool.f3.ui.plus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewpager.widget.PagerAdapter
import cool.app.R

/**
 * Pages of the subscription screen's slider: one picture and its description per page.
 */
class PlusSlideAdapter(context: Context, private val slides: Array<PlusSlide>) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = slides.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val slide = slides[position]
        // Inflated without attaching, because the page is added to the container explicitly below.
        val view = inflater.inflate(R.layout.layout_f3_plus_slide, container, false)
        view.findViewById<ImageView>(R.id.img_picture)!!.setImageResource(slide.drawableRes)
        val description = view.findViewById<TextView>(R.id.text_description)!!
        // A descriptionTextRes of -1 means the slide carries its text already formatted.
        if (slide.descriptionTextRes == -1) {
            description.text = slide.descriptionText
        } else {
            description.setText(slide.descriptionTextRes)
        }
        // The pager expects instantiateItem to add the page to the container itself; without this
        // the page never shows.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)

    /**
     * descriptionText is read only when descriptionTextRes is -1; otherwise the string resource is
     * used and descriptionText is ignored.
     */
    data class PlusSlide(
        @DrawableRes val drawableRes: Int,
        @StringRes val descriptionTextRes: Int,
        val descriptionText: String? = null
    )
}
