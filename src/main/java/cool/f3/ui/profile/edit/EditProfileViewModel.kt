/*
 * Adds no members to ProfileSettingsViewModel and only gives it an injectable constructor.
 */
package cool.f3.ui.profile.edit

import cool.f3.ui.common.edit.ProfileSettingsViewModel
import javax.inject.Inject

class EditProfileViewModel @Inject constructor() : ProfileSettingsViewModel()
