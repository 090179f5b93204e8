package app.inbox.usecase

import app.banking2.MailViewModel
import app.common.base.UseCase
import app.member.GetSsoTokenUseCase

/**
 * The mail reply use case as Koin names it (MailDetailsViewModel.sendMessageReplyUseCase): the mailbox and the
 * member's token, which SendMessageReplyAction sends Message/replymessage with.
 */
class SsoTokenMessageUseCaseAlt2(val repository: MailViewModel, val preferences: GetSsoTokenUseCase) : UseCase()
