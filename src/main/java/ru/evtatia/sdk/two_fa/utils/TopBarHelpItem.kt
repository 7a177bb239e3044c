/*
 * Draws the top bar's help icon, sized by the theme icon dimension and colored with the theme
 * tint, and calls onClick when it is tapped while enabled.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.two_fa.R

@Composable
internal fun TopBarHelpItem(onClick: () -> Unit, enabled: Boolean) {
    // contentDescription is null, so the icon itself gives accessibility services no label. The
    // ripple is unbounded, so it can spread beyond the icon's bounds. The interaction source is
    // remembered so it persists across recompositions, and tests find the icon by the literal tag
    // string.
    Icon(
        painter = painterResource(id = R.drawable.ic_hint_l),
        contentDescription = null,
        modifier = Modifier
            .size(AppTheme.dimens.iconSize)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false),
                enabled = enabled,
                onClick = onClick
            )
            .testTag("HelpItemTestTags.helpButton"),
        tint = AppTheme.colors.theme.tint
    )
}
