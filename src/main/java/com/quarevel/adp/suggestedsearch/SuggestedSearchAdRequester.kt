/*
 * Declares an internal AdRequester implementation that has no members of its own.
 */
package com.quarevel.adp.suggestedsearch

import com.quarevel.adp.AdRequester

internal class SuggestedSearchAdRequester : AdRequester
