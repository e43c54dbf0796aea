/*
 * A FrameLayout that forces zero padding and hosts a fragment which builds the quick search bar.
 * The fragment inflates the bar, wires its text field, search button, suggestion dropdown and mic
 * button, and can rebuild them in place through reloadWidget. Typed searches go to
 * BrowserActivity, and voice results go to SearchActivity. onActivityResult handles two flows:
 * widget configuration (request 1) and speech recognition (request 122). A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy. The pending widget id is a static field
 * that survives recreation through the saved state.
 */
package com.dravirio.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import app.search.HistoryStore;
import app.search.MultiTypeHolder;
import app.search.SearchSuggestionAdapter;

import com.dravirio.home.browser.BrowserActivity;
import com.dravirio.home.search.SearchActivity;

import java.util.ArrayList;

import timber.log.Timber;

public class QsbContainerView extends FrameLayout {
	public QsbContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public QsbContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void setPadding(int left, int top, int right, int bottom) {
		// The arguments are discarded, so padding from layout attributes or callers never takes
		// effect.
		super.setPadding(0, 0, 0, 0);
	}

	public static class QsbFragment extends Fragment {
		/**
		 * This is shared by every fragment instance, and -1 means no widget id is pending. It is
		 * written to and read back from the saved state.
		 */
		public static int appWidgetId = -1;
		public final QsbBroadcastReceiver receiver = new QsbBroadcastReceiver(this);
		public AutoCompleteTextView searchField;
		public Button searchButton;
		public ImageButton micButton;
		public HistoryStore dropDownHelper;
		public FrameLayout container;
		public SearchSuggestionAdapter suggestionsAdapter;
		public MultiTypeHolder suggestionsController;
		public MicClickListener micClickListener;
		public StateListener stateListener;

		/**
		 * Static, so the fragment must still have an activity and a non-null searchField when this
		 * is called.
		 */
		public static void launchSearch(QsbFragment fragment, Uri uri, String queryValue) {
			Timber.a("SEARCH TRIGGERED");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(uri);
			// An intent without an explicit package is opened in the in-app browser
			if (intent.getPackage() == null) {
				intent = new Intent(fragment.getActivity(), BrowserActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("source", queryValue);
				intent.putExtra("adType", "Typed");
				intent.putExtra("revenueSource", "YHS");
				intent.setData(uri);
			}
			fragment.startActivity(intent);
			// Empties the field after launching, so the bar is blank when the user returns.
			fragment.searchField.setText("");
		}

		public final void launchSearchActivity(String queryValue) {
			Intent intent = new Intent(getActivity(), SearchActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("search_query", queryValue);
			intent.putExtra("source", "home_quick_search_bar_voice");
			intent.putExtra("auto_search", true);
			startActivity(intent);
		}

		/**
		 * Called from both onCreateView and reloadWidget. Each call replaces every view field, the
		 * adapter and all listeners with new instances.
		 */
		public final View createSearchView(LayoutInflater inflater, FrameLayout frameLayout) {
			View view = inflater.inflate(R.layout.rocket_search_appwidget, frameLayout, false);
			AppBootstrap appBootstrap = AppBootstrap.getInstance();
			View qsbFrame = view.findViewById(R.id.qsb_fl);
			int qsbFrameId = appBootstrap.remoteSettings.store.getBoolean("show_rounded_qsb") ?
					R.drawable.quantum_panel_shape_rounded : R.drawable.quantum_panel_shape_squared;
			qsbFrame.setBackgroundResource(qsbFrameId);

			// This is applied after the remote-setting choice, so the border drawable is the
			// background that ends up shown.
			qsbFrame.setBackgroundResource(R.drawable.search_bar_border);
			searchField = view.findViewById(R.id.et_qsb_search);
			searchButton = view.findViewById(R.id.qsb_search_btn);
			micButton = view.findViewById(R.id.qsb_mic_btn);
			// A non-focusable field does not open the keyboard when tapped. Instead, the tap goes
			// to QuickSearchClickListener.
			searchField.setFocusable(false);
			searchField.setOnClickListener(new QuickSearchClickListener(this));
			suggestionsController = new MultiTypeHolder(this);
			searchButton.setOnClickListener(new SearchButtonClickListener(this));
			searchField.setOnEditorActionListener(new EditorActionListener(this));
			searchField.addTextChangedListener(new SearchTextWatcher(this));
			AutoCompleteTextView searchView = searchField;
			// Suggestions drop down after the first typed character. They are anchored to the
			// whole bar frame rather than just the text field.
			searchView.setThreshold(1);
			searchView.setDropDownAnchor(R.id.qsb_fl);
			searchView.setOnItemClickListener(new DropDownItemClickListener(this, searchView));
			searchView.setSelectAllOnFocus(true);
			searchView.setAdapter(suggestionsAdapter = new SearchSuggestionAdapter(requireActivity()));
			// The mic listener is kept in a field so onActivityResult can reattach it after voice
			// recognition.
			micClickListener = new MicClickListener(this);
			stateListener = new StateListener(this);
			micButton.setOnClickListener(micClickListener);
			suggestionsController.setFifth(new SuggestionsListener(this));
			return view;
		}

		@Override
		public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
			// The static id is restored only when there is saved state. Otherwise it keeps
			// whatever value it already held.
			if (savedState != null)
				appWidgetId = savedState.getInt("qsb_widget_id", -1);

			// The wrapper is stored so reloadWidget can swap the inner search view without
			// recreating the fragment.
			FrameLayout frameLayout = new FrameLayout(requireActivity());
			this.container = frameLayout;
			frameLayout.addView(createSearchView(inflater, frameLayout));
			return this.container;
		}

		@Override
		public final void onRequestPermissionsResult(int i, String[]  permissions, int[] array)
		{
			// Only request code 100 is handled. The result arrays are empty if the request was
			// interrupted, so recognition starts only when the first permission was granted.
			if(i != 100) return;

			if(array.length > 0 && array[0] == PackageManager.PERMISSION_GRANTED) {
				suggestionsController.startRecognition();
			}
		}

		public final void reloadWidget() {
			// Returns silently if no view has been created yet or the fragment is detached.
			if (container == null || getActivity() == null) return;
			container.removeAllViews();
			container.addView(createSearchView(getActivity().getLayoutInflater(), container));
		}

		@Override
		public final void onCreate(Bundle bundle) {
			super.onCreate(bundle);
			IntentFilter filter = new IntentFilter("com.applock.launcher.intent.ACTION_APPWIDGET_HOST_RESET");
			filter.addAction("android.search.action.GLOBAL_SEARCH_ACTIVITY_CHANGED");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// Registration is tied to the hosting activity rather than the view, so it lives
				// until onDestroy.
				requireActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				requireActivity().registerReceiver(receiver, filter);
			}
		}

		@Override
		public final void onSaveInstanceState(Bundle savedState) {
			super.onSaveInstanceState(savedState);
			savedState.putInt("qsb_widget_id", appWidgetId);
		}

		@Override
		public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
			if (requestCode == 1) {
				if (resultCode == Activity.RESULT_OK) {
					// Falls back to the pending static id if the result lacks the extra. The id is
					// then saved to preferences, the pending id is cleared, and the bar is
					// rebuilt.
					int appWidgetId = data.getIntExtra("appWidgetId", QsbFragment.appWidgetId);
					SearchUtils.getPrefs(requireActivity()).edit().putInt("qsb_widget_id", appWidgetId).apply();
					QsbFragment.appWidgetId = -1;
					reloadWidget();
				} else if (appWidgetId != -1) {
					Launcher.getLauncher(LauncherApp.instance).appWidgetHost.deleteAppWidgetId(QsbFragment.appWidgetId);
					QsbFragment.appWidgetId = -1;
				}
			} else if (requestCode == 122) {
				if (resultCode == Activity.RESULT_OK && data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
					ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					// Only the first recognition result is used as the query.
					if (!results.isEmpty()) {
						// use the first result
						String queryValue = results.get(0);
						launchSearchActivity(queryValue);
						suggestionsController.cancelRecognition();
					}
				}
				// Runs whatever the recognition outcome was, restoring the mic's listener, full
				// opacity and primary tint. It is skipped if the view has already been destroyed.
				if (micButton == null) return;
				micButton.setOnClickListener(micClickListener);
				micButton.setAlpha(1.0f);
				micButton.getDrawable()
						.setTint(ContextCompat.getColor(requireActivity(), R.color.primary));
			}
		}

		@Override
		public final void onDestroyView() {
			super.onDestroyView();
			// Drops references to the destroyed view hierarchy and its helpers, so they can be
			// collected while the fragment itself lives on.
			stateListener = null;
			micClickListener = null;
			suggestionsController = null;
			suggestionsAdapter = null;
			searchField = null;
			dropDownHelper = null;
			searchButton = null;
			micButton = null;
		}

		@Override
		public final void onDestroy() {
			// Matches the registration made in onCreate, and requireActivity throws if the
			// fragment is no longer attached.
			requireActivity().unregisterReceiver(receiver);
			super.onDestroy();
		}
	}
}
