package cool.f3.ui.answer.common.controls

import android.content.res.Resources
import app.ui.binding.FeaturedAnswerItem
import com.squareup.picasso.Picasso
import cool.app.db.entities.Theme
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.ParentAnswer
import cool.f3.ui.answer.common.controller.AnswerHeaderController
import cool.f3.ui.answer.common.controller.CheckboxAnswerController

/** What a user's answers viewer binds the top bar through: the answer's author. */
interface TopControlsBinder {
    fun bindUser(user: BasicProfile2)
}

/**
 * The top bar of another user's answer (the built answer header): close, the author, more options,
 * the answer reacted to and follow, each click handed to [menuClickCallback].
 */
abstract class TopControlsPresenter(
        binder: FeaturedAnswerItem,
        res: Resources,
        avatarLoader: Picasso,
        menuClickCallback: OtherUserTopControls.Listener
) : AnswerHeaderController(binder, res, avatarLoader, MenuClicks(menuClickCallback)), TopControlsBinder {

    private class MenuClicks(private val callback: OtherUserTopControls.Listener) : CheckboxAnswerController.CheckboxListener {
        override fun onFirstAction() = callback.onCloseClick()

        override fun onUserClicked(userId: String, theme: Theme?) = callback.onUserClick(userId, theme)

        override fun onSecondAction() = callback.onMoreOptionsClick()

        override fun onReactionsClicked(parentAnswer: ParentAnswer) = callback.onParentAnswerClick(parentAnswer)

        override fun onAnswerToggled() = callback.onFollowClick()
    }
}

/** The top bar on the default layout. */
class DefaultTopControlsPresenter(binder: FeaturedAnswerItem, res: Resources, avatarLoader: Picasso,
                                  menuClickCallback: OtherUserTopControls.Listener)
    : TopControlsPresenter(binder, res, avatarLoader, menuClickCallback)

/** The top bar on the alternate layout (the same views). */
class AlternateTopControlsPresenter(binder: FeaturedAnswerItem, res: Resources, avatarLoader: Picasso,
                                    menuClickCallback: OtherUserTopControls.Listener)
    : TopControlsPresenter(binder, res, avatarLoader, menuClickCallback)
