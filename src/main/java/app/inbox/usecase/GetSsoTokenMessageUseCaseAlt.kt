package app.inbox.usecase

import app.banking2.MailViewModel
import app.common.base.UseCase
import app.member.GetSsoTokenUseCase

/**
 * The unread-mail count use case as Koin names it (the lobby and campaign view models' getUnreadMessageCountUseCase):
 * the mailbox and the member's token.
 */
class GetSsoTokenMessageUseCaseAlt(val messageRepository: MailViewModel, val getSSOTokenUseCase: GetSsoTokenUseCase) : UseCase()
