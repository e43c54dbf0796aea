/*
 * Shows a list dialog of choices for one setting. onCreate keeps the label before ": " from the
 * "pref_settings" argument and prepares an item listener. onViewCreated fills a lazily created
 * SettingsAdapter from SettingsItemPresenter according to that label, and shows the hint text only
 * for the lockscreen setting. Tapping an item forwards it to the caller's OnItemClickListener,
 * logs an event and dismisses the dialog.
 */
package com.veldaren.rocketl.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applock.launcher.R;
import com.veldaren.rocketl.util.Utils;

public class SettingsDialogListFragment extends DialogFragment {
    private String setting = null;
    private RecyclerView recyclerView;
    private SettingsAdapter recyclerAdapter;
    /**
     * Built in onCreate, before the adapter exists, and given to the adapter in initRecyclerView.
     */
    private SettingsAdapter.OnItemEventListener itemEventListener;
    private OnItemClickListener itemClickListener;
    private TextView textView;

    public static SettingsDialogListFragment newInstance(String setting) {
        SettingsDialogListFragment dialogListFragment = new SettingsDialogListFragment();
        Bundle args = new Bundle();
        args.putString("pref_settings", setting);
        dialogListFragment.setArguments(args);

        return dialogListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Object obj = args.get("pref_settings");
            if (!TextUtils.isEmpty((String) obj)) {
                // For example, "Search Engine: Value" keeps "Search Engine", while a string
                // without ": " is kept whole.
                setting = ((String) obj).split(": ")[0];
            }
        }
        // Creating the listener here means the adapter always receives a non-null one, though it
        // does nothing until setItemClickListener has been called.
        initItemEventListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_dialog_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_settings_dialog_fragment);
        textView = view.findViewById(R.id.textView_settings_list_dialog);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        if (setting.equals(getActivity().getApplicationContext().getResources().getString(R.string.settings_pref_lockscreen)))
            textView.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses one adapter for the fragment's lifetime, so every call to initRecyclerView resets
     * items and the listener on the same instance.
     */
    private SettingsAdapter getRecyclerAdapter() {
        if (recyclerAdapter != null) {
            return recyclerAdapter;
        }

        recyclerAdapter = new SettingsAdapter();
        return recyclerAdapter;
    }

    private void initRecyclerView() {
        Context context = getActivity().getApplicationContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        SettingsAdapter recycler = getRecyclerAdapter();
        // When the label matches none of the three settings, the adapter keeps whatever items it
        // already holds.
        if (context.getString(R.string.settings_pref_weather_animation).equals(setting)) {
            recycler.setSettingsRecyclerItems(SettingsItemPresenter.getInstance(context).getWeatherAnimations(context));
        } else if (context.getString(R.string.settings_pref_search_engine).equals(setting)) {
            recycler.setSettingsRecyclerItems(SettingsItemPresenter.getInstance(context).getSearchEngineSelections(context));
        } else if (context.getString(R.string.settings_pref_lockscreen).equals(setting)) {
            recycler.setSettingsRecyclerItems(SettingsItemPresenter.getInstance(context).getUnlockSelections(context));
        }

        recycler.setOnItemEventListener(itemEventListener);
        recyclerView.setAdapter(recycler);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initItemEventListener() {
        // Without a caller listener the tap is ignored: no event is logged and the dialog stays
        // open.
        this.itemEventListener = (v, item) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
                // The event name comes from the item text in lower case, whichever setting is
                // shown; for example, an item with text "Foo" logs "search_engine_changed_foo".
                Utils.trackEvent("search_engine_changed_" + item.text.toLowerCase());
                this.dismiss();
            }
        };
    }

    /**
     * Stored in a plain field, so it belongs only to this fragment instance and must be set before
     * the user taps.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(SettingsItemModel item);
    }
}
