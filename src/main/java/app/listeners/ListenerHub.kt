/*
 * Acts as one callback object for many unrelated call sites across ads, in-app messaging, crash
 * reporting, sharing and search. The constructor captures an int kind and two values, and each
 * interface method casts target and extra back to whatever its call site passed. Where several
 * call sites share a method (load, apply, d, onComplete), kind picks the branch, and the other
 * methods ignore it. The heaviest path is apply: kind 5 builds the campaign-fetch stream, which
 * embeds a new kind 7 instance that makes a blocking RPC and clamps the response expiry, while
 * kinds 3 and 4 rewrite the stored impression list. Instances hold no mutable fields of their own,
 * so every change lands on captured or passed-in objects.
 */
package app.listeners

import app.actions.RxAction
import app.adapter.RecentSearchesViewHolder
import app.async.JobHandle
import app.async.PendingContinuation
import app.async.SourceAdapter
import app.bindings.BoundCall
import app.callbacks.CacheUpdateAction
import app.callbacks.CampaignClient
import app.callbacks.CampaignDetail
import app.callbacks.CampaignState
import app.callbacks.ChannelState
import app.callbacks.ConvertTask
import app.callbacks.ImpressionClient
import app.callbacks.InstallationResult
import app.callbacks.ScopeTask
import app.callbacks.StateAction
import app.calls.Calls
import app.calls.InlineExecutor
import app.calls.StubType
import app.common.ExceptionHandler
import app.completion.CompletionListener
import app.ads.AdContent
import app.data.ValueHolder
import app.display.DisplayCallbacks
import app.display.Hint
import app.events.ChainedListener
import app.events.Event
import app.feed.ItemSink
import app.functions.RxDefaults
import app.futures.FutureCompleter
import app.futures.ListenerBase
import app.history.HistoryTask
import app.holders.LauncherHolder
import app.loader.SectionHandler
import app.mappers.ValueMapper
import app.marshal.ProtoMarshaller
import app.marshal.ProtoMarshallers
import app.messaging.IntentHandler
import app.messaging.RequestDeduplicator
import app.model.MessageModel
import app.navigation.ActionTask
import app.proto.CampaignService
import app.proto.CampaignsRequest
import app.proto.CampaignsResponse
import app.proto.CampaignsResponseBuilder
import app.proto.ClientApp
import app.proto.Impression
import app.proto.ImpressionList
import app.resources.ResourceHolder
import app.results.RequestListener
import app.results.ResultLauncher
import app.rpc.CallSettings
import app.rpc.Deadline
import app.rpc.MethodType
import app.rpc.RpcChannel
import app.rpc.ServiceMethod
import app.rpc.Ticker
import app.search.StringCallback
import app.share.EventCallback
import app.signals.ClientSignals
import app.streams.EmptyStream
import app.streams.ObservableMap
import app.streams.ObservableSource
import app.streams.StreamOperator
import app.streams.StreamSwitch
import app.tasks.DeferredCompletable

import ads_mobile_sdk.hz2
import ads_mobile_sdk.i5_2
import ads_mobile_sdk.vg
import ads_mobile_sdk.x10

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Pair
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.model.ApsInitConfig
import com.amazon.aps.ads.model.ApsInitializationStatus
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.applovin.impl.h5_2
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.UnityAdsMediationAdapter
import com.applovin.mediation.ads.MaxAppOpenAd
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.folder.FolderLoginHelper
import com.dravirio.home.util.ContextValueTask
import com.facebook.internal.V_2
import com.facebook.share.model.SharePhoto
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.protobuf.ExtensionRegistryLite
import com.unity3d.ads.IUnityAdsTokenListener

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.sentry.A0_2
import io.sentry.A2_2
import io.sentry.ILogger
import io.sentry.J2_2
import io.sentry.X_2
import io.sentry.a2_2
import io.sentry.android.core.F_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.core.g0_2
import io.sentry.android.core.u_2
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.android.timber.SentryTimberIntegration
import io.sentry.i0_2
import io.sentry.j2
import io.sentry.o0_2
import io.sentry.r1_2
import io.sentry.r_2
import io.sentry.t0_2
import io.sentry.u1_2
import io.sentry.w1_2

import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

import org.json.JSONException
import org.json.JSONObject

// One callback object shared by many call sites: each instance carries two
// captured values, and `kind` selects the behaviour where several sites use
// the same callback method.
class ListenerHub(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) :
    FirebaseInAppMessagingDisplay,
    ListenerBase,
    Consumer<Any>,
    Function<Any, Any>,
    StringCallback,
    EventCallback,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    ChainedListener,
    ApsAsyncUtil.ApsReturnRunnable<Any?>,
    ApsInitializationListener,
    CompletionListener,
    IUnityAdsTokenListener,
    RequestListener,
    com.google.ads.mediation.applovin.e_2,
    t0_2,
    r1_2,
    u1_2 {

    /**
     * Fixes kind to 28 for the options callback g. That method casts target back to this first
     * argument's type and extra to Context, so these two must keep this order.
     */
    constructor(logger: u_2, context: Context, ad: com.applovin.impl.sdk.ad.CrashlyticsUuidCallback) : this(28, logger, context)

    /**
     * With kind 1 it registers a completion handler on the job that carries the completer, then
     * returns extra at once without waiting for the job. Every other kind passes target as
     * Context, extra and the completer to vg.a and returns its result.
     */
    override fun load(completer: FutureCompleter): Any? {
        when (kind) {
            1 -> {
                val job: SourceAdapter = target as JobHandle
                job.addCompletionHandler(ActionTask(2, completer, job))
                return extra
            }
            else -> return vg.a(target as Context, extra as i5_2, completer)
        }
    }

    /**
     * Merges a batch of ad contents into the holder, skipping null entries and any id already in
     * holder.seenKeys. Each new item goes into holder.items and seenKeys together, so an id
     * repeated within the same batch is dropped too, and only the new items reach the sink.
     * Example: seenKeys {a} and batch [a, null, b, b] give added [b]. An absent value becomes an
     * empty list, so the sink then receives an empty list.
     */
    override fun accept(o: Any) {
        val result = o as ValueHolder
        val holder = target as ResourceHolder
        val contents = result.orElse(ArrayList<Any?>()) as List<AdContent?>
        val added = ArrayList<AdContent>()
        for (content in contents) {
            if (content != null) {
                val seenKeys = holder.seenKeys as HashSet<Any?>
                if (!seenKeys.contains(content.id)) {
                    added.add(content)
                    (holder.items as ArrayList<Any?>).add(content)
                    seenKeys.add(content.id)
                }
            }
        }
        (extra as ItemSink).addItems(added)
    }

    /**
     * Shared Function entry point. Kind chooses among the impression-list rewrites (3, 4), the
     * campaign fetch stream (5), the blocking fetch itself (7), a counter bump (8), and forwarding
     * an ad event for any other kind.
     */
    override fun apply(o: Any): Any {
        when (kind) {
            // Kind 3 appends the captured impression to the list it receives and writes the result
            // to storage. The cache update is attached through doOnComplete on the write, so it is
            // chained after the write rather than done before it.
            3 -> {
                val impressions = o as ImpressionList
                val client = target as ImpressionClient
                val builder = ImpressionList.builderFrom(impressions)
                builder.addImpression(extra as Impression)
                val updated = builder.build() as ImpressionList
                val storage = client.storage
                val writeTask = ConvertTask(1, storage, updated)
                return DeferredCompletable(writeTask, 1).doOnComplete(CacheUpdateAction(client, updated, 0))
            }
            // Kind 4 rebuilds the list, keeping only impressions whose campaign id is not in the
            // captured set, then writes and caches it the same way as kind 3. Example: impressions
            // for campaigns [c1, c2, c1] with the set {c1} leave just the c2 impression, and an
            // empty set keeps every impression.
            4 -> {
                val impressions = o as ImpressionList
                val client = target as ImpressionClient
                impressions.toString()
                val builder = ImpressionList.newBuilder()
                for (impression in impressions.getImpressions()) {
                    val campaignId = impression.getCampaignId()
                    if (!(extra as HashSet<Any?>).contains(campaignId)) {
                        builder.addImpression(impression)
                    }
                }
                val remaining = builder.build() as ImpressionList
                remaining.toString()
                val storage = client.storage
                val writeTask = ConvertTask(1, storage, remaining)
                return DeferredCompletable(writeTask, 1).doOnComplete(CacheUpdateAction(client, remaining, 1))
            }
            // Kind 5 returns a stream of campaign responses for the given seen impressions. With
            // data collection off, it returns a single response whose expiry is 1 ms after the
            // epoch, an absolute time that kind 7's clock comparisons place long in the past.
            5 -> {
                val impressions = o as ImpressionList
                val state = target as ChannelState
                val result: io.reactivex.h_2
                if (!state.dataCollection.isEnabled()) {
                    val builder = CampaignsResponse.newBuilder()
                    builder.setExpirationMillis(1L)
                    result = io.reactivex.h_2.a(builder.build() as CampaignsResponse)
                } else {
                    // Each stage wraps the previous one, so this order is the order a response
                    // passes through. It starts from the captured source with Hint(16), then the
                    // fetch by a kind 7 instance, then a fallback to an empty response. Next come
                    // Hint(17), the StateAction, and the BoundCall steps on campaignCache and
                    // impressionStore, then Hint(18), and finally a switch mapped over an empty
                    // stream.
                    val checkStep = Hint(16)
                    val source = extra as StreamOperator
                    val checked = StreamOperator(source, checkStep, 0)
                    // A new instance captures the state and these impressions, so the request
                    // built in kind 7 lists them as already seen.
                    val fetchStep = ListenerHub(7, state, impressions)
                    val fetched = StreamSwitch(checked, fetchStep, 1)
                    val builder = CampaignsResponse.newBuilder()
                    builder.setExpirationMillis(1L)
                    // The fallback has the same form as the disabled branch: an empty response
                    // with an expiry already in the past.
                    val fallback: ObservableSource = io.reactivex.h_2.a(builder.build() as CampaignsResponse)
                    val withFallback = StreamOperator(fetched, fallback, 2)
                    val validateStep = Hint(17)
                    val emptyAction: RxAction = RxDefaults.emptyAction
                    val validated = ObservableMap(withFallback, validateStep, emptyAction)
                    val stateStep = StateAction(state, 0)
                    val withState = ObservableMap(validated, stateStep, emptyAction)
                    val campaignCache = state.campaignCache
                    val cacheStep = BoundCall(campaignCache, 13)
                    val cached = ObservableMap(withState, cacheStep, emptyAction)
                    val impressionStore = state.impressionStore
                    val storeStep = BoundCall(impressionStore, 14)
                    val stored = ObservableMap(cached, storeStep, emptyAction)
                    val errorStep = Hint(18)
                    // Hint(18) is passed as the third argument, with the empty action as the
                    // second, which is the reverse of the earlier mapping steps.
                    val logged = ObservableMap(stored, emptyAction, errorStep)
                    val empty = EmptyStream.instance
                    val emptyMapper = ValueMapper(empty, 3)
                    result = StreamSwitch(logged, emptyMapper, 2)
                }
                return result
            }
            // Kind 7 receives the installation result and makes the fetch call on the calling
            // thread, waiting until it finishes or the 30 s deadline passes. The request carries
            // the project number, the seen impressions, device signals (SDK level, locale, time
            // zone, app version), and the app id with the installation id and token.
            7 -> {
                val state = target as ChannelState
                val impressions = extra as ImpressionList
                val installation = o as InstallationResult
                val fetcher = state.fetcher
                val providerHolder = fetcher.providerHolder
                try {
                    // Updates the Play services security provider before the network call. If Play
                    // services is missing or needs repair, the stack trace is printed and the
                    // fetch still goes ahead.
                    ProviderInstaller.installIfNeeded(providerHolder.context)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                }
                val client = fetcher.grpcClientProvider.get() as CampaignClient
                val requestBuilder = CampaignsRequest.newBuilder()
                val appInstance = fetcher.appInstance
                appInstance.ensureNotDeleted()
                requestBuilder.setProjectNumber(appInstance.options.senderId)
                requestBuilder.addAllSeenImpressions(impressions.getImpressions())
                val signalsBuilder = ClientSignals.newBuilder()
                signalsBuilder.setPlatformVersion(Build.VERSION.SDK_INT.toString())
                signalsBuilder.setLanguageCode(Locale.getDefault().toString())
                signalsBuilder.setTimeZone(TimeZone.getDefault().id)
                val context = fetcher.context
                // A missing package is logged and yields null, and TextUtils.isEmpty then skips
                // setAppVersion. The request goes out without an app version rather than failing.
                val versionName: String? = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    io.sentry.android.core.K_2.e("FIAM.Headless", "Error finding versionName : " + e.message)
                    null
                }
                if (!TextUtils.isEmpty(versionName)) {
                    signalsBuilder.setAppVersion(versionName)
                }
                requestBuilder.setClientSignals(signalsBuilder.build() as ClientSignals)
                val appBuilder = ClientApp.newBuilder()
                val currentApp = fetcher.appInstance
                currentApp.ensureNotDeleted()
                appBuilder.setAppId(currentApp.options.applicationId)
                appBuilder.setInstanceId(installation.installationId)
                appBuilder.setInstanceToken(installation.tokenResult.token)
                requestBuilder.setClientApp(appBuilder.build() as ClientApp)
                val request = requestBuilder.build() as CampaignsRequest
                val stub = client.stub
                val unit: TimeUnit? = TimeUnit.MILLISECONDS
                val baseSettings = stub.callSettings as CallSettings
                if (unit == null) {
                    val ticker: Ticker = Deadline.systemTicker
                    throw NullPointerException("units")
                }
                // 30000 ms becomes 30,000,000,000 ns. The deadline replaces the primary setting on
                // a copy of the stub's call settings, so the stub's own settings are built from,
                // not edited.
                val deadline = Deadline(unit.toNanos(30000L))
                val deadlineBuilder = CallSettings.toBuilder(baseSettings)
                deadlineBuilder.primary = deadline
                val settings = CallSettings(deadlineBuilder)
                val channel = stub.channel as RpcChannel
                CampaignService.checkNotNull(channel, "channel")
                // Double-checked lazy creation: the descriptor for FetchEligibleCampaigns is read
                // without a lock, then read again under the class lock. This way, threads racing
                // here build it only once and all use the cached one.
                var method = CampaignService.fetchMethod
                if (method == null) {
                    method = synchronized(CampaignService::class.java) {
                        var created = CampaignService.fetchMethod
                        if (created == null) {
                            val type = MethodType.UNARY
                            val name = ServiceMethod.fullMethodName(
                                "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                "FetchEligibleCampaigns"
                            )
                            val requestPrototype = CampaignsRequest.getDefaultInstance()
                            val extensionRegistry: ExtensionRegistryLite = ProtoMarshallers.extensionRegistry
                            val requestMarshaller = ProtoMarshaller(requestPrototype)
                            val responsePrototype = CampaignsResponse.getDefaultInstance()
                            val responseMarshaller = ProtoMarshaller(responsePrototype)
                            created = ServiceMethod(type, name, requestMarshaller, responseMarshaller)
                            CampaignService.fetchMethod = created
                        }
                        created
                    }
                }
                val callLogger: Logger = Calls.logger
                // The call gets this executor and the BLOCKING stub type option, so its work is
                // queued for the calling thread, which runs it in waitAndDrain below.
                val executor = InlineExecutor()
                val blockingBuilder = CallSettings.toBuilder(settings.withOption(Calls.stubTypeOption, StubType.BLOCKING))
                blockingBuilder.secondary = executor
                val call = channel.newCall(method, CallSettings(blockingBuilder))
                var interrupted = false
                // Blocking unary call: run queued work on this thread until the response is ready.
                val response = try {
                    val future = Calls.futureUnaryCall(call, request)
                    // An interrupt does not end the wait: it cancels the call and sets a flag, and
                    // the loop keeps draining until the cancelled future is done. The finally
                    // block then restores the thread's interrupt status so callers can still see
                    // it.
                    while (!future.isDone()) {
                        try {
                            executor.waitAndDrain()
                        } catch (e: InterruptedException) {
                            interrupted = true
                            call.cancel("Thread interrupted", e)
                        }
                    }
                    executor.shutdown()
                    Calls.getUnchecked(future) as CampaignsResponse
                } catch (e: RuntimeException) {
                    Calls.cancelAndThrow(call, e)
                    throw NullPointerException()
                } catch (e: Error) {
                    Calls.cancelAndThrow(call, e)
                    throw NullPointerException()
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
                // Keep the server's expiry only if it lies between one minute and three days ahead.
                val expiration = response.getExpirationMillis()
                val now = System.currentTimeMillis()
                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                    val expirationAgain = response.getExpirationMillis()
                    val nowAgain = System.currentTimeMillis()
                    if (expirationAgain <= TimeUnit.DAYS.toMillis(3L) + nowAgain) {
                        return response
                    }
                }
                // An out-of-range expiry is replaced by one day from now. Example: with now =
                // 1,000,000 and a server expiry of 1,030,000 (30 s ahead, under the one-minute
                // minimum), the result is 1,000,000 + 86,400,000 = 87,400,000. An expiry four days
                // ahead is likewise cut to one day. Each bound reads the clock separately, so the
                // two checks use slightly different now values.
                val responseBuilder = response.toBuilder() as CampaignsResponseBuilder
                val currentTime = System.currentTimeMillis()
                responseBuilder.setExpirationMillis(TimeUnit.DAYS.toMillis(1L) + currentTime)
                return responseBuilder.build() as CampaignsResponse
            }
            // Kind 8 returns a new campaign state built from target whose detail value is one
            // higher. Example: value 4 yields a state with detail value 5, and the detail passed
            // in is only read.
            8 -> {
                val detail = o as CampaignDetail
                val detailBuilder = CampaignDetail.newBuilder(detail)
                detailBuilder.clearValue()
                detailBuilder.setValue(detail.getValue() + 1L)
                val updatedDetail = detailBuilder.build() as CampaignDetail
                val stateBuilder = CampaignState.newBuilder(target as CampaignState)
                stateBuilder.setDetail(updatedDetail)
                return stateBuilder.build() as CampaignState
            }
            else -> {
                // Any other kind hands the ad event, target and the captured MotionEvent to a
                // static call and returns its result.
                val adEvent = o as h5_2
                return com.applovin.impl.sdk.ad.b_2.x(target as com.applovin.impl.sdk.ad.b_2, extra as MotionEvent, adEvent)
            }
        }
    }

    /**
     * Records the search on a background thread and, without waiting for it, opens the chosen url
     * in BrowserActivity with extras naming the recent-search source. If that start throws, it
     * falls back to a plain VIEW intent for the same uri, and a failure there propagates to the
     * caller.
     */
    override fun onResult(url: String?) {
        val query = extra as String
        val holder: RecyclerView.ViewHolder = target as RecentSearchesViewHolder
        val historyTask = HistoryTask(holder, url, 1, query)
        Thread(historyTask).start()
        val context = holder.itemView.getContext()
        val uri = Uri.parse(url)
        val intent = Intent(context, BrowserActivity::class.java)
        intent.setData(uri)
        intent.putExtra("source", "recent_search")
        intent.putExtra("adType", "Recent Search")
        intent.putExtra("revenueSource", "YHS")
        // The extra flag is added only when the context is not an Activity, and this applies to
        // both the first intent and the fallback.
        val isActivity = context is Activity
        if (!isActivity) {
            intent.addFlags(268435456)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            val viewIntent = Intent("android.intent.action.VIEW", uri)
            if (!isActivity) {
                viewIntent.addFlags(268435456)
            }
            context.startActivity(viewIntent)
        }
    }

    /**
     * Forwards the event to target first and then to extra. If the first listener throws, the
     * second never sees the event.
     */
    override fun onEvent(event: Event) {
        (target as ChainedListener).onEvent(event)
        (extra as ChainedListener).onEvent(event)
    }

    /**
     * Calls w() on the captured extra only when the given span is the very same object as target,
     * compared by identity rather than equals. Kind 25 casts target to J2_2 and other kinds cast
     * it to i0_2. Because that cast needs a non-null target, a null span never matches.
     */
    override fun d(span: i0_2?) {
        when (kind) {
            25 -> {
                val tracer = target as J2_2
                if (span === tracer) {
                    (extra as X_2).w()
                }
                return
            }
            else -> {
                if (span === target as i0_2) {
                    (extra as X_2).w()
                }
                return
            }
        }
    }

    /**
     * Shows a message only when the displayer has none pending, storing the message and callbacks
     * on the displayer before calling showOnActivity with the captured activity. A message that
     * arrives while another is pending is dropped here, not queued.
     */
    override fun displayMessage(message: MessageModel, callbacks: DisplayCallbacks) {
        val displayer = target as MessageDisplayer
        if (displayer.pendingMessage == null) {
            displayer.pendingMessage = message
            displayer.pendingCallbacks = callbacks
            displayer.showOnActivity(extra as Activity)
        }
    }

    /**
     * Builds the share attachment for one photo, using the bitmap when present and otherwise the
     * image uri. With neither, it returns null and adds nothing. A built attachment is appended to
     * the captured list before the JSON is built, so it stays in the list even if the JSON step
     * throws. The JSON holds the url, plus user_generated only when photo.d is true, and a
     * JSONException is rethrown wrapped.
     */
    override fun buildPhotoJson(photo: SharePhoto): JSONObject? {
        val callId = target as UUID
        val attachments = extra as ArrayList<Any?>
        var json: JSONObject? = null
        val bitmap: Bitmap? = photo.b
        val attachment: com.facebook.internal.U_2?
        if (bitmap != null) {
            attachment = V_2.b(callId, bitmap)
        } else {
            val imageUri: Uri? = photo.c
            if (imageUri != null) {
                attachment = V_2.c(callId, imageUri)
            } else {
                attachment = null
            }
        }
        if (attachment != null) {
            attachments.add(attachment)
            json = JSONObject()
            try {
                json.put("url", attachment.d)
                if (photo.d) {
                    json.put("user_generated", true)
                }
            } catch (e: JSONException) {
                throw com.facebook.n_2("Unable to attach images", e)
            }
        }
        return json
    }

    /**
     * Returns the first of three reads on reader.b that does not throw. If the third read also
     * throws, that exception reaches the caller, so the initial value assigned from reader is
     * never returned.
     */
    override fun f(): Any? {
        val reader = extra as A0_2
        var value: Any? = reader
        // Try the reader's value kinds one after another.
        try {
            value = (reader.b as io.sentry.vendor.gson.stream.a_2).d0()
        } catch (e: Exception) {
            try {
                value = (reader.b as io.sentry.vendor.gson.stream.a_2).c0()
            } catch (e2: Exception) {
                value = (reader.b as io.sentry.vendor.gson.stream.a_2).e0()
            }
        }
        return value
    }

    /**
     * Fills in Sentry Android options. It checks which optional libraries are present, installs
     * loggers, providers and collectors, and fills release, in-app package, distinct id and
     * app-start times only where still unset. It then hands everything to q_2.b and q_2.a and
     * finally removes duplicate integrations.
     */
    fun g(sentryOptions: A2_2) {
        val logger = target as u_2
        val context = extra as Context
        val options = sentryOptions as SentryAndroidOptions
        val timberAvailable = SectionHandler.isClassAvailable(options, "timber.log.Timber")
        val fragmentAvailable = SectionHandler.isClassAvailable(options, "androidx.fragment.app.FragmentManager\$FragmentLifecycleCallbacks")
        // Each integration flag needs both the library class and the matching Sentry integration
        // class, while replay and distribution need only their own class.
        val fragmentIntegrationEnabled = fragmentAvailable && SectionHandler.isClassAvailable(options, "io.sentry.android.fragment.FragmentLifecycleIntegration")
        val timberIntegrationEnabled = timberAvailable && SectionHandler.isClassAvailable(options, "io.sentry.android.timber.SentryTimberIntegration")
        val replayAvailable = SectionHandler.isClassAvailable(options, "io.sentry.android.replay.ReplayIntegration")
        val distributionAvailable = SectionHandler.isClassAvailable(options, "io.sentry.android.distribution.DistributionIntegration")
        val buildInfo = io.sentry.android.core.L_2(logger)
        val sectionHandler = SectionHandler(28)
        val emptyBuildInfo = io.sentry.android.core.L_2()
        val handler = ExceptionHandler()
        handler.cache = ConcurrentHashMap()
        handler.weakCache = WeakHashMap()
        handler.lock = io.sentry.util.a_2()
        val optionsLogger: ILogger = options.getLogger()
        val replayCollector = io.sentry.android.replay.capture.g_2(sectionHandler, optionsLogger)
        handler.lazyValue = io.sentry.util.f_2(replayCollector)
        val eventsFactory = com.facebook.appevents.l_2(15)
        handler.primary = io.sentry.util.f_2(eventsFactory)
        handler.secondary = options
        handler.provider = emptyBuildInfo
        // Falls back to the given context when it has no application context, so the collectors
        // below never receive null here.
        var applicationContext = context.applicationContext
        if (applicationContext == null) {
            applicationContext = context
        }
        options.setLogger(logger)
        options.setFatalLogger(u_2(2))
        options.setDefaultScopeType(w1_2.CURRENT)
        options.setOpenTelemetryMode(j2.OFF)
        options.setDateProvider(g0_2())
        options.setRuntimeManager(io.sentry.android.core.internal.util.c_2())
        options.getLogs().b = u_2(4)
        options.getMetrics().b = u_2(5)
        options.setFlushTimeoutMillis(4000L)
        options.setFrameMetricsCollector(io.sentry.android.core.internal.util.l_2(applicationContext, logger, buildInfo))
        io.sentry.android.core.K_2.c(applicationContext, buildInfo, options)
        options.setCacheDirPath(options.getRuntimeManager().b(ContextValueTask(applicationContext, 1)) as String?)
        val info: PackageInfo? = io.sentry.android.core.K_2.i(applicationContext, buildInfo)
        if (info != null) {
            if (options.getRelease() == null) {
                val versionCode = java.lang.Long.toString(info.getLongVersionCode())
                options.setRelease(info.packageName + "@" + info.versionName + "+" + versionCode)
            }
            val packageName = info.packageName
            // Packages whose name starts with android. are not added as in-app, and a null package
            // name is skipped too.
            if (packageName != null && !packageName.startsWith("android.")) {
                options.addInAppInclude(packageName)
            }
        }
        // A distinct id is generated only when none is set. A RuntimeException while generating it
        // is logged at ERROR, and configuration continues without one.
        if (options.getDistinctId() == null) {
            try {
                options.setDistinctId(options.getRuntimeManager().b(ContextValueTask(applicationContext, 2)) as String?)
            } catch (e: RuntimeException) {
                options.getLogger().f(a2_2.ERROR, "Could not generate distinct Id.", e)
            }
        }
        val appStartMetrics = F_2.e
        if (appStartMetrics.b == null) {
            val token: r_2 = appStartMetrics.a.d()
            // use closes the token after the block, even when the block throws.
            token.use {
                appStartMetrics.d(options.getLogger())
            }
        }
        io.sentry.android.core.q_2.b(context, options, buildInfo, sectionHandler, handler, fragmentIntegrationEnabled, timberIntegrationEnabled, replayAvailable, distributionAvailable)
        try {
            val startupLock: io.sentry.util.a_2 = io.sentry.android.core.f0.b
        } catch (e: Throwable) {
            options.getLogger().f(
                a2_2.ERROR,
                "Error in the 'OptionsConfiguration.configure' callback.",
                e
            )
        }
        val appStart = io.sentry.android.core.performance.f_2.d()
        // With performance V2 enabled, the app-start span takes the process start uptime, but only
        // while its start value is still 0. A start recorded earlier is therefore not overwritten.
        if (options.isEnablePerformanceV2()) {
            val appStartSpan = appStart.c
            if (appStartSpan.c == 0L) {
                appStartSpan.d(android.os.Process.getStartUptimeMillis())
            }
        }
        if (context.applicationContext is Application) {
            appStart.h(context.applicationContext as Application)
        }
        val sdkInitSpan = appStart.d
        // The SDK init span likewise keeps any value already recorded and is filled only while it
        // is 0.
        if (sdkInitSpan.c == 0L) {
            sdkInitSpan.d(io.sentry.android.core.f0.a)
        }
        io.sentry.android.core.q_2.a(options, context, buildInfo, sectionHandler, handler, replayAvailable)
        // Integrations may be registered more than once; keep only the last of each kind.
        val timberIntegrations = ArrayList<o0_2>()
        val fragmentIntegrations = ArrayList<o0_2>()
        val systemEventsIntegrations = ArrayList<o0_2>()
        // Fragment and Timber integrations are collected only when their flags are on, so
        // duplicates of a disabled kind stay. System-events integrations are always collected.
        for (integration in options.getIntegrations()) {
            if (fragmentIntegrationEnabled && integration is FragmentLifecycleIntegration) {
                fragmentIntegrations.add(integration)
            }
            if (timberIntegrationEnabled && integration is SentryTimberIntegration) {
                timberIntegrations.add(integration)
            }
            if (integration is SystemEventsBreadcrumbsIntegration) {
                systemEventsIntegrations.add(integration)
            }
        }
        // Removes all but the last collected instance, in the order getIntegrations iterates.
        // Example: Timber integrations T1, T2, T3 lose T1 and T2, and a single entry or none is
        // left untouched.
        if (fragmentIntegrations.size > 1) {
            for (i in 0 until fragmentIntegrations.size - 1) {
                options.getIntegrations().remove(fragmentIntegrations.get(i))
            }
        }
        if (timberIntegrations.size > 1) {
            for (i in 0 until timberIntegrations.size - 1) {
                options.getIntegrations().remove(timberIntegrations.get(i))
            }
        }
        if (systemEventsIntegrations.size > 1) {
            for (i in 0 until systemEventsIntegrations.size - 1) {
                options.getIntegrations().remove(systemEventsIntegrations.get(i))
            }
        }
    }

    override fun i(scope: X_2) {
        val tracker = target as io.sentry.android.core.internal.gestures.g_2
        scope.G(ScopeTask(tracker, scope, 15, extra as i0_2))
    }

    /**
     * Expects a Pair of result code and data intent, and forwards them with the Login request code
     * to the helper's callback manager. The launcher is then unregistered and cleared from the
     * holder, and a launcher that is already null is tolerated.
     */
    override fun onActivityResult(o: Any?) {
        val result = o as Pair<*, *>
        val helper = target as FolderLoginHelper
        val holder = extra as LauncherHolder
        val requestCode = com.facebook.internal.i_2.Login.toRequestCode()
        val first = result.first
        // A first element that is not a Number throws ClassCastException here, before anything is
        // forwarded.
        val resultCode = (first as Number).toInt()
        val data = result.second as Intent?
        (helper.callbackManager as com.facebook.internal.j_2).a(requestCode, resultCode, data)
        val launcher = holder.launcher as ResultLauncher?
        if (launcher != null) {
            launcher.unregister()
        }
        holder.launcher = null
    }

    /**
     * Kind 11 finishes the captured intent, and kind 14 passes the captured TaskCompletionSource
     * and the task to hz2.a. Every other kind passes target, extra and the task to x10.a. The
     * task's outcome is not inspected in this method.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            11 -> {
                (target as IntentHandler).finish(extra as Intent)
                return
            }
            14 -> {
                (target as hz2).a(extra as TaskCompletionSource<Any?>, task)
                return
            }
            else -> {
                x10.a(target as PendingContinuation, extra as x10, task)
                return
            }
        }
    }

    override fun onInitializationCompleted(status: ApsInitializationStatus?) {
        Aps.b(target as ApsInitConfig, extra as ApsInitializationListener, status)
    }

    /**
     * Creates an app-open ad for the unit id in extra, stores it on the loader and sets the loader
     * as its listener before loading. The listener is therefore in place before loadAd runs.
     */
    override fun onInitializeSuccess() {
        val loader = target as com.google.ads.mediation.applovin.n_2
        val appOpenAd = MaxAppOpenAd(extra as String)
        loader.c = appOpenAd
        appOpenAd.setListener(loader)
        val loadedAd = loader.c
        if (loadedAd != null) {
            loadedAd.loadAd()
        }
    }

    override fun onUnityAdsTokenReady(token: String?) {
        UnityAdsMediationAdapter.a(target as UnityAdsMediationAdapter, extra as MaxSignalCollectionListener, token)
    }

    /**
     * The ApsAsyncUtil return runnable: target holds the app key and extra the context, and both
     * go to Aps.c, whose result is returned.
     */
    override fun run(): Any? {
        val appKey = target as String
        return Aps.c(extra as Context, appKey)
    }

    /**
     * Drops the key's pending entry once the task has finished and returns the same task, so the
     * chain continues with its original result or failure. The lock is the deduplicator object
     * itself, so the removal is exclusive only with code that also synchronizes on it. Removing a
     * key that is not in the map changes nothing.
     */
    override fun then(task: Task<Any?>): Any? {
        val deduplicator = target as RequestDeduplicator
        val key = extra as String
        synchronized(deduplicator) {
            (deduplicator.pending as androidx.collection.b_2<Any?, Any?>).remove(key)
            return task
        }
    }
}
