/*
 * Shows one purchase card per price string: position 0 is titled as the annual plan and position 1
 * as the monthly plan, and each price is formatted into the upgrade button text.
 * onCreateViewHolder inflates each card, and onBindViewHolder fills the views. Each buy button
 * gets an IapCardClickListener holding this adapter and the card's index, so the callback can tell
 * which plan was tapped.
 */
package com.dravirio.home.shield.ui.fragments.iap

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.StringResourceIds
import com.google.android.material.button.MaterialButton
import iap.IapCardClickListener
import iap.IapCardViewHolder
import iap.IapPromptAlphaCallback

internal class IapCardAdapter(val fragment: IapPromptFragmentAlpha, val items: List<String>, val listener: IapPromptAlphaCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
            return items.size
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever returns IapCardViewHolder
            // instances.
            val itemView = (holder as IapCardViewHolder).itemView
            val parentView = itemView.findViewById<CardView>(ResourceIds.cdv_shield_pro)
            val productTitle = itemView.findViewById<TextView>(ResourceIds.tv_shield_pro_title)
            val buyButton = itemView.findViewById<MaterialButton>(ResourceIds.mb_shield_pro_upgrade)

            // Only positions 0 and 1 are filled. Any other position keeps the text and listener it
            // was inflated or last bound with, so items beyond two are not labelled by this code.
            when(position){
                0 -> {
                    productTitle.text = fragment.getString(StringResourceIds.annual_shield_iap_title)
                    buyButton.text = fragment.getString(StringResourceIds.upgrade_price, items[position])
                    buyButton.setOnClickListener(IapCardClickListener(this, 0))
                }
                1 -> {
                    productTitle.text = fragment.getString(StringResourceIds.monthly_shield_iap_title)
                    buyButton.text = fragment.getString(StringResourceIds.upgrade_price, items[position])
                    buyButton.setOnClickListener(IapCardClickListener(this, 1))
                }
            }
        }

    /**
     * Passing false leaves attaching the inflated card to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.iap_pro_card, parent, false)
            return IapCardViewHolder(view)
        }
    }
