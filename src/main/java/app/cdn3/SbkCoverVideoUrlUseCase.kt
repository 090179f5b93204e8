package app.cdn3

import app.common.base.UseCase
import app.repository.CdnRepository

/**
 * The sports-book cover video use case of the home view model: the stored CDN config it reads the
 * native sports-book video name from.
 */
class SbkCoverVideoUrlUseCase(val repository: CdnRepository) : UseCase()
