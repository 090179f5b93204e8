package mail

/**
 * The messages host as its two pages see it: each page reports whether it still has unread
 * entries, and the host shows or hides the dot on that page's tab (null leaves a tab as it is).
 */
interface MailNavigable {
    fun updateUnreadBadge(hasUnreadNotifications: Boolean? = null, hasUnreadInbox: Boolean? = null)
}
