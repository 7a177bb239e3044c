package cool.app

/**
 * The attribute arrays that the custom views read with obtainStyledAttributes. Each view reads its
 * values by position, so every array lists its attributes in the order of the indices its view
 * uses.
 */
object StyleableIds {

    /** checked, header text, super request. */
    @JvmField
    val plusOption = intArrayOf(android.R.attr.checked, R.attr.headerText, R.attr.superRequest)

    @JvmField
    val RecordButton = intArrayOf(R.attr.innerColor, R.attr.outerColor, R.attr.strokeColor, R.attr.strokeWidth)

    @JvmField
    val ShutterButton = intArrayOf(R.attr.pressedColor, R.attr.ringColor, R.attr.strokeColor, R.attr.strokeWidth)

    @JvmField
    val SettingsNameValueView = intArrayOf(R.attr.name, R.attr.value, android.R.attr.hint)

    @JvmField
    val ANY_PartedProgressBar = intArrayOf(R.attr.drawColor, R.attr.fillColor, R.attr.radius, R.attr.spacing)

    /**
     * The view reads positions 0, 3, 4 and 11 to 14; the positions between them, which it does not
     * read, repeat the text appearance so that the read ones keep their indices.
     */
    @JvmField
    val SearchBar = intArrayOf(
        android.R.attr.textAppearance,
        android.R.attr.textAppearance,
        android.R.attr.textAppearance,
        android.R.attr.maxLength,
        R.attr.clearIcon,
        android.R.attr.textAppearance,
        android.R.attr.textAppearance,
        android.R.attr.textAppearance,
        android.R.attr.textAppearance,
        android.R.attr.textAppearance,
        android.R.attr.textAppearance,
        R.attr.prefix,
        R.attr.queryHint,
        R.attr.searchIcon,
        R.attr.showSearchIcon
    )

    @JvmField
    val AnonymousSwitch = intArrayOf(R.attr.checkedDrawable, R.attr.uncheckedDrawable)

    @JvmField
    val QuestionWidget = intArrayOf(
        R.attr.avatarSize,
        R.attr.questionBackgroundColor,
        R.attr.paddingSmall,
        R.attr.paddingLarge,
        R.attr.questionTextSize,
        R.attr.usernameTextSize
    )

    @JvmField
    val ANY_PermissionWidget = intArrayOf(android.R.attr.description, R.attr.emoji, R.attr.title)

    /** The corner radius of the rounded layouts. */
    @JvmField
    val roundedCornerAttrs = intArrayOf(R.attr.cornerRadius)

    @JvmField
    val SearchOption = intArrayOf(R.attr.icon, R.attr.title)

    @JvmField
    val CircleTimerView = intArrayOf(R.attr.strokeBackgroundColor, R.attr.strokeColor, R.attr.strokeWidth)

    @JvmField
    val AnswersIndicatorView = intArrayOf(R.attr.bottomColor, R.attr.thickness, R.attr.topColor)

    @JvmField
    val CheckedLinearLayout = intArrayOf(android.R.attr.checked)

    /** Whether the box shows its edit layout. */
    @JvmField
    val userShareTopicBoxAttrs = intArrayOf(R.attr.editMode)

    @JvmField
    val AvatarWithFeedIndicator = intArrayOf(
        R.attr.readBottomColor,
        R.attr.readTopColor,
        R.attr.unreadBottomColor,
        R.attr.unreadTopColor,
        R.attr.indicatorThickness
    )

    @JvmField
    val BottomBar = intArrayOf(R.attr.indicatorColor, R.attr.indicatorHeight, R.attr.indicatorMargin, R.attr.indicatorWidth)

    @JvmField
    val ANY_OptionWidget = intArrayOf(
        android.R.attr.textAppearance,
        android.R.attr.singleLine,
        R.attr.arrowImage,
        R.attr.icon,
        R.attr.iconSize,
        R.attr.name,
        R.attr.nameSideMargins,
        R.attr.hasArrow
    )

    @JvmField
    val ColorPalette = intArrayOf(
        R.attr.colors,
        R.attr.innerRingThicknesses,
        R.attr.rimColor,
        R.attr.rimWidth,
        R.attr.selectedWidth,
        R.attr.itemWidth,
        R.attr.minItemSpace
    )

    /** The hint text and its colour. */
    @JvmField
    val tagsBoxWidgetAttrs = intArrayOf(android.R.attr.text, android.R.attr.textColor)

    /** Which edges fade (flags), then the bottom, end, start and top fade lengths. */
    @JvmField
    val FadingEdgeRecyclerView = intArrayOf(
        R.attr.fadingEdges,
        R.attr.fadingEdgeBottomLength,
        R.attr.fadingEdgeEndLength,
        R.attr.fadingEdgeStartLength,
        R.attr.fadingEdgeTopLength
    )
}
