package timezone;

/**
 * The channel-id use case that HeaderInterceptor, MaintenanceChecker and CampaignDataViewModel resolve through Koin
 * (app.di.DefinitionFactory kind 29 builds it). None of them calls a member of it: HeaderInterceptor puts this app's
 * channel id (3) into each request body itself.
 */
public final class GetChannelIdUseCase {
    /** This app's channel id, the one HeaderInterceptor writes into request bodies (MaintenanceChecker sends it as a query). */
    public final int getChannelId() { return 3; }
}
