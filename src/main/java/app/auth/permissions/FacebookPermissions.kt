/*
 * Holds two fixed sets of permission names and exposes either the basic set alone or its union
 * with the extended set.
 */
package app.auth.permissions

class FacebookPermissions {
    companion object {
        private val basicPermissions = setOf("email", "public_profile")

        private val extendedPermissions = setOf("user_friends", "user_link", "user_gender", "user_photos")

        private val allPermissions = basicPermissions + extendedPermissions

        fun getAllPermissions(): Set<String> = allPermissions

        fun getBasicPermissions(): Set<String> = basicPermissions
    }
}
