/*
 * Bundles seventeen numbered callback bodies and one fallback behind a single function type. The
 * constructor fixes a target object and a kind, and each call casts both the target and the
 * argument to the types that kind expects. Most kinds update a fragment, activity, view model or
 * ad helper and return Unit. Kind 5 returns a LiveData of apps, kind 6 returns a repository query
 * result, kind 7 returns a Boolean, and any kind above 16 formats a collection element. A target
 * or argument of the wrong type for the kind fails at the cast with ClassCastException.
 */
package util

import app.home.ui.SettingsListAdapter
import app.ads3.AdHelper
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.walkthrough.adapter.loadAdsFor
import clicks.MalwareItemClickHandler
import com.dravirio.home.AppInfo
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.ads.yahoo.appview.AppViewInterstitialActivity
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.shield.data.database.ShieldDatabase_Impl
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.data.models.Vulnerability
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.dravirio.home.shield.ui.fragments.FAQFragment
import com.dravirio.home.shield.ui.fragments.HideAppsFragment
import com.dravirio.home.shield.ui.fragments.loadLockscreenAds
import com.dravirio.home.shield.ui.fragments.LockscreenThemeFragment
import com.dravirio.home.shield.ui.fragments.MalwareListFragment
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenFragment
import com.dravirio.home.shield.ui.fragments.ShieldMainViewFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.SlowerRecyclerLayoutManager
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.NotificationPanelNewsfeedFragment
import app.dao.AppsQueryCallable
import app.adapter.FeedAdapter
import app.home.adfeed.AdFeedTouchListener
import feedlisteners.EndlessScrollListener
import feedlisteners.FeedScrollListener
import feedloader.FeedLoader
import ads.interstitial.AppShieldAction
import ads.interstitial.InterstitialAdController
import app.sorting.SortComparator
import lockscreen.PinState
import pin.PinResult
import app.ads.CachedAdState
import app.ads.AdPlacement2
import app.security.AppInfoLite
import app.security.MalwareAppListItem
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.analytics.AdType
import app.home.flows.HideAppsViewModel
import app.home.flows.HomeSecurityViewModel
import app.home.flows.PermissionsViewModel
import app.home.flows.toggleHiddenCoroutine

// Several single-argument callbacks in one class; kind selects which one runs.
public class CallbackDispatcher(target: Any?, kind: Int) : (Any?) -> Any? {
    /**
     * Chosen once at construction and never changed by invoke, so one instance always runs the
     * same branch.
     */
    val kind: Int = kind;
    /**
     * The object the chosen branch works on; its expected type differs per kind, and for the
     * fallback branch it is the collection being printed.
     */
    val target: Any? = target;

    /**
     * The returned value is only meaningful where a branch yields a query result, a Boolean or a
     * string; every other branch returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                (this.target as ArrayList<String>).add(value as String);
                return Unit;
            }
            1 -> {
                // The snapshot restores cached ad state into the helper's three holders: a list of
                // units, a set of ad ids and an impression map.
                val snapshot = value as CachedAdState;
                val records = this.target as AdHelper;
                // Only fill the records from the snapshot while they are still empty.
                if ((records.second as ArrayList<Any?>).isEmpty()) {
                    (records.second as ArrayList<Any?>).addAll(snapshot.units as List<Any?>);
                    (records.third as HashSet<Any?>).addAll(snapshot.adIds);
                }
                // The impression map is checked on its own. If the unit list already has 3 entries
                // it is left alone, but an empty map still receives every snapshot impression.
                val impressions = records.first as LinkedHashMap<Any?, Any?>;
                if (impressions.isEmpty()) {
                    impressions.putAll(snapshot.impressions as Map<Any?, Any?>);
                }
                return Unit;
            }
            2 -> {
                // Tags the event map before the ad load starts; a null placement gives an empty
                // EventSource instead of failing.
                val map = value as HashMap<String, String>;
                val activity = this.target as AppViewInterstitialActivity;
                map.set("EventSource", (activity.placement?.location ?: ""));
                map.set(("SearchSrc"), AdType.INTERSTITIAL_AD.value);
                map.set("DesignType", activity.designType.toString());
                // The load runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch { loadAdsFor(activity, map) };
                return Unit;
            }
            3 -> {
                val subscribed = value as Boolean;
                val fragment = this.target as ShieldWalkthroughFragment;
                // The flag is stored on the fragment and in preferences before the ad decision
                // below.
                fragment.isPremiumUser = subscribed;
                app.adapter3.DelegatingAdapter(fragment.preferenceManager).setPremiumSubscriber(subscribed);
                // Only non-subscribers get an interstitial, and at most one is created: a later
                // call with false keeps the existing controller.
                if (!subscribed && fragment.interstitialAd == null) {
                    fragment.interstitialAd = InterstitialAdController(fragment.requireActivity(), AdPlacement2.WALKTHROUGH);
                }
                return Unit;
            }
            4 -> {
                val app = value as App;
                val dialog = this.target as WalkthroughAppLockDialog;
                // The action object receives the outcome of the toggle and carries both the app
                // and the dialog.
                dialog.viewModel.toggleLock(
                    app,
                    AppShieldAction(1, app, dialog)
                );
                return Unit;
            }
            5 -> {
                // A null or blank query takes the unfiltered branch.
                val searchQuery = value as String?;
                val viewModel = this.target as HideAppsViewModel;
                // Room query on app_table, observed through the database's invalidation tracker.
                if (searchQuery != null && !searchQuery.isBlank()) {
                    val dao = viewModel.repository.appDao;
                    // The text is bound as the whole LIKE pattern and no % is added here, so any
                    // wildcards must already be in the query string.
                    val query = RoomSQLiteQuery.acquire("SELECT * FROM app_table WHERE name LIKE ? ORDER BY isHidden DESC, name ASC", 1);
                    query.bindString(1, searchQuery);
                    val database = dao.database as ShieldDatabase_Impl;
                    // Results list hidden apps first, then names in ascending order; the false
                    // argument means the query is not run inside a transaction.
                    return database.invalidationTracker.createLiveData(arrayOf("app_table"), false, AppsQueryCallable(dao, query, 6));
                } else {
                    Timber.a("returning all apps");
                    val dao = viewModel.repository.appDao;
                    // Same ordering as the search query but with nothing to bind, hence an
                    // argument count of 0.
                    val query = RoomSQLiteQuery.acquire("SELECT * FROM app_table ORDER BY isHidden DESC, name ASC", 0);
                    val database = dao.database as ShieldDatabase_Impl;
                    return database.invalidationTracker.createLiveData(arrayOf("app_table"), false, AppsQueryCallable(dao, query, 1));
                }
            }
            6 -> {
                val searchQuery = value as String?;
                val viewModel = this.target as PermissionsViewModel;
                // Ad state picks the repository call. With ads disabled the results are ordered by
                // name; otherwise they are the full list, or a search with locked apps first.
                val isAdDisabled = viewModel.adsManager.isAdDisabled();
                val repository = viewModel.repository;
                if (isAdDisabled) {
                    if (searchQuery == null || searchQuery.isBlank()) {
                        return repository.observeAppsByName();
                    } else {
                        return repository.searchAppsByName(searchQuery);
                    }
                } else {
                    if (searchQuery == null || searchQuery.isBlank()) {
                        return repository.observeAllApps();
                    } else {
                        return repository.searchAppsLockedFirst(searchQuery);
                    }
                }
            }
            7 -> {
                val info = value as AppInfoLite;
                val packageInfo = this.target as AppInfoLite;
                // Compares package names only, so two entries with different titles but the same
                // package count as equal.
                return info.packageName == packageInfo.packageName;
            }
            8 -> {
                val result = value as PinResult;
                val fragment = this.target as AppLockFragment;
                // A failed PIN lookup shows a short toast and stops without adding a lockscreen.
                if (result.error != null) {
                    Toast.makeText(fragment.context, "Can not get pin code info", Toast.LENGTH_SHORT).show();
                    return Unit;
                }
                val isPinCreated = result.value as Boolean?;
                // A null result also stops without showing anything.
                isPinCreated ?: return Unit;
                val placement = AdPlacement2.APP_LOCK_VIEW.location;
                val bundle = Bundle();
                bundle.putString("placement", placement);
                val fragment_this = ShieldLockscreenFragment();
                fragment_this.arguments = bundle;
                // The delete-master-password placement takes priority over the PIN state.
                // Otherwise an existing PIN asks the user to unlock, and a missing PIN asks them
                // to create one.
                val message = if (fragment.placement.equals("DELETE_MASTER_PASSWORD")) {
                    "Enter your PIN to delete master password"
                } else if (isPinCreated) {
                    "Unlock with pin code or fingerprint"
                } else {
                    "Create a PIN code to unlock your apps"
                };
                // Mode is 1 when a PIN exists and 0 when one must be created; it is written into
                // the config below.
                var s = 0;
                if (isPinCreated) {
                    s = 1;
                    // The login event reports the app-lock placement, while the setup event
                    // reports the fragment's own placement.
                    AnalyticsUtils.trackEventWithOptions("lockscreen_login_shown", placement, 12, null);
                } else {
                    AnalyticsUtils.trackEventWithOptions("lockscreen_setup_shown", fragment.placement, 12, null);
                }
                // A custom message and the dialog callback are set only when unlocking with an
                // existing PIN.
                if (isPinCreated) {
                    val customization = fragment.shieldPref.getMessage();
                    customization?.let {
                        fragment_this.message = customization
                    }
                    fragment_this.callback = fragment.dialogCallback
                }
                // Configures a four-digit PIN with a confirmation step, a header and a cancelable
                // screen.
                val pinConfig = PinState();
                pinConfig.showHeader = true;
                pinConfig.title = message;
                pinConfig.mode = s;
                pinConfig.pinLength = 4;
                pinConfig.requireConfirmation = true;
                pinConfig.confirmMessage = ("Confirm your 4-digit PIN code to protect your phone");
                pinConfig.cancelable = true;
                pinConfig.hint = null;
                pinConfig.footer = "";
                val customization = fragment.shieldPref.getBackgroundColor();
                fragment_this.config = pinConfig;
                fragment_this.backgroundColor = customization;
                fragment_this.listener = fragment.walkthroughCallback;
                val fragmentManager = fragment.childFragmentManager;
                val transaction = fragmentManager.beginTransaction();
                // Added under the lock fragment's tag in its own container. The state-loss commit
                // lets this run even after the host has saved its state.
                transaction.add(R.id.passcode_container, fragment_this, fragment.lockscreenFragmentTag);
                transaction.commitAllowingStateLoss();
                // If the new lockscreen reports itself hidden, its container is collapsed as well.
                if (fragment_this.isHidden) {
                    fragment.binding ?.let {
                        it.passcodeContainer ?.let {
                            it.setVisibility(View.GONE)
                        }
                    }
                }
                return Unit;
            }
            9 -> {
                val isPremium = value as Boolean;
                val fragment = this.target as FAQFragment;
                // The subscribe question and its divider are shown only to premium users and set
                // to GONE otherwise. The binding must be present, or this throws.
                fragment.binding!!.let {
                    var visibility = View.VISIBLE;
                    if (!isPremium) {
                        visibility = View.GONE;
                    }
                    it.shieldFaqSubscribeQ.setVisibility(visibility);
                };
                fragment.binding!!.let {
                    var visibility = View.VISIBLE;
                    if (!isPremium) {
                        visibility = View.GONE;
                    }
                    it.unsubDivider.setVisibility(visibility);
                };
                return Unit;
            }
            10 -> {
                val app = value as App;
                val fragment = this.target as HideAppsFragment;
                // The toggle runs in the view model scope, so it continues if the fragment's view
                // goes away and stops when the view model is cleared.
                val viewModel = fragment.viewModel;
                val viewModelScope = viewModel.viewModelScope;
                // The action object receives the result of hiding or unhiding this app.
                val callback = AppShieldAction(2, app, fragment);
                viewModelScope.launch { toggleHiddenCoroutine(app, viewModel, callback) };
                return Unit;
            }
            11 -> {
                val usageMap = value as HashMap<String, String>;
                // Same tagging as the interstitial branch, but with a fixed placement and a
                // different ad type.
                usageMap.set("EventSource", AdPlacement2.SHIELD_THEME_VIEW.location);
                usageMap.set("SearchSrc", AdType.EMAIL_AD.value);
                val fragment = this.target as LockscreenThemeFragment;
                fragment.lifecycleScope.launch { loadLockscreenAds(fragment, usageMap) };
                return Unit;
            }
            12 -> {
                val fragment = this.target as MalwareListFragment;
                val threats = value as List<Vulnerability>;
                // Any failure while building the list, such as a missing binding or activity list,
                // is logged and leaves the recycler's adapter unchanged.
                try {
                    val app = fragment.requireActivity().application as LauncherApp;
                    val activeApps = app.activityList;
                    val b = requireNotNull(fragment.binding);
                    val description: String;
                    // An empty threat list shows a fixed message. Otherwise the header shows the
                    // view model's two counts; for example, counts of 2 and 5 give Malware: 2 |
                    // Risks: 5.
                    if (threats.isEmpty()) {
                        description = "No Malware or Virus Found";
                        b.tvRisksCount.text = description;
                    } else {
                        val counts = (fragment.viewModel.value as HomeSecurityViewModel).countThreats();
                        description = "Malware: ${counts.first} | Risks: ${counts.second}";
                        b.tvRisksCount.text = description;
                    }

                    // A set of threatened package names turns each per-app check below into a hash
                    // lookup.
                    val installedPackages = threats
                        .map { it.packageName }
                        .toSet();

                    // Every launcher app is listed, not only threatened ones. Apps without a
                    // component or package name are dropped, and a missing title becomes Unknown
                    // App.
                    val items = activeApps!!
                        .mapNotNull { item -> val info = item as AppInfo;
                            val component = info.componentName ?: return@mapNotNull null;
                            val componentName = component.packageName ?: return@mapNotNull null;
                            MalwareAppListItem(
                                name = info.title?.toString() ?: "Unknown App",
                                malware = installedPackages.contains(componentName),
                                icon = info.icon,
                                packageName = componentName
                            )
                        }

                    // sortedWith is stable, so the second comparator sets the main order and the
                    // first only breaks its ties.
                    val list = items
                        .sortedWith(SortComparator(15))
                        .sortedWith(SortComparator(16))

                    // Each call replaces the adapter with a new one over the rebuilt list.
                    requireNotNull(fragment.binding).rvAppList.adapter = SettingsListAdapter(list, 1, MalwareItemClickHandler(fragment));
                } catch (e: Exception) {
                    Timber.j(e, "MalwareListFragment: adapter bind failed");
                }

                return Unit;
            }
            13 -> {
                val subscribed = value as Boolean;
                val fragment = this.target as ShieldLockscreenDialogFragment;
                fragment.passwordState.setPremiumSubscriber(subscribed);
                return Unit;
            }
            14 -> {
                val isDialogShown = value as Boolean;
                val fragment = this.target as ShieldMainViewFragment;
                // The fragment flag mirrors the value. When it is true the purchase button's
                // parent frame is set to GONE; otherwise it is set to 0, which is View.VISIBLE.
                fragment.initialized = isDialogShown;
                fragment.binding ?.let {
                    var isGone = View.GONE;
                    // The button and its word share a frame, which is what shows or hides.
                    (it.shieldMainIapBtn?.parent as View?)?.setVisibility(if (isDialogShown) isGone else 0);
                };
                return Unit;
            }
            15 -> {
                val subscribed = value as Boolean;
                val fragment = this.target as AdFeedFragment;
                val mainPrefs = fragment.mainPref;
                // The subscription is saved and copied to the fragment before the early return, so
                // later calls still update it.
                mainPrefs.setPremiumSubscriber(subscribed);
                fragment.interstitialLoaded = subscribed;
                // pendingFlag is set at the end, so the recycler setup below runs only once; later
                // calls stop here until the flag is cleared.
                if (fragment.pendingFlag) {
                    return Unit;
                }
                fragment.requireContext();
                val layoutManager = SlowerRecyclerLayoutManager(1);
                // Prefetch, item animations and the view cache are turned off and the pool is
                // emptied, so rows are rebound rather than served from caches.
                layoutManager.setItemPrefetchEnabled(false);
                fragment.binding ?.let {
                    val recycler = it.recyclerView;
                    recycler.setHasFixedSize(false);
                    recycler.setItemAnimator(null);
                    recycler.setItemViewCacheSize(0);
                    recycler.getRecycledViewPool().clear();
                    it.swipeRefresh.setOnRefreshListener(fragment);
                    recycler.setLayoutManager(layoutManager);
                    // Views of these three view types are never kept in the shared pool.
                    recycler.getRecycledViewPool().setMaxRecycledViews(3, 0);
                    recycler.getRecycledViewPool().setMaxRecycledViews(17, 0);
                    recycler.getRecycledViewPool().setMaxRecycledViews(18, 0);
                    recycler.addOnScrollListener(FeedScrollListener(fragment, 2));
                    recycler.addOnItemTouchListener(AdFeedTouchListener(fragment));
                    recycler.setOnTouchListener(adfeed.AdFeedTouchListener(fragment, 1));
                    // The endless listener is kept on the fragment as well as attached to the
                    // recycler.
                    val scrollListener = EndlessScrollListener(layoutManager, fragment, 0);
                    fragment.endlessScrollListener = scrollListener;
                    recycler.addOnScrollListener(scrollListener);
                    recycler.addOnScrollListener(
                        FeedScrollListener(it, 3)
                    );
                    val participants = fragment.feedItems;
                    // Opened from the home search button: the adapter gets the context as an Activity.
                    val view = if (fragment.requireActivity() is SearchActivity && (fragment.requireActivity() as SearchActivity).openSource == "home_btn_search") {
                        fragment.context?.let { ctx ->
                            FeedAdapter(
                                ctx as Activity,
                                participants,
                                fragment.openSource,
                                fragment
                            )
                        }
                    } else {
                        fragment.context?.let { ctx ->
                            FeedAdapter(
                                ctx,
                                participants,
                                fragment.openSource,
                                fragment
                            )
                        }
                    };
                    // When the fragment has no context the adapter is null, and null is then set
                    // on the recycler too.
                    fragment.feedLoader = view;
                    recycler.setAdapter(view);
                    // The new loader shares its item list with the adapter and picks up the
                    // interstitial flag set above.
                    val feedAdapter = FeedLoader(
                        fragment.openSource,
                        participants,
                        fragment,
                        fragment.topic,
                        fragment.interstitialLoaded
                    );
                    fragment.feedAdapter = feedAdapter;
                    feedAdapter.started = true;
                    // A cancelled job cannot start new children, so it is replaced before the
                    // loader runs again.
                    if (feedAdapter.job.isCancelled) {
                        feedAdapter.job = kotlinx.coroutines.Job();
                    }
                };
                fragment.pendingFlag = true;
                return Unit;
            }
            16 -> {
                val hasInterstitial = value as Boolean;
                val fragment = this.target as NotificationPanelNewsfeedFragment;
                // Stored before the feed is built, because the loader below reads it.
                fragment.interstitialDisabled = hasInterstitial;
                // The search header is created and added only once per fragment.
                if (fragment.searchFragment == null) {
                    val placement = AdPlacement2.NOTIFICATION_PANEL;
                    val location = placement.location;
                    val searchFragment = NewSearchFragment();
                    val bundle = Bundle();
                    bundle.putString("placement", location);
                    searchFragment.arguments = bundle;
                    fragment.searchFragment = searchFragment;
                    val fm = fragment.childFragmentManager;
                    val transaction = fm.beginTransaction();
                    transaction.add(R.id.search_container_notif_panel, searchFragment, null);
                    transaction.commitAllowingStateLoss();
                }
                // Nothing below runs without a context; with one, the binding must exist or the !!
                // throws.
                fragment.context?.let { ctx ->
                    fragment.binding!!.swipeRefreshLayout.setOnRefreshListener(fragment);
                    val r = SlowerRecyclerLayoutManager(1);
                    r.setItemPrefetchEnabled(false);
                    fragment.binding!!.recyclerView.getRecycledViewPool().clear();
                    val items = fragment.items;
                    fragment.adLoader = FeedAdapter(
                        ctx,
                        items,
                        AdPlacement2.NOTIFICATION_PANEL,
                        fragment
                    );
                    val binding = fragment.binding!!;
                    val adapter = fragment.adLoader;
                    binding.recyclerView.setAdapter(adapter);
                    val recycler = binding.recyclerView;
                    val manager = r;
                    recycler.setLayoutManager(manager);
                    recycler.setItemAnimator(null);
                    recycler.setItemViewCacheSize(0);
                    recycler.getRecycledViewPool().clear();
                    // The previous endless listener is removed first, so repeated calls keep a
                    // single listener instead of stacking them.
                    fragment.endlessScrollListener?.let { recycler.removeOnScrollListener(it) };
                    val scrollListener = EndlessScrollListener(r, fragment, 1);
                    fragment.endlessScrollListener = scrollListener;
                    recycler.addOnScrollListener(scrollListener);
                    recycler.getRecycledViewPool().setMaxRecycledViews(3, 0);
                    recycler.getRecycledViewPool().setMaxRecycledViews(17, 0);
                    recycler.getRecycledViewPool().setMaxRecycledViews(18, 0);
                    // No topic is passed for this panel.
                    val feedAdapter = FeedLoader(
                        AdPlacement2.NOTIFICATION_PANEL,
                        items,
                        fragment,
                        null,
                        fragment.interstitialDisabled
                    );
                    fragment.feedAdapter = feedAdapter;
                    feedAdapter.started = true;
                    if (feedAdapter.job.isCancelled) {
                        feedAdapter.job = kotlinx.coroutines.Job();
                    }
                };
                return Unit;
            }
            else -> {
                // Formats one element when a collection prints itself.
                return if (value === this.target) "(this Collection)" else value.toString();
            }
        };
    }
}
