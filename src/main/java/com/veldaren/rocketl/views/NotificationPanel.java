/*
 * Drives a pull-down panel in the launcher activity that pairs a search bar with a scrolling feed.
 * The constructor only looks up views and attaches drawer listeners; the search bar, feed and
 * interstitial are rebuilt each time the drawer opens, and closing restores the hotseat, handle
 * and status bar. Typed, picked or spoken text goes through processQuery: URLs open
 * BrowserActivity directly, and other text becomes a search URL built asynchronously, is stored in
 * history on a background thread, then opened via search. AdFeedPresenter gets the shared items
 * list and reports feed changes back through the notify callbacks, which refresh FeedAdapter
 * positions.
 */
package com.veldaren.rocketl.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applock.launcher.R;
import com.veldaren.rocketl.Hotseat;
import com.veldaren.rocketl.MainLauncher;
import com.veldaren.rocketl.ads.BuzzWordAd;
import com.veldaren.rocketl.ads.FeaturedContent;
import com.veldaren.rocketl.ads.Placement;
import com.veldaren.rocketl.ads.yahoo.appview.NativeInterstitialManager;
import com.veldaren.rocketl.browser.BrowserActivity;
import com.veldaren.rocketl.customcontent.ui.adapters.FeedAdapter;
import com.veldaren.rocketl.prefs.SharedPreferenceManager;
import com.veldaren.rocketl.search.HistoryDatabase;
import com.veldaren.rocketl.search.HistoryItem;
import com.veldaren.rocketl.search.SearchAdapter;
import com.veldaren.rocketl.search.SearchUtils;
import com.veldaren.rocketl.util.SearchSTT;
import com.veldaren.rocketl.util.Utils;
import com.veldaren.rocketl.util.ViewUtilsKt;
import com.veldaren.rocketl.views.adfeed.interfaces.FeedItem;
import com.veldaren.rocketl.views.adfeed.models.AppItem;
import com.veldaren.rocketl.views.adfeed.presenters.AdFeedPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Serves as the pull-to-refresh listener, the presenter's event sink and the feed adapter's
 * featured-content listener, so all three report back into this one object.
 */
public class NotificationPanel implements SwipeRefreshLayout.OnRefreshListener, AdFeedPresenter.AdFeedPresenterEvent, FeedAdapter.OnFeaturedContentListener {

    /**
     * Assigned in initViews and stays null if the layout lacks the drawer view; isDrawerOpen and
     * onActivityResult call it without a null check.
     */
    public RMSlidingDrawer slidingDrawer;

    private AutoCompleteTextView editText;
    private MainLauncher mainLauncher;
    private Hotseat hotseat;
    private Button button;
    private ImageButton micButton;
    private SearchSTT searchSTT;
    private FeedAdapter newsFeedAdapter;
    /**
     * Handed to both FeedAdapter and AdFeedPresenter when the feed is built; the presenter
     * callbacks replace this reference with the list they report.
     */
    private List<FeedItem> items = new ArrayList<>();
    /**
     * 0 until the first open, then 1 when the drawer was swiped open or 2 when it was opened
     * another way; only read for logging in onFeaturedContentClick.
     */
    private int openFromTag = 0;
    private SearchAdapter mSearchAdapter;
    private HistoryDatabase mHistoryDatabase;
    private ImageView imageViewHandle;
    private Window window;
    public AdFeedPresenter adFeedPresenter;
    /**
     * Set from outside this class before the drawer opens, read by the open listener to pick the
     * tracking event, and reset to false on close.
     */
    public boolean swipedOpen = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Kept so a rebuilt feed can remove the previous listener first; otherwise every reopen would
     * add another listener and onLoadMore would fire once per stacked listener.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private InputMethodManager imm;
    /**
     * The mic button alternates between these two: offListener starts recognition and installs
     * onListener, onListener stops it and installs offListener again.
     */
    private View.OnClickListener onListener;
    private View.OnClickListener offListener;

    /**
     * The context must be a MainLauncher, or the cast throws ClassCastException; the panel views
     * must already be in its layout because init looks them up straight away.
     */
    public NotificationPanel(Context c) {
        mainLauncher = (MainLauncher) c;

        init();

    }

    @Override
    public void notifyAdapterOfChange(int adapterPos, @NonNull List<FeedItem> feedItems) {
        // The list is swapped before notifying so the adapter rebinds against the presenter's
        // current data.
        items = feedItems;
        newsFeedAdapter.notifyItemChanged(adapterPos);
    }

    @Override
    public void notifyAdapterOfNewItem(boolean isAd, int adapterPos, @NonNull List<FeedItem> feedItems) {
        items = feedItems;
        newsFeedAdapter.notifyItemInserted(adapterPos);
    }

    @Override
    public void notifyAdapterOfRangeInserted(int adapterPos, int adapterIndex, @NonNull List<FeedItem> feedItems) {
        items = feedItems;
        // The count is the end index minus the start; for example adapterPos 5 and adapterIndex 8
        // insert 3 items at positions 5, 6 and 7.
        newsFeedAdapter.notifyItemRangeInserted(adapterPos, adapterIndex - adapterPos);
    }

    @Override
    public void notifyAdapterOfRemovedItem(int index, @NonNull List<FeedItem> feedItems) {
        newsFeedAdapter.notifyItemRemoved(index);
    }

    @Override
    public void notifyDataChanges() {
        // The recycled pool is cleared before a full rebind so old holders are not reused; any
        // exception, such as calling this before the drawer first built the feed and recyclerView
        // or the adapter is still null, is swallowed.
        try {
            recyclerView.getRecycledViewPool().clear();
            newsFeedAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onRefresh() {
        // Order matters: the feed is emptied, marked as shown, reloaded, and the endless-scroll
        // counter reset so paging starts over; the spinner is stopped at once rather than when new
        // content arrives.
        adFeedPresenter.clearAllFeed();
        adFeedPresenter.setOnPanelSlide(true);
        adFeedPresenter.refreshAllContent();
        endlessRecyclerOnScrollListener.reset();
        swipeRefreshLayout.setRefreshing(false);
    }

    public boolean isDrawerOpen() {
        return slidingDrawer.isOpened();
    }

    /**
     * Returns true when the result was consumed. Only request code 122 is handled, and only while
     * the drawer is open; an empty result list returns early without resetting the mic button,
     * otherwise the button goes back to its idle state whatever the result code.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (slidingDrawer.isOpened()) {
            // speech recognition result
            if (requestCode == 122) {
                if (resultCode == Activity.RESULT_OK && data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
                    ArrayList<String> x = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    if (x.isEmpty()) {
                        return true;
                    }

                    // The first entry of the recognizer's result list is used as the query.
                    editText.setText(x.get(0));
                    processQuery("voice");
                    searchSTT.stop();
                }
                micButton.setOnClickListener(offListener);
                micButton.setAlpha(1);
                micButton.getDrawable().setTint(ContextCompat.getColor(mainLauncher, R.color.primary));
                return true;
            }
        }
        return false;
    }

    /**
     * The history write runs on a new thread so database work stays off the UI thread; the
     * database is fetched lazily, and nothing is written when intentData is null.
     */
    private void addItemToHistory(final String query, final String intentData) {
        Runnable runnable = () -> {
            try {
                if (mHistoryDatabase == null) {
                    mHistoryDatabase = HistoryDatabase.getInstance(mainLauncher);
                }
                mHistoryDatabase.visitHistoryItem(intentData, query);
            } catch (IllegalStateException e) {
                // Failures are only logged, so a failed history write never reaches the caller.
                Timber.e("IllegalStateException in updateHistory");
            } catch (NullPointerException e) {
                Timber.e("NullPointerException in updateHistory");
            } catch (SQLiteException e) {
                Timber.e("SQLiteException in updateHistory");
            }
        };
        if (intentData != null) {
            new Thread(runnable).start();
        }
    }

    private void init() {
        Timber.d("init");

        // Window and input manager are cached here because the drawer listeners use them on every
        // open and close.
        window = mainLauncher.getWindow();
        imm = (InputMethodManager) mainLauncher.getSystemService(Context.INPUT_METHOD_SERVICE);

        initViews();
    }

    /**
     * If either the drawer or its handle is missing, no listeners are attached and every other
     * view field stays null, so the panel never opens its content.
     */
    private void initViews() {
        slidingDrawer = (RMSlidingDrawer) mainLauncher.findViewById(R.id.slidingDrawer_notif_panel);
        imageViewHandle = (ImageView) mainLauncher.findViewById(R.id.imageView_handle);

        if (slidingDrawer != null && imageViewHandle != null) {
            ImageView imageViewBack = (ImageView) mainLauncher.findViewById(R.id.imageView_notif_panel_back);
            FrameLayout frameLayoutUp = (FrameLayout) mainLauncher.findViewById(R.id.frameLayout_notif_panel_up);
            ImageView imageViewUp = (ImageView) mainLauncher.findViewById(R.id.imageView_notif_panel_up);
            recyclerView = (RecyclerView) mainLauncher.findViewById(R.id.recyclerView_notif_panel);
            swipeRefreshLayout = (SwipeRefreshLayout) mainLauncher.findViewById(R.id.swipeRefreshLayout_notif_panel);
            editText = (AutoCompleteTextView) mainLauncher.findViewById(R.id.editText_notif_panel);
            button = (Button) mainLauncher.findViewById(R.id.button_notif_panel_search);
            micButton = (ImageButton) mainLauncher.findViewById(R.id.button_mic_notif_panel);
            hotseat = (Hotseat) mainLauncher.findViewById(R.id.hotseat);


            // Runs on every open, so a new SearchSTT, FeedAdapter and AdFeedPresenter replace the
            // previous ones each time the drawer is shown.
            slidingDrawer.setOnDrawerOpenListener(() -> {
                initSearchBar();
                initNewsFeed();
                initInterstitial();

                imageViewHandle.setVisibility(View.GONE);
                hotseat.setVisibility(View.GONE);
                // Clearing translucency and enabling system bar backgrounds lets setStatusBarColor
                // take effect and paint the status bar opaque while the panel is open.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(mainLauncher, R.color.primaryDark));

                // initNewsFeed has just run, so the presenter is only null here when the refresh
                // layout or recycler view could not be found.
                if (adFeedPresenter != null) {
                    adFeedPresenter.onAdFeedViewShown();
                }

                if (swipedOpen) {
                    Timber.i("CUSTOM NOTIFICATION PANEL SWIPED OPEN");
                    openFromTag = 1;
                    Utils.trackEvent("custom_notification_panel_swipe");
                } else {
                    Timber.i("CUSTOM NOTIFICATION PANEL CLICKED OPEN");
                    openFromTag = 2;
                    Utils.trackEvent("custom_notification_panel_click");
                }

                adFeedPresenter.setOnPanelSlide(true);
            });

            // Closing hides the keyboard before restoring the launcher chrome, so the input method
            // does not stay up over the home screen.
            slidingDrawer.setOnDrawerCloseListener(() -> {
                editText.clearFocus();
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                hotseat.setVisibility(View.VISIBLE);
                imageViewHandle.setVisibility(View.VISIBLE);
                window.setStatusBarColor(ContextCompat.getColor(mainLauncher, android.R.color.transparent));
                if (adFeedPresenter != null) {
                    adFeedPresenter.onAdFeedViewHidden();
                }

                // Reset so a later open not started by a swipe is tracked as a click.
                swipedOpen = false;
                Timber.i("CUSTOM NOTIFICATION PANEL CLOSED");
            });

            // Both the back icon and the up area close the drawer the same way; the close listener
            // then finishes restoring the hotseat and status bar.
            imageViewBack.setOnClickListener(v -> {
                slidingDrawer.animateClose();
                hotseat.setVisibility(View.VISIBLE);

                Timber.i("CUSTOM NOTIFICATION PANEL CLOSED");
            });

            frameLayoutUp.setOnClickListener(v -> {
                slidingDrawer.animateClose();
                hotseat.setVisibility(View.VISIBLE);

                Timber.i("CUSTOM NOTIFICATION PANEL CLOSED");
            });
        }

    }

    private void initInterstitial() {
        // The manager is not stored; constructing it is the only effect here.
        new NativeInterstitialManager(mainLauncher, Placement.NOTIFICATION_PANEL);
    }

    @Override
    public void onFeaturedContentShown(FeaturedContent featuredContent) {
        adFeedPresenter.onFeaturedContentShown(featuredContent);
    }

    @Override
    public void onFeaturedContentClick() {
        Timber.i("onFeaturedContentClick()");
        if (openFromTag == 1) {
            Timber.i("onFeaturedContentClick() swipe down");
        } else if (openFromTag == 2) {
            Timber.i("onFeaturedContentClick() menu click");
        }
    }

    /**
     * Does nothing unless both the refresh layout and the recycler view were found.
     */
    private void initNewsFeed() {
        if (swipeRefreshLayout != null && recyclerView != null) {
            swipeRefreshLayout.setOnRefreshListener(this);

            // A fresh layout manager is required because the endless-scroll listener below reads
            // positions from this instance.
            linearLayoutManager = new SlowerRecyclerLayoutManager(mainLauncher, LinearLayoutManager.VERTICAL, false);
            //clear recycled view pool
            recyclerView.getRecycledViewPool().clear();

            // The premium flag is read from shared preferences on each build, so a change shows up
            // at the next open.
            newsFeedAdapter = new FeedAdapter(mainLauncher, items, Placement.NOTIFICATION_PANEL, this, new SharedPreferenceManager(mainLauncher.getBaseContext()).isPremium());
            recyclerView.setAdapter(newsFeedAdapter);

            recyclerView.setLayoutManager(linearLayoutManager);

            if (endlessRecyclerOnScrollListener != null) {
                recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
            }
            // The page number is ignored; the presenter decides what the next load fetches.
            endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    adFeedPresenter.onLoadMore();
                }
            };

            recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

            // A pool size of 0 for view types 3 and 1 means holders of those types are never
            // reused and are inflated anew each time.
            recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);

            // Created after the adapter is set, so its callbacks find newsFeedAdapter already
            // assigned.
            adFeedPresenter = new AdFeedPresenter(Placement.NOTIFICATION_PANEL, items, this, null);
        }
    }

    private void initSearchBar() {
        // Skipped entirely if any of the three views is missing, leaving searchSTT and the mic
        // listeners unset.
        if (button != null && editText != null && micButton != null) {
            ViewUtilsKt.setTextSizeInDp(button, 16f);
            ViewUtilsKt.setTextSizeInDp(editText, 20f);

            searchSTT = new SearchSTT(mainLauncher);

            button.setOnClickListener(view -> processQuery());

            editText.setOnEditorActionListener((v, actionId, event) -> {
                // Only the IME search action with non-empty text runs a query; returning true
                // consumes every editor action, so the keyboard key never falls through to default
                // handling.
                if (!TextUtils.isEmpty(editText.getText().toString()) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    micButton.setVisibility(View.VISIBLE);
                    processQuery();
                }

                return true;
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = editText.getText().toString();
                    // The search button and the mic swap places: typing "a" shows the button and
                    // hides the mic, clearing the text does the reverse.
                    int visibility = (text.length() > 0) ? View.VISIBLE : View.GONE;

                    // The label becomes the go action when the whole text matches a web URL,
                    // otherwise the search label.
                    button.setText(isUrl(text) ? R.string.action_go : R.string.abandoned_search);
                    button.setVisibility(visibility);

                    int buttonVisibility = (text.length() > 0) ? View.GONE : View.VISIBLE;
                    micButton.setVisibility(buttonVisibility);

                }
            });

            initializeSearchSuggestions(editText);

            offListener = view -> startSearch(micButton);
            onListener = view -> {
                searchSTT.stop();
                micButton.setOnClickListener(offListener);
                micButton.setAlpha(1);
                micButton.getDrawable().setTint(ContextCompat.getColor(mainLauncher, R.color.primary));
            };
            // The mic starts in its idle state, where a tap begins listening.
            micButton.setOnClickListener(offListener);

            searchSTT.setResultListener(new SearchSTT.OnSSTResultListener() {
                @Override
                public void onSuccess(String query) {
                    // Same reset and query path as the activity-result route, with the recognized
                    // text tagged as a voice search.
                    micButton.setOnClickListener(offListener);
                    micButton.setAlpha(1);
                    micButton.getDrawable().setTint(ContextCompat.getColor(mainLauncher, R.color.primary));
                    editText.setText(query);
                    processQuery("voice");
                    searchSTT.stop();
                }

                @Override
                public void onFailure() {
                    searchSTT.stop();
                    micButton.setAlpha(1);
                    micButton.setOnClickListener(offListener);
                    micButton.getDrawable().setTint(ContextCompat.getColor(mainLauncher, R.color.primary));
                }

                @Override
                public void onVolumeChanged(double v) {
                    // The volume is scaled to alpha by dividing by 100; a level of 50 gives alpha
                    // 0.5.
                    micButton.setAlpha((float) (v / 100));
                }
            });
        }
    }

    private void initializeSearchSuggestions(AutoCompleteTextView searchBar) {
        // A threshold of 1 shows suggestions after the first typed character, in a dropdown
        // anchored under the search bar container.
        searchBar.setThreshold(1);
        searchBar.setDropDownAnchor(R.id.quickSearchbar_notif_panel);

        setTextChangeListener(searchBar);
        setDropDownItemClickListener(searchBar);

        searchBar.setSelectAllOnFocus(true);
        mSearchAdapter = new SearchAdapter(mainLauncher);
        mSearchAdapter.setOpenSource("qsb_suggestion");
        searchBar.setAdapter(mSearchAdapter);
    }

    /**
     * matches() requires the whole string to be a URL: "example.com" passes, "example.com news"
     * fails and is treated as a search.
     */
    private boolean isUrl(String url) {
        Pattern pat = Patterns.WEB_URL;
        Matcher match = pat.matcher(url);
        return match.matches();
    }

    private void processQuery() {
        processQuery("quick_search_bar");
    }

    private void processQuery(String search_location) {
        String query = editText.getText().toString();

        // The field is cleared before launching the browser so the text is gone when the panel is
        // shown again.
        if (isUrl(query)) {
            editText.setText("");
            Intent intent = new Intent(mainLauncher.getApplicationContext(), BrowserActivity.class);
            intent.setAction("com.applock.launcher.action.BROWSER");

            if (query.startsWith("http://") || query.startsWith("https://")) {
                intent.setData(Uri.parse(query));
            } else {
                intent.setData(Uri.parse("https://" + query));
            }

            intent.putExtra("location", search_location);
            intent.putExtra("source", "custom_notification_panel");
            mainLauncher.startActivity(intent);
        } else {
            String sourceTag = "custom_notification_panel";
            searchQuery(query, sourceTag, search_location);
        }
    }

    /**
     * The ACTION_VIEW intent built here has no package set, so getPackage() returns null and the
     * branch always replaces it with a BrowserActivity intent carrying the source and location
     * extras.
     */
    private void search(Uri uri, String sourceTag, String searchLocation) {
        Timber.i("SEARCH TRIGGERED");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);

        if (intent.getPackage() == null) {
            intent = new Intent(mainLauncher, BrowserActivity.class);
            // NEW_TASK with CLEAR_TASK starts the browser in a fresh task, dropping any earlier
            // browser screens in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            if (sourceTag != null) {
                intent.putExtra("source", sourceTag);
            }

            intent.putExtra("location", searchLocation);
            intent.setData(uri);
        }

        mainLauncher.startActivity(intent);
        editText.setText("");
        editText.clearFocus();
    }

    /**
     * Dispatches on the suggestion type: history entries re-run a search or open their URL,
     * buzz-word ads open their click URL, and app items launch their intent.
     */
    private void setDropDownItemClickListener(final AutoCompleteTextView searchBar) {
        searchBar.setOnItemClickListener((parent, view, position, id) -> {
            Object item = mSearchAdapter.getItem(position);
            if (item instanceof HistoryItem) {
                HistoryItem historyItem = (HistoryItem) item;
                try {
                    String url = historyItem.getUrl();
                    // History entries whose URL starts with "Search for" are replayed as a new
                    // search of their title instead of being opened as a link.
                    if (url.startsWith("Search for")) {
                        String sourceTag = "history_item_" + historyItem.getTitle();
                        String searchLocation = "notif_panel_qsb_suggestion";
                        String query = historyItem.getTitle();
                        searchQuery(query, sourceTag, searchLocation);
                    } else {
                        Uri uri = Uri.parse(url);
                        String sourceTag = "history_item_url";
                        String searchLocation = "notif_panel_qsb_suggestion";
                        search(uri, sourceTag, searchLocation);
                    }
                    InputMethodManager imm = (InputMethodManager) mainLauncher.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    Timber.e("NullPointerException on item click");
                }

            } else if (item instanceof BuzzWordAd) {
                BuzzWordAd buzz = (BuzzWordAd) item;
                // An ad with an empty click URL does nothing, and the field keeps its text.
                if (!TextUtils.isEmpty(buzz.clickUrl)) {
                    searchBar.setText("");
                    Utils.trackEvent("buzz_word_click", "notif_panel_qsb_suggestion");
                    Intent searchIntent = new Intent(Intent.ACTION_VIEW);
                    // The click URL gets an eventsource parameter naming this suggestion list
                    // before being opened.
                    searchIntent.setData(Uri.parse(buzz.clickUrl).buildUpon().appendQueryParameter("eventsource", "notif_panel_qsb_suggestion").build());
                    mainLauncher.startActivity(searchIntent);
                }
            } else if (item instanceof AppItem) {
                AppItem app = (AppItem) item;

                HashMap<String, String> map = new HashMap<>();
                map.put("suggested_app", app.getAppName());
                Utils.trackEvent("app_suggested_opened", "notif_panel_qsb", map, false);
                // Sponsored apps record a second event on top of the general opened event, with
                // the same app-name map.
                if (app.getSponsored()) {
                    Utils.trackEvent("app_sponsored_tapped", "notif_panel_qsb", map, false);
                }
                if (app.getIntent() != null) {
                    mainLauncher.startActivity(app.getIntent());
                }
                editText.setText("");
            }
        });
    }

    private void setTextChangeListener(final AutoCompleteTextView searchBar) {
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentQuery = searchBar.getText().toString();
                // Once the field is empty, the adapter is told to count buzz-word impressions
                // again for the next round of suggestions.
                if (currentQuery.isEmpty()) {
                    mSearchAdapter.setShouldCallBuzzImpressions(true);
                }
            }
        });
    }


    /**
     * The search URL arrives through a callback; parsing and optional tracking run on the io
     * scheduler, then the history write and launch run on the main thread. Any error is dropped,
     * so a failed lookup leaves the query in the field and opens nothing.
     */
    private void searchQuery(final String query, final String sourceTag, final String searchLocation) {
        SearchUtils.getSearchUrl(mainLauncher, query, searchLocation, url -> {
            Observable.fromCallable(() -> {
                // Tracking is recorded only for URLs containing that host string.
                if (url.contains("google.com"))
                    Utils.trackSearch(query, searchLocation, sourceTag);
                return Uri.parse(url);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uri -> {
                        addItemToHistory(query, uri.toString());
                        search(uri, sourceTag, searchLocation);
                    }, e -> {
                        // ignore
                    });
        });
    }

    /**
     * The red tint marks the listening state until a result, a failure or another tap restores the
     * primary color.
     */
    private void startSearch(ImageButton bt) {
        searchSTT.start();
        bt.setOnClickListener(onListener);
        bt.getDrawable().setTint(Color.RED);
    }

    /**
     * Releases the adapter's resources and drops the launcher and speech references held by this
     * panel.
     */
    public void onDestroy() {
        if (newsFeedAdapter != null) {
            newsFeedAdapter.onDestroy();
        }
        mainLauncher = null;
        searchSTT = null;
    }
}
