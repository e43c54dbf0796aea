/*
 * Drives a RecyclerView whose rows depend on mode: mode 0 expects ListItem elements (header, app
 * rows, an ignore-all row and ignored apps), and any other mode expects PermissionListItem
 * elements. getItemViewType turns each element into an ordinal of AppItemType or
 * PermissionItemType, onCreateViewHolder turns that ordinal back into an enum value to choose the
 * binding and holder class, and onBindViewHolder casts the holder to the class made for the same
 * type and fills it. The three callbacks are loosely typed and cast when holders are created, and
 * each mode hands them to different holders. All three methods branch on the same mode, which
 * keeps ordinals, holders and casts in step.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import actionbutton.ButtonStyle
import actionbutton.ButtonType
import app.home.ui.ChoiceActionLambda
import app.home.ui.ViewClickDispatcher
import app.databinding.BaseBinding
import app.databinding.PermissionItemBaseBinding
import app.databinding.ShieldActionBinding
import app.databinding.StatusTextBinding
import app.databinding.TextBaseBinding
import app.databinding.ThreatDialogBase
import ads.nativeui.ActionViewHolder
import ads.nativeui.ResolveDecisionClickListener
import ads.nativeui.IgnoreAllViewHolder
import ads.nativeui.IgnoredItemViewHolder
import ads.nativeui.IgnoredItemListViewHolder
import ads.nativeui.NativeBindingViewHolder
import ads.nativeui.ResolveChoiceClickListener
import ads.nativeui.ActionButtonViewHolder
import app.security.HeaderItem
import app.security.IgnoreAllButton
import app.security.IgnoredItem
import app.security.ListItem
import app.security.NotIgnored
import app.security.PermissionEnabledApp
import app.security.SettingItem
import app.security.PermissionIgnoredApp
import app.security.PermissionListItem
import com.dravirio.home.R
import com.dravirio.home.shield.ui.fragments.AppsWithPermissionListCallbacks

// Mode 0 lists apps holding a permission, any other mode lists permissions.
class AppPermissionAdapter(
    val items: List<*>,
    val itemCallback: Function<*>,
    val ignoreCallback: (Any?) -> Unit,
    val missingPermissionCallback: Function<*>,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An element of the wrong family for the current mode fails here with a ClassCastException.
     * Each ordinal must match the branch that decodes it in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> when (items[position] as ListItem) {
                is HeaderItem -> AppItemType.HEADER.ordinal
                is PermissionEnabledApp -> AppItemType.ITEM.ordinal
                is IgnoreAllButton -> AppItemType.IGNORE_ALL.ordinal
                is PermissionIgnoredApp -> AppItemType.IGNORED_APP.ordinal
            }
            else -> when (items[position] as PermissionListItem) {
                is NotIgnored -> PermissionItemType.ITEM.ordinal
                is SettingItem -> PermissionItemType.IGNORE_ALL.ordinal
                is IgnoredItem -> PermissionItemType.IGNORED.ordinal
            }
        }
    }

    /**
     * Holders are recycled, so each branch sets every text, button and listener again on each bind
     * rather than only on creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> when (val type = items[position] as ListItem) {
                is HeaderItem -> {
                    (holder as NativeBindingViewHolder).apply {
                        binding.titleView.text = type.headerText
                    }
                }
                is PermissionEnabledApp -> {
                    (holder as ActionViewHolder).apply {
                        // Names are written twice: through findViewById on tv_title and
                        // tv_description, and through the binding, where descriptionText gets
                        // appName and titleText gets packageName.
                        itemView.findViewById<TextView>(R.id.tv_title).text = type.appName
                        itemView.findViewById<TextView>(R.id.tv_description).text = type.packageName
                        binding.apply {
                            descriptionText.text = type.appName
                            titleText.text = type.packageName

                            // Buttons are configured on every bind so that a recycled holder shows
                            // the labels and styles for this row.
                            ignoreButton.configure("Ignore", ButtonType.IGNORE, ButtonStyle.TEXT)
                            resolveButton.configure("Fix", ButtonType.RESOLVE, ButtonStyle.CONTAINED)

                            // The listener gets the holder, the row item and a choice code: 0 for
                            // the ignore button and 1 for the resolve button.
                            ignoreButton.getActionButton().setOnClickListener(ResolveDecisionClickListener(holder, type, 0))

                            resolveButton.getActionButton().setOnClickListener(ResolveDecisionClickListener(holder, type, 1))

                            // When drawable is null the icon view keeps whatever an earlier bind
                            // set.
                            type.drawable?.let {
                                appIcon.setImageDrawable(it)
                            }
                        }
                    }
                }
                is IgnoreAllButton -> {
                    (holder as IgnoreAllViewHolder).apply {
                        val permission = type.permission
                        // Dispatcher code 5 carries the row's permission. The SettingItem branch
                        // in the other mode uses the same code with an empty string instead.
                        binding.root.setOnClickListener(ViewClickDispatcher(5, this, permission))
                    }
                }
                is PermissionIgnoredApp -> {
                    (holder as IgnoredItemViewHolder).apply {
                        binding.apply {
                            type.drawable?.let {
                                imageView.setImageDrawable(it)
                            }
                            secondaryText.text = type.appName
                            primaryText.text = type.packageName
                        }
                        // Code 6 passes the whole ignored-app item to the dispatcher.
                        binding.root.setOnClickListener(ViewClickDispatcher(6, this, type))
                    }
                }
            }
            else -> when (val type = items[position] as PermissionListItem) {
                is NotIgnored -> {
                    (holder as ActionButtonViewHolder).apply {
                        binding.apply {
                            footerView.text = type.title
                            titleView.text = type.subtitle
                            descriptionView.text = type.description

                            ignoreActionButton.configure("Ignore", ButtonType.IGNORE, ButtonStyle.TEXT)
                            resolveActionButton.configure("Resolve", ButtonType.RESOLVE, ButtonStyle.CONTAINED)

                            // The same 0 and 1 codes as in app mode, but through
                            // ResolveChoiceClickListener with the PermissionListItem.
                            ignoreActionButton.getActionButton().setOnClickListener(ResolveChoiceClickListener(holder, type, 0))

                            resolveActionButton.getActionButton().setOnClickListener(ResolveChoiceClickListener(holder, type, 1))

                            // iconResId is resolved against the row's own context, so the current
                            // theme and configuration apply.
                            iconView.setImageDrawable(ContextCompat.getDrawable(root.context, type.iconResId))
                        }
                    }
                }
                is SettingItem -> {
                    (holder as IgnoreAllViewHolder).apply {
                        binding.root.setOnClickListener(ViewClickDispatcher(5, this, ""))
                    }
                }
                is IgnoredItem -> {
                    (holder as IgnoredItemListViewHolder).apply {
                        binding.apply {
                            ivPermissionIcon.setImageDrawable(ContextCompat.getDrawable(root.context, type.iconResId))
                            tvTitle.text = type.title
                            val details = type.description
                            // The description row is hidden for a null or empty description. For
                            // example, "" gives GONE and "Camera access" gives VISIBLE. The text
                            // is still assigned in both cases.
                            tvDescription.visibility =
                                if (details != null && details.length != 0) View.VISIBLE else View.GONE
                            tvDescription.text = details
                        }
                        // Code 7 passes the ignored permission item to the dispatcher.
                        binding.root.setOnClickListener(ViewClickDispatcher(7, this, type))
                    }
                }
            }
        }
    }

    /**
     * Callback casts below are unchecked because generic parameter types are erased. A callback of
     * the wrong shape fails at this cast or when it is first invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (mode) {
            // values()[viewType] relies on viewType coming from getItemViewType under the same
            // mode. Any other index throws ArrayIndexOutOfBoundsException.
            0 -> when (AppItemType.values()[viewType]) {
                AppItemType.HEADER -> {
                    val binding = StatusTextBinding.inflate(inflater, parent, false)
                    NativeBindingViewHolder(binding)
                }
                AppItemType.ITEM -> {
                    val binding = ThreatDialogBase.inflate(inflater, parent, false)
                    // In app mode itemCallback serves the app rows, ignoreCallback the ignore-all
                    // row and missingPermissionCallback the ignored-app rows.
                    ActionViewHolder(binding, itemCallback as ChoiceActionLambda)
                }
                AppItemType.IGNORE_ALL -> {
                    val binding = BaseBinding.inflate(inflater, parent, false)
                    IgnoreAllViewHolder(binding, ignoreCallback as AppsWithPermissionListCallbacks)
                }
                AppItemType.IGNORED_APP -> {
                    val binding = TextBaseBinding.inflate(inflater, parent, false)
                    IgnoredItemViewHolder(binding, missingPermissionCallback as AppsWithPermissionListCallbacks)
                }
            }
            else -> when (PermissionItemType.values()[viewType]) {
                PermissionItemType.ITEM -> {
                    val binding = ShieldActionBinding.inflate(inflater, parent, false)
                    // In permission mode the roles shift: missingPermissionCallback serves the
                    // action rows as a two-argument function, itemCallback serves ignore-all and
                    // ignoreCallback serves ignored rows. Only the Function2 interface is checked
                    // at runtime.
                    ActionButtonViewHolder(binding, missingPermissionCallback as Function2<Any?, Any?, Unit>)
                }
                PermissionItemType.IGNORE_ALL -> {
                    val binding = BaseBinding.inflate(inflater, parent, false)
                    // This cast checks only that itemCallback is a one-argument function, not its
                    // parameter type.
                    IgnoreAllViewHolder(binding, itemCallback as (Any?) -> Unit)
                }
                PermissionItemType.IGNORED -> {
                    val binding = PermissionItemBaseBinding.inflate(inflater, parent, false)
                    // ignoreCallback is already declared as (Any?) -> Unit, so it is passed
                    // without a cast.
                    IgnoredItemListViewHolder(binding, ignoreCallback)
                }
            }
        }
    }
}
