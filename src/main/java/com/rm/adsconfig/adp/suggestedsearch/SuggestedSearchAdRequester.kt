package com.rm.adsconfig.adp.suggestedsearch

import com.rm.adsconfig.adp.AdRequester

/**
 * Adds nothing to AdRequester; SuggestedSearchManager sends its suggestion requests through it.
 */
internal class SuggestedSearchAdRequester : AdRequester
