package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAntivirusResultBinding

/** Row of [AntivirusResultAdapter]; keeps its adapter for the row's button listeners. */
class AntivirusResultViewHolder(
    val adapter: AntivirusResultAdapter,
    val binding: ItemAntivirusResultBinding,
) : RecyclerView.ViewHolder(binding.root)
