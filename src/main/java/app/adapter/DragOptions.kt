package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FourTextBinding

/** Detail row of a connected Wi-Fi device (item_wifi_connected_device_details_list): MAC, name, vendor, IP. */
class DragOptions(val binding: FourTextBinding) : RecyclerView.ViewHolder(binding.root)
