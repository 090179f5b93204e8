package app.repository

/**
 * The Euro tournament data of the events host (LiveDataApi); implemented by app.banking2.EuroViewModel. Its callers
 * (app.euro use cases) reach the service and the live data through the implementation.
 */
interface EuroRepository
