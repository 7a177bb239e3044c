/*
 * Models the entries a motivator list can show, as a sealed hierarchy so a `when` can cover every
 * case. EmptyMotivatorItem carries no data. Every user item holds a userId and a photoIndex, and
 * profile items add a nullable hidden user id and avatar URL.
 */
package cool.f3.ui.boomsnackbar

sealed class MotivatorItem {
    object EmptyMotivatorItem : MotivatorItem()

    /**
     * Fields are private and read only through the getters, so an item cannot be changed after
     * construction.
     */
    abstract class UserMotivatorItem(
        private val userId: String,
        private val photoIndex: Int
    ) : MotivatorItem() {
        fun getUserId(): String {
            return userId
        }

        fun getPhotoIndex(): Int {
            return photoIndex
        }
    }

    class SimpleUserMotivatorItem(userId: String, photoIndex: Int) : UserMotivatorItem(userId, photoIndex)

    class PhotoMotivatorItem(userId: String, photoIndex: Int) : UserMotivatorItem(userId, photoIndex)

    /**
     * hiddenUserId and avatarUrl may be null, so callers must handle their absence.
     */
    abstract class ProfileMotivatorItem(userId: String,
                                     private val hiddenUserId: String?,
                                     private val avatarUrl: String?,
                                     photoIndex: Int) : UserMotivatorItem(userId, photoIndex) {
        fun getAvatarUrl(): String? {
            return avatarUrl
        }

        fun getHiddenUserId(): String? {
            return hiddenUserId
        }
    }

    class AvatarMotivatorItem(userId: String,
                              hiddenUserId: String?,
                              avatarUrl: String?,
                              photoIndex: Int
    ) : ProfileMotivatorItem(userId, hiddenUserId, avatarUrl, photoIndex)

    /**
     * Holds the same fields as AvatarMotivatorItem; the two are told apart only by their type.
     */
    class HiddenAvatarMotivatorItem(userId: String,
                                    hiddenUserId: String?,
                                    avatarUrl: String?,
                                       photoIndex: Int
    ) : ProfileMotivatorItem(userId, hiddenUserId, avatarUrl, photoIndex)
}
