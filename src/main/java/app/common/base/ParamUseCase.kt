package app.common.base

/**
 * Base of the use cases that take one parameter and give one result (payment option details,
 * missing profile data); the minifier had merged it into an invented glide class.
 */
abstract class ParamUseCase<in P, out R> : UseCase() {
    abstract suspend fun execute(params: P): R
}
