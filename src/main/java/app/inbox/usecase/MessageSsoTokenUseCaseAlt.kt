package app.inbox.usecase

import app.banking2.MailViewModel
import app.common.base.UseCase
import app.member.GetSsoTokenUseCase

/**
 * The use case that saves drafts (ComposeViewModel.saveDraftMessageUseCase; saveDraft sends Message/savedraftmessage with it), as Koin names it: the mailbox and the member's token.
 */
class MessageSsoTokenUseCaseAlt(val messageRepository: MailViewModel, val ssoTokenUseCase: GetSsoTokenUseCase) : UseCase()
