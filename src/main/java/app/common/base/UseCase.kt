package app.common.base

/**
 * Common base of the app's use cases (and of the repositories, preferences and view models written
 * like them). It holds nothing; subclasses only share the type.
 */
abstract class UseCase
