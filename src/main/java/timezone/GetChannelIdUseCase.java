package timezone;

/**
 * The channel-id use case that HeaderInterceptor, MaintenanceChecker and CampaignDataViewModel resolve through Koin
 * (app.di.DefinitionFactory kind 29 builds it). None of them calls a member of it: HeaderInterceptor puts this app's
 * channel id (3) into each request body itself.
 */
public final class GetChannelIdUseCase {
}
