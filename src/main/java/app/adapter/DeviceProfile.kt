package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleDescriptionBaseBinding

/** Short row of a connected Wi-Fi device (item_wifi_connected_device_list): name and IP. */
class DeviceProfile(val binding: TitleDescriptionBaseBinding) : RecyclerView.ViewHolder(binding.root)
