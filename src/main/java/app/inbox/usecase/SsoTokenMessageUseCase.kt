package app.inbox.usecase

import app.banking2.MailViewModel
import app.common.base.UseCase
import app.member.GetSsoTokenUseCase

/**
 * The use case that reads a draft's details (ComposeViewModel.getDraftMessageDetailsUseCase; loadDraftDetails sends Message/getdraftmessagedetails with it), as Koin names it: the mailbox and the member's token.
 */
class SsoTokenMessageUseCase(val messageRepository: MailViewModel, val ssoTokenUseCase: GetSsoTokenUseCase) : UseCase()
