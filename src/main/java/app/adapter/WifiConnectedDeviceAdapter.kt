/*
 * Shows connected Wi-Fi devices in one of two layouts chosen by the constructor's type. Type 0
 * gives a short row with name and IP address; any other value gives a detailed row with MAC
 * address, name, vendor and IP address. Both creation and binding follow type and ignore viewType,
 * and type is fixed for the adapter's lifetime, so each holder matches the branch that binds it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.security.WifiConnectedDevice
import com.dravirio.home.LayoutIds

class WifiConnectedDeviceAdapter(private val devices: List<WifiConnectedDevice>,private val type:Int):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val ctx = parent.context
                DeviceProfile(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(ctx),
                        LayoutIds.item_wifi_connected_device_list,
                        parent,
                        false
                    )
                )
            }

            else -> {
                val ctx = parent.context
                DragOptions(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(ctx),
                        LayoutIds.item_wifi_connected_device_details_list,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // Both layouts show one row per device, so the count is the same in either branch.
        return when (type) {
            0 -> devices.size
            else -> devices.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                // This cast holds because onCreateViewHolder picked the holder class from the same
                // type.
                holder as DeviceProfile
                val device = devices[position]
                holder.binding.apply {
                    titleText.text = device.deviceName
                    descriptionText.text = device.ipAddress
                }
            }

            else -> {
                // The detail layout fills four text fields in the order MAC address, name, vendor,
                // IP address.
                holder as DragOptions
                val device = devices[position]
                holder.binding.apply {
                    firstText.text = device.macAddress
                    secondText.text = device.deviceName
                    thirdText.text = device.vendorName
                    fourthText.text = device.ipAddress
                }
            }
        }
    }
}
