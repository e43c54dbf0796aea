/*
 * Shows a full-screen dialog that lists five configuration values, each with a copy icon.
 * onCreateView inflates the layout, checks that every required view exists and stores them in a
 * SettingsConfigViews holder. onViewCreated fills in the text and attaches a copy listener to each
 * row. The holder is valid only between onCreateView and onDestroyView, and configuration must be
 * assigned beforehand or come back from saved state.
 */
package com.ralvino.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.dravirio.home.CommonUtils

import configviews.SettingsConfigViews

import com.dravirio.home.R

class SettingsLauncherConfigFragment : DialogFragment() {

    var _views: SettingsConfigViews? = null
    /**
     * Throws if read before onCreateView completes or after onDestroyView clears _views.
     */
    val views get() = _views!!

    /**
     * Assigned from outside before the view is created; if it is still null, onViewCreated reads
     * it from saved state.
     */
    var configuration: SettingsLauncherConfiguration? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_settings_launcher_config, container, false)
        // Every view is required; the first one missing is reported by its id
        var missingId = R.id.app_code_clipboard
        // return@run leaves the block at the first absent view and falls through to the throw.
        // missingId is set before each lookup, so it names exactly that view.
        run {
            val appCodeClipboard = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.app_code_title
            // Title views are only checked for presence and are never stored in the holder.
            view.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.app_code_tv
            val appCodeTv = view.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.app_name_clipboard
            val appNameClipboard = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.app_name_title
            view.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.app_name_tv
            val appNameTv = view.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.pubid_clipboard
            val publisherIdClipboard = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.publisher_id_title
            view.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.publisher_id_tv
            val publisherIdTv = view.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.security_settings_toolbar
            val toolbar = view.findViewById<Toolbar>(missingId) ?: return@run
            missingId = R.id.userclass_clipboard
            val userclassClipboard = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.userclass_title
            view.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.userclass_tv
            val userclassTv = view.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.uuid_clipboard
            val uuidClipboard = view.findViewById<ImageView>(missingId) ?: return@run
            missingId = R.id.uuid_title
            view.findViewById<TextView>(missingId) ?: return@run
            missingId = R.id.uuid_tv
            val uuidTv = view.findViewById<TextView>(missingId) ?: return@run

            val holder = SettingsConfigViews(0)
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            holder.root = view as LinearLayout
            holder.appCodeClipboard = appCodeClipboard
            holder.appCodeTv = appCodeTv
            holder.appNameClipboard = appNameClipboard
            holder.appNameTv = appNameTv
            holder.publisherIdClipboard = publisherIdClipboard
            holder.publisherIdTv = publisherIdTv
            holder.toolbar = toolbar
            holder.userclassClipboard = userclassClipboard
            holder.userclassTv = userclassTv
            holder.uuidClipboard = uuidClipboard
            holder.uuidTv = uuidTv
            _views = holder
            return views.root as LinearLayout
        }
        // Reached only when a lookup returned null; for example, a missing uuid_tv would be
        // reported by its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, views throws until the next onCreateView.
        _views = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Stretches the dialog window to match parent in both directions on every start;
            // window!! requires the dialog to have a window by then.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            CommonUtils.setWindowBackgroundColor(0, it.window!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A configuration assigned earlier takes priority over saved state, and if neither exists
        // the rows show empty text. The rows are filled by position: appCodeTv gets appId,
        // appNameTv appVersion, publisherIdTv buildId, userclassTv configId and uuidTv channel.
        if (configuration == null) {
            configuration = savedInstanceState?.getSerializable(
                ""
            ) as SettingsLauncherConfiguration?
        }

        (views.appCodeTv as TextView).text = configuration?.appId
        (views.appNameTv as TextView).text = configuration?.appVersion
        (views.publisherIdTv as TextView).text = configuration?.buildId
        (views.userclassTv as TextView).text = configuration?.configId
        (views.uuidTv as TextView).text = configuration?.channel

        (views.toolbar as Toolbar).setNavigationOnClickListener {
            dismiss()
        }

        // The manager is null when there is no context, and it is passed to the listeners anyway.
        // Each copy listener gets index 0 to 4 in row order: appCode, appName, publisherId,
        // userclass, uuid.
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        (views.appCodeClipboard as ImageView).setOnClickListener(ClipboardCopyListener(this, clipboardManager, 0))

        (views.appNameClipboard as ImageView).setOnClickListener(ClipboardCopyListener(this, clipboardManager, 1))

        (views.publisherIdClipboard as ImageView).setOnClickListener(ClipboardCopyListener(this, clipboardManager, 2))

        (views.userclassClipboard as ImageView).setOnClickListener(ClipboardCopyListener(this, clipboardManager, 3))

        (views.uuidClipboard as ImageView).setOnClickListener(ClipboardCopyListener(this, clipboardManager, 4))
    }
}
