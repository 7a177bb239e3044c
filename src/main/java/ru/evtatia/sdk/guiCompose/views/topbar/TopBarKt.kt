/*
 * Draws the screen's top app bar: an optional clickable navigation icon, a title slot that takes
 * the leftover width, and a right-aligned row of actions. The two public overloads differ only in
 * taking the title as a plain string or as a composable slot. The string form goes through
 * TitleTopBar, which wraps the string in a single-line Text and hands it on. Every path ends in
 * the private TopBar, which sets colours, elevation, theme variant and layout. Both public
 * overloads fix alwaysBlack to false, so the bar is always drawn under ThemeVariant.Colored.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.AppThemeProvider
import ru.evtatia.sdk.guiCompose.theme.ThemeVariant

/**
 * String-title entry point. The default navigationIcon is a back arrow, resolved during
 * composition. Passing null drops both the icon and the spacer that follows it, so the title
 * starts at the bar's horizontal padding.
 */
@Composable
fun TopBarDefault(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(R.drawable.ic_navigation_back),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = { },
    actions: @Composable RowScope.() -> Unit = { },
    containerColor: Color = AppTheme.colors.topBar.containerColor,
    contentColor: Color = AppTheme.colors.topBar.contentColor,
    hasShadow: Boolean = false
) {
    TitleTopBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        actions = actions,
        containerColor = containerColor,
        contentColor = contentColor,
        hasShadow = hasShadow,
        alwaysBlack = false
    )
}

/**
 * Slot-title entry point, for callers that need more than a single line of text. The title lambda
 * runs in a RowScope inside a Row that takes the remaining width. It gets no padding or styling
 * from this file.
 */
@Composable
fun TopBarDefault(
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(R.drawable.ic_navigation_back),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = { },
    title: @Composable RowScope.() -> Unit = { },
    actions: @Composable RowScope.() -> Unit = { },
    containerColor: Color = AppTheme.colors.topBar.containerColor,
    contentColor: Color = AppTheme.colors.topBar.contentColor,
    hasShadow: Boolean = false
) {
    TopBar(
        modifier = modifier,
        navigationIcon = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        title = title,
        actions = actions,
        containerColor = containerColor,
        contentColor = contentColor,
        hasShadow = hasShadow,
        alwaysBlack = false
    )
}

/**
 * Turns a string title into a title slot. With alwaysBlack false, as from TopBarDefault, the text
 * colour is AppTheme.colors.text.black rather than contentColor. So changing contentColor
 * recolours the icon but not this title.
 */
@Composable
private fun TitleTopBar(
    title: String?,
    modifier: Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    containerColor: Color,
    contentColor: Color,
    hasShadow: Boolean,
    alwaysBlack: Boolean
) {
    TopBar(
        modifier = modifier,
        navigationIcon = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        title = {
            if (title != null) {
                // The end padding of size11 keeps the title off the actions row. Ellipsis with
                // maxLines 1 means a long title is cut short and never wraps the bar taller.
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag("TopBar.title")
                        .padding(
                            end = AppTheme.sizes.size11
                        ),
                    color = if (!alwaysBlack)
                        AppTheme.colors.text.black
                    else contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.boldBody1
                )
            }
        },
        actions = actions,
        containerColor = containerColor,
        contentColor = contentColor,
        hasShadow = hasShadow,
        alwaysBlack = alwaysBlack
    )
}

/**
 * Holds the layout and theming shared by both overloads; every public call reaches this function.
 */
@Composable
private fun TopBar(
    modifier: Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    onNavigationClick: () -> Unit,
    title: @Composable RowScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
    containerColor: Color,
    contentColor: Color,
    hasShadow: Boolean,
    alwaysBlack: Boolean
) {
    // With hasShadow true, the elevation is AppTheme.sizes.size24; otherwise it is 0.dp, giving a
    // flat bar. Horizontal content padding is size11 on each side.
    TopAppBar(
        modifier = modifier.testTag("TopBar.root"),
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation =
            if (hasShadow)
                AppTheme.sizes.size24
            else
                0.dp,
        contentPadding = PaddingValues(horizontal = AppTheme.sizes.size11)
    ) {
        // The title and actions lambdas are called inside this provider, so they compose under the
        // chosen theme variant.
        AppThemeProvider(
            if (alwaysBlack) ThemeVariant.AlwaysBlack else ThemeVariant.Colored
        ) {
            // An alpha of 1f means the icon's default tint, and other content that reads these
            // locals, uses contentColor at full opacity with no faded emphasis.
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalContentAlpha provides 1f
            ) {
                if (navigationIcon != null) {
                    // The interaction source is remembered so it lasts across recompositions. The
                    // unbounded ripple spreads past the icon's bounds when pressed.
                    Icon(
                        painter = navigationIcon,
                        contentDescription = navigationContentDescription,
                        modifier = Modifier
                            .testTag("TopBar.navigation")
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(bounded = false),
                                onClick = onNavigationClick
                            )
                    )
                    // The spacer adds navigationSpacing of width between the icon and the title.
                    Spacer(modifier = Modifier.padding(end = AppTheme.sizes.navigationSpacing))
                }
                // weight(1f) lets the icon and the actions row be measured at their natural widths
                // first; the title row gets whatever width is left. So in a narrow bar the title
                // shrinks and ellipsizes while the actions stay visible.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    title()
                }
                // Actions are spaced size11 apart and packed toward the end edge.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.size11, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions()
                }
            }
        }
    }
}
