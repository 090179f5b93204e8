package app.inbox.usecase

import app.banking2.MailViewModel
import app.common.base.UseCase
import app.member.GetSsoTokenUseCase

/**
 * The mail thread details use case as Koin names it (MailDetailsViewModel.messageDetailsUseCase): the mailbox
 * and the member's token, which FetchMessageDetailsAction sends Message/getmessagedetails with.
 */
class SsoTokenMessageUseCaseAlt(val repository: MailViewModel, val preferences: GetSsoTokenUseCase) : UseCase()
