package app.inbox.usecase

import app.banking2.MailViewModel
import app.common.base.UseCase
import app.member.GetSsoTokenUseCase

/**
 * The use case that deletes drafts (InboxViewModel.deleteDraftMessageUseCase; DeleteDraftFlow sends Message/deletedraftmessage with it), as Koin names it: the mailbox and the member's token.
 */
class MessageSsoTokenUseCase(val messageRepository: MailViewModel, val getSSOTokenUseCase: GetSsoTokenUseCase) : UseCase()
