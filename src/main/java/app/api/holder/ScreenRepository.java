package app.api.holder;

import app.api.ApiHolder;

/**
 * The sportsbook's league-screen repository as Koin registers it (KoinDefinitions.SCREEN_REPOSITORY,
 * a singleton of the module DispatchLambda kind 23 fills): it carries the ApiHolder it is built with.
 */
public final class ScreenRepository {

    public final ApiHolder apiHelper;

    public ScreenRepository(final ApiHolder apiHelper) {
        this.apiHelper = apiHelper;
    }
}
