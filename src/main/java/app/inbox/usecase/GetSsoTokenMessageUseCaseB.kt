package app.inbox.usecase

import app.banking2.MailViewModel
import app.common.base.UseCase
import app.member.GetSsoTokenUseCase

/**
 * The use case that marks all mails read (InboxViewModel.readAllMessageUseCase; MemberTokenSync sends Message/readall with it), as Koin names it: the mailbox and the member's token.
 */
class GetSsoTokenMessageUseCaseB(val messageRepository: MailViewModel, val getSSOTokenUseCase: GetSsoTokenUseCase) : UseCase()
