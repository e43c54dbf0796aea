/*
 * Runs the repository's apps refresh for the hide-apps screen.
 */
package app.home.flows

import app.shield.apps.runAppsRefresh

suspend fun refreshCoroutine(viewModel: HideAppsViewModel) {
    viewModel.repository.runAppsRefresh()
}
