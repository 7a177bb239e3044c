/*
 * Shows two zodiac signs, two avatars, a percentage score and a description as a dialog, with
 * optional theme colors. Callers build it through Factory.newInstance, which packs every value
 * into the arguments Bundle, with the signs as protobuf bytes. onCreate unpacks them into the
 * private fields, dismissing when either sign is missing. onViewCreated then recolors the views
 * from the theme and fills them from those fields. onStart sizes the dialog to full width and
 * content height through configureDialog, whose override also dims the content behind it.
 */
package cool.app.ui.zodiac

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.blurhash.BlurHashDefaults
import com.crazylegend.viewbinding.viewBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.entities.Theme
import cool.f3.profile.ProfileProto
import cool.f3.ui.common.BaseDialogFragment
import cool.app.utils.loadImage
import app.drawables.ZodiacDrawable
import javax.inject.Inject
import javax.inject.Named

class AstrologicalCompatibilityDialog : BaseDialogFragment() {
    /**
     * Avatar loader for both avatar views, injected by name; populateViews reads it, so injection
     * must happen before the view is created or the lateinit access throws.
     */
    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    /**
     * Filled only in onCreate from the arguments Bundle and read later by applyTheme and
     * populateViews; none is written anywhere else.
     */
    private var zodiacSign1: ProfileProto.ZodiacSign? = null
    private var zodiacSign2: ProfileProto.ZodiacSign? = null
    private var avatarUrl1: String? = null
    private var avatarUrl2: String? = null
    private var scoreValue: Int = 0
    private var description: String? = null
    private var theme: Theme? = null

    /**
     * Binds the inflated fragment layout through CompatibilityViewBinder, so the layout must
     * contain every view the binding exposes.
     */
    private val binding by viewBinding(CompatibilityViewBinder)

    override fun configureDialog(style: Int, theme: Int, dialogTheme: Int?) {
        super.configureDialog(style, theme, dialogTheme)
        // The safe calls skip the flag when no dialog or window exists yet.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The signs travel as protobuf bytes and are parsed back here; a missing key or missing
        // arguments leaves the field null.
        zodiacSign1 = arguments?.getByteArray(ARG_ZODIAC_1)?.let { ProfileProto.ZodiacSign.parseFrom(it) }
        zodiacSign2 = arguments?.getByteArray(ARG_ZODIAC_2)?.let { ProfileProto.ZodiacSign.parseFrom(it) }
        avatarUrl1 = arguments?.getString(ARG_AVATAR_URL_1)
        avatarUrl2 = arguments?.getString(ARG_AVATAR_URL_2)
        // Bundle.getInt yields 0 for a missing key, and the elvis covers missing arguments, so the
        // score defaults to 0 either way.
        scoreValue = arguments?.getInt(ARG_SCORE_VALUE) ?: 0
        description = arguments?.getString(ARG_DESCRIPTION)
        theme = arguments?.getParcelable(ARG_THEME)

        // Both signs are required to show the compatibility
        if (zodiacSign1 == null || zodiacSign2 == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_dialog_astrological_compatibility,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        // Called here rather than in onCreate so the dialog's window exists when its size is set
        // and the dim flag is added.
        configureDialog(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyTheme(theme)

        populateViews()
    }

    private fun applyTheme(theme: Theme?) {
        // A null theme leaves every view with the colors from the layout.
        if (theme == null) {
            return
        }

        binding.container.setBackgroundColor(theme.background)
        binding.description.setTextColor(theme.primary)
        binding.youPlusX.setTextColor(theme.primary)

        // Score text takes the background color while its badge is filled with the primary color,
        // inverting the scheme used by the other texts.
        binding.score.setTextColor(theme.background)
        // mutate() gives this view its own drawable state, so recoloring does not leak into other
        // views sharing the same background resource; non-gradient backgrounds are left untouched.
        binding.score.background?.mutate()?.let { scoreBackgroundDrawable ->
            if (scoreBackgroundDrawable is GradientDrawable) {
                scoreBackgroundDrawable.setColor(theme.primary)
                // Converts 3dp to pixels and truncates; at density 2.625 this gives 7.875, stored
                // as 7.
                val strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3f,
                    resources.displayMetrics
                ).toInt()
                scoreBackgroundDrawable.setStroke(strokeWidth, theme.background)
            }
        }

        binding.closeButton.imageTintList = ColorStateList.valueOf(theme.primary)
    }

    private fun populateViews() {
        zodiacSign1?.let {
            binding.zodiacSign1.setImageDrawable(
                ZodiacDrawable(
                    requireContext(),
                    it.name
                )
            )
        }
        zodiacSign2?.let {
            binding.zodiacSign2.setImageDrawable(
                ZodiacDrawable(
                    requireContext(),
                    it.name
                )
            )
        }

        binding.avatarZodiac1.loadImage(
            imageUrl = avatarUrl1,
            picasso = picassoForAvatars,
            BlurHashDefaults.defaultSize,
            null,
            fallbackRes = R.drawable.ic_no_avatar_circle_large,
            placeholderRes = R.drawable.ic_placeholder_avatar,
        )

        binding.avatarZodiac2.loadImage(
            imageUrl = avatarUrl2,
            picasso = picassoForAvatars,
            BlurHashDefaults.defaultSize,
            null,
            fallbackRes = R.drawable.ic_no_avatar_circle_large,
            placeholderRes = R.drawable.ic_placeholder_avatar,
        )

        // For a score of 85 this yields "85%"; the doubled percent sign is the literal character.
        binding.score.text = "%d%%".format(scoreValue)

        // Only the second sign's translated name fills the string.
        binding.youPlusX.text = getString(R.string.you_plus_x, zodiacSign2?.translatedName)

        binding.description.text = description

        binding.closeButton.setOnClickListener(::dismissOnClick)
    }

    private fun dismissOnClick(button: View) {
        dismissAllowingStateLoss()
    }

    companion object Factory {
        private const val ARG_ZODIAC_1 = "arg_zodiac_1"
        private const val ARG_ZODIAC_2 = "arg_zodiac_2"
        private const val ARG_AVATAR_URL_1 = "arg_avatar_url_1"
        private const val ARG_AVATAR_URL_2 = "arg_avatar_url_2"
        private const val ARG_SCORE_VALUE = "arg_score_value"
        private const val ARG_DESCRIPTION = "arg_description"
        private const val ARG_THEME = "arg_theme"

        fun newInstance(
            zodiacSign1: ProfileProto.ZodiacSign,
            zodiacSign2: ProfileProto.ZodiacSign,
            avatarUrl1: String?,
            avatarUrl2: String?,
            scoreValue: Int,
            description: String,
            theme: Theme?
        ): AstrologicalCompatibilityDialog {

            // On a freshly built fragment the arguments are normally unset, so a new Bundle is
            // created; an existing one would be reused and overwritten key by key.
            return AstrologicalCompatibilityDialog().apply {
                arguments = (this.arguments ?: Bundle()).apply {
                    putByteArray(ARG_ZODIAC_1, zodiacSign1.toByteArray())
                    putByteArray(ARG_ZODIAC_2, zodiacSign2.toByteArray())
                    putString(ARG_AVATAR_URL_1, avatarUrl1)
                    putString(ARG_AVATAR_URL_2, avatarUrl2)
                    putInt(ARG_SCORE_VALUE, scoreValue)
                    putString(ARG_DESCRIPTION, description)
                    putParcelable(ARG_THEME, theme)
                }
            }
        }
    }
}
