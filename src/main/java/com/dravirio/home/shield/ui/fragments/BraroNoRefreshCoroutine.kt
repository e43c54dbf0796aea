package com.dravirio.home.shield.ui.fragments

import app.databinding.FragmentHomeUpdatedBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Records the impressions of the keywords that the control center's keyword block shows. */
class BraroNoRefreshCoroutine(
    private val views: FragmentHomeUpdatedBinding,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        views.homeBrarono.sendImpressions()
    }
}
