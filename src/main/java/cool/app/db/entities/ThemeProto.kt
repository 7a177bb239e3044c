/*
 * Converts a profile theme proto into a Theme, copying its four fields by name.
 */
package cool.app.db.entities

import cool.f3.profile.ProfileProto

fun ProfileProto.ProfileThemeProto.asTheme(): Theme = Theme(
    id = id,
    primary = primary,
    accent = accent,
    background = background
)
