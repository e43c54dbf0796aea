/*
 * Shows a list dialog of choices for one setting, named by the text before ": " in the
 * "pref_settings" argument. onCreate stores that label and creates the click handler object.
 * onCreateView inflates the layout and finds the list and hint views. onViewCreated picks a string
 * array by matching the label against string resources (weather animations, search engines or
 * unlock methods) and turns each entry into a SettingsItem row. It hands the rows and the handler
 * to the adapter, attaches the adapter to the list, and shows the hint only for the lock-screen
 * list.
 */
package com.dravirio.home.settings;

import util.NamedThreadFactory;

import app.home.ui.PrefsHelper;
import app.home.ui.SettingsItem;
import app.home.ui.SettingsListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.dravirio.home.ArrayIds;
import com.dravirio.home.AppContainer;
import com.dravirio.home.DrawableResources;
import com.dravirio.home.LayoutIds;
import com.dravirio.home.ResourceIds;
import com.dravirio.home.StringResourceIds;

import java.util.ArrayList;

public class SettingsDialogListFragment extends DialogFragment {
    public RecyclerView recyclerView;
    public TextView hintView;
    /**
     * The adapter is kept across view recreation; if no branch matches, it keeps whatever items it
     * already had.
     */
    public SettingsListAdapter adapter;
    public AppContainer helper;
    /**
     * Created in onCreate from this fragment and the number 1, and handed to the adapter as its
     * extra in onViewCreated.
     */
    public NamedThreadFactory clickListener;
    public String settingName;

    public SettingsDialogListFragment() {
        this.settingName = null;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            final String prefSetting = (String)arguments.get("pref_settings");
            if (!TextUtils.isEmpty(prefSetting)) {
                // An argument of "Label: value" stores just "Label", which is compared against
                // string resources in onViewCreated.
                this.settingName = prefSetting.split(": ")[0];
            }
        }
        // This must exist before onViewCreated runs, because that method passes it to the adapter.
        this.clickListener = new NamedThreadFactory(this, 1);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(LayoutIds.fragment_settings_dialog_list, viewGroup, false);
        // These view references are read in onViewCreated, which the fragment lifecycle runs after
        // this method returns.
        this.recyclerView = (RecyclerView)view.findViewById(ResourceIds.recyclerView_settings_dialog_fragment);
        this.hintView = (TextView)view.findViewById(ResourceIds.textView_settings_list_dialog);
        return view;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Context applicationContext = this.getActivity().getApplicationContext();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false);
        // The adapter is created once; each pass through this method replaces only its items.
        if (this.adapter == null) {
            this.adapter = new SettingsListAdapter();
        }
        // A null settingName makes every equals check false, so no items are built.
        if (applicationContext.getString(StringResourceIds.settings_pref_weather_animation).equals(this.settingName)) {
            final PrefsHelper prefs = PrefsHelper.getInstance(applicationContext);
            prefs.getClass();
            final ArrayList items = new ArrayList();
            for (final String name : applicationContext.getResources().getStringArray(ArrayIds.array_weather_animations)) {
                final SettingsItem item = new SettingsItem();
                item.title = name;
                // Each of the four known weather names becomes its own summary; any other name in
                // the array is left without a summary.
                if ("Rainy".equals(name)) {
                    item.summary = name;
                } else if ("Snowy".equals(name)) {
                    item.summary = name;
                } else if ("Sunny".equals(name)) {
                    item.summary = name;
                } else if ("Cloudy".equals(name)) {
                    item.summary = name;
                }
                items.add(item);
            }

            this.adapter.items = items;
        } else if (applicationContext.getString(StringResourceIds.settings_pref_search_engine).equals(this.settingName)) {
            final PrefsHelper prefs = PrefsHelper.getInstance(applicationContext);
            prefs.getClass();
            final ArrayList items = new ArrayList();
            for (final String name : applicationContext.getResources().getStringArray(ArrayIds.array_search_engines)) {
                final SettingsItem item = new SettingsItem();
                item.title = name;
                // Each summary is a search URL prefix ending in "q=", ready to have a query
                // appended. Names not listed, such as "Yahoo", fall back to the launcher's own
                // search URL.
                if ("Google".equals(name)) {
                    item.summary = "https://www.google.com/search?client=YOUR_CLIENT_ID&ie=UTF-8&oe=UTF-8&q=";
                } else if ("Bing".equals(name)) {
                    item.summary = "https://www.bing.com/search?q=";
                } else if ("DuckDuckGo".equals(name)) {
                    item.summary = "https://duckduckgo.com/?t=YOUR_CLIENT_ID&q=";
                } else {
                    item.summary = "https://search.launcher.example/search?q=";
                }
                items.add(item);
            }

            this.adapter.items = items;
        } else if (applicationContext.getString(StringResourceIds.settings_pref_lockscreen).equals(this.settingName)) {
            final PrefsHelper prefs = PrefsHelper.getInstance(applicationContext);
            prefs.getClass();
            final ArrayList items = new ArrayList();
            for (final String name : applicationContext.getResources().getStringArray(ArrayIds.array_screen_unlocks)) {
                final SettingsItem item = new SettingsItem();
                item.title = name;
                // Unlock rows carry an icon instead of a summary; a name other than the three
                // listed gets no icon set.
                if (name.equals("Swipe")) {
                    item.iconRes = DrawableResources.ic_lockscreen_swipe;
                } else if (name.equals("PIN")) {
                    item.iconRes = DrawableResources.ic_lockscreen_pin;
                } else if (name.equals("Pattern")) {
                    item.iconRes = DrawableResources.ic_lockscreen_pattern;
                }
                items.add(item);
            }

            this.adapter.items = items;
        }
        final SettingsListAdapter adapter = this.adapter;
        adapter.extra = this.clickListener;
        this.recyclerView.setAdapter(adapter);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL);
        // A new divider is added on each view creation, and each time it goes to the freshly
        // inflated RecyclerView.
        this.recyclerView.addItemDecoration(itemDecoration);
        this.recyclerView.setLayoutManager(layoutManager);
        // Only the lock-screen list shows the hint; for other lists the hint keeps whatever
        // visibility the layout gives it.
        if (this.getActivity().getApplicationContext().getResources().getString(StringResourceIds.settings_pref_lockscreen).equals(this.settingName)) {
            this.hintView.setVisibility(View.VISIBLE);
        }
    }
}
