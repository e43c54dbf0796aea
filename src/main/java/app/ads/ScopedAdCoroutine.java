/*
 * A coroutine scope that runs on the main dispatcher under the Job in scope, so cancelling that
 * Job cancels its coroutines; scope must be set before the context is read.
 */
package app.ads;

import app.source.UrlSource;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class ScopedAdCoroutine implements UrlSource, CoroutineScope {
   public Job scope;
   public String adId;

   @Override
   public final CoroutineContext getCoroutineContext() {
      return Dispatchers.getMain().plus(scope);
   }
}
