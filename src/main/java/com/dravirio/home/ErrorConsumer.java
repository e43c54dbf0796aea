package com.dravirio.home;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * A home search bar query whose search URI could not be made: logged, nothing opens.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        Timber.j(error, "search url failed");
    }
}
