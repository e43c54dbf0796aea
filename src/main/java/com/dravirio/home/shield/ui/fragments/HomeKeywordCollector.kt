package com.dravirio.home.shield.ui.fragments

// Forwards every keyword block update to the home fragment's collector.
suspend fun HomeFragment.collectBraroNo() {
    // Suspends the caller until the keywords flow completes or the coroutine is cancelled.
    braroNoViewModel.keywords.collect(HomeStateCollector(this, 0))
}
