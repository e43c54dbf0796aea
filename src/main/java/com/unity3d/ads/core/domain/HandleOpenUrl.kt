/*
 * Declares a suspend contract for opening a URL for an ad object, returning a Boolean.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject

public interface HandleOpenUrl {
    public suspend fun invoke(adObject: AdObject, url: String, packageName: String, action: String = "android.intent.action.VIEW", headers: Map<String, Any>? = null, allowFallback: Boolean = false): Boolean
}
