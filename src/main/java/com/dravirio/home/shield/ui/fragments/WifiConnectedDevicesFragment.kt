package com.dravirio.home.shield.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.WifiConnectedDeviceAdapter
import app.databinding.ConnectedDevicesBaseBinding
import app.json.GsonHolder
import app.security.WifiConnectedDevice
import com.dravirio.home.LayoutIds
import com.google.gson.reflect.TypeToken

/**
 * Lists the devices the Wi-Fi scan found on the network; they come as one JSON string in the
 * "wifi_devices_list_string" argument.
 */
class WifiConnectedDevicesFragment : DialogFragment() {
    var placement: String = ""
    var binding: ConnectedDevicesBaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placement = arguments?.getString("placement") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ConnectedDevicesBaseBinding>(inflater, LayoutIds.fragment_wifi_connected_devices, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = arguments?.getString("wifi_devices_list_string")
        val devices: List<WifiConnectedDevice> =
            GsonHolder.gson.fromJson(json, object : TypeToken<List<WifiConnectedDevice>>() {}.type) ?: emptyList()
        binding?.apply {
            devicesCountTextView.text = devices.size.toString()
            devicesRecyclerView.layoutManager = LinearLayoutManager(view.context)
            devicesRecyclerView.adapter = WifiConnectedDeviceAdapter(devices, 1)
            closeImageView.setOnClickListener(DispatchingClickListener(this@WifiConnectedDevicesFragment, 5))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
