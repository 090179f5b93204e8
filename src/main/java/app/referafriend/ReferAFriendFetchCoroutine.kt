/*
 * Fetches the member token and posts it to the banner live data.
 */
package app.referafriend

suspend fun ReferAFriendViewModel.fetch() {
    mutableBanner.postValue(rewardUseCase.fetchMemberToken())
}
