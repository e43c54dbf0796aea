/*
 * Supplies a coroutine context element that serves as a CoroutineExceptionHandler; the key passed
 * in decides which context slot it fills, and handled exceptions return without being rethrown.
 */
package com.rm.adsconfig.adp.suggestedsearch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches uncaught exceptions of the suggested search request coroutines.
 */
internal class SuggestedSearchExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, e: Throwable) {
        val message = "ADP Request ExceptionHandler -> ${e.message}"
    }
}
