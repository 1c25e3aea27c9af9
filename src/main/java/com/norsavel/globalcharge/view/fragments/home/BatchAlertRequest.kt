/*
 * Suspends HomeFragment's work while userService sets the user's batch alert value.
 */
package com.norsavel.globalcharge.view.fragments.home

private suspend fun HomeFragment.internalRequest() {
    userService.setUserBatchAlertValue()
}
