/*
 * Forwards three strings, in the given order, to euroService.getFixtures and returns the fixture
 * event list.
 */
package app.banking2

import com.v9.app.data.services.model.response.euro.fixture.GetFixtureEventListResponse

suspend fun EuroViewModel.tripleString(arg0: String, arg1: String, arg2: String): GetFixtureEventListResponse {
    return euroService.getFixtures(arg0, arg1, arg2)
}
