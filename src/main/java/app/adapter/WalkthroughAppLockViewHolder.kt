package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppTileBinding

/** An app tile of WalkthroughAppLockAdapter; keeps the adapter for its host fragment and lock state. */
class WalkthroughAppLockViewHolder(
    val adapter: WalkthroughAppLockAdapter,
    val binding: AppTileBinding
) : RecyclerView.ViewHolder(binding.root)
