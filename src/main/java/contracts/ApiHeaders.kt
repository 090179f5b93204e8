package contracts

/**
 * The promotion repository as LoginUseCase and the promotion use cases name it; implemented by
 * app.banking2.PromotionViewModel, which holds PromotionApi and the promotion list.
 */
interface ApiHeaders
