package app.home.flows

import com.dravirio.home.shield.data.models.App

/**
 * Toggle the hidden state of an app, update DB, then invoke callback on success.
 */
suspend fun toggleHiddenCoroutine(app: App, viewModel: HideAppsViewModel, onDone: () -> Unit) {
    // The in-memory app is flipped before the write. If updateApp throws, it stays flipped and
    // onDone never runs.
    app.isHidden = !app.isHidden
    viewModel.repository.updateApp(app)
    onDone.invoke()
}
