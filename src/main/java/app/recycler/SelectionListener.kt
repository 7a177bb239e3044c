package app.recycler

import cool.app.db.pojo.BffFriend

/**
 * What a row of the BFF friend requests list reports: a tapped, accepted or dismissed request, a
 * tap on the disclaimer header, and the id of a tapped locked (concealed) user.
 */
interface SelectionListener {

  fun onBffFriendClick(bffFriend: BffFriend)

  fun onBffFriendAccept(bffFriend: BffFriend)

  fun onBffFriendDismiss(bffFriend: BffFriend)

  fun onDisclaimerClicked()

  fun onSelected(authorId: String)

}
