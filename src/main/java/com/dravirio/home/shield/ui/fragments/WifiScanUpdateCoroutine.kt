/*
 * Turns a WifiScanResult into state for WifiScannerFragment. run first synchronously converts the
 * scanned devices into WifiConnectedDevice objects and stores them in scanStates. It then counts
 * devices whose name, MAC address or manufacturer is "Unknown" into ScanStats. On the fragment's
 * ioScope it fills app_viewModel's deviceInfo, gatewayInfo and connectedDevices, and calls
 * setupViewModel last. The view-model updates therefore happen after run has returned.
 */
package com.dravirio.home.shield.ui.fragments

import com.dravirio.home.R
import app.security.WifiConnectedDevice
import kotlinx.coroutines.launch
import wifiscan.WifiScanResult
import wifiscan.WifiCompromisingEventType

class WifiScanUpdateCoroutine(private val scanResult: WifiScanResult, private val scannerFragment: WifiScannerFragment) {

        fun run() {
            // With no device list the mapped list is empty, while the counts built below become
            // null instead of 0.
            val connectedDevices = scanResult.connectedDevices?.map {
               WifiConnectedDevice().apply {
                    ipAddress = it.ipAddress
                    vendorName = it.manufacturer
                    deviceName = it.name
                    macAddress = it.macAddress
                }
            }?.toMutableList() ?: ArrayList()
            // The list that "View all" hands to the connected devices screen.
            scannerFragment.scanStates = ArrayList<Any>(connectedDevices)
            // Matching ignores case, so "unknown" and "UNKNOWN" are both counted. For example,
            // three devices with one name "Unknown" give a name count of 1.
            val unknownCounts =
                UnknownCounts(
                    scanResult.connectedDevices?.count { it.name.equals("Unknown", true) },
                    scanResult.connectedDevices?.count { it.macAddress.equals("Unknown", true) },
                    scanResult.connectedDevices?.count { it.manufacturer.equals("Unknown", true) }
                )
            val scanStats =
                ScanStats(
                    unknownCounts = unknownCounts,
                    totalCount = scanResult.connectedDevices?.count(),
                    connectedDevices = connectedDevices
                )
            // Everything below reads values captured above, so it does not depend on when the
            // coroutine actually runs.
            scannerFragment.ioScope.launch {

                // First finds the mapped device named as the one connected to, then the raw scan
                // device with the same IP, ignoring case. If none matches, connectedDevice is null
                // and remoteDeviceInfo below is null.
                val connectedDevice = scanResult.connectedDevices?.find {
                    it.ipAddress.equals(scanStats.connectedDevices?.find { it.deviceName == DeviceManager.Name.Companion.DEVICE_CONNECTED_TO.value }?.ipAddress, true)
                }

                // If app_viewModel is null, nothing is published and setupViewModel is not called.
                scannerFragment.app_viewModel?.apply {
                    deviceInfo.value = DeviceInfo1(
                        scannerFragment.deviceManager.getModel() ?: "",
                        "",
                        scannerFragment.deviceManager.getOS().toString() ?: "",
                        "2345353465786345",
                        scanResult.gatewayLookup?.models?.firstOrNull(),
                        remoteManagementWarningDetails = RemoteDeviceWarning(
                            isPositive = scanResult.compromises.any {
                                        // Remote management is marked positive only if some
                                        // compromise is SYSTEM_EXPOSED and its trimmed message
                                        // equals this Telnet text, ignoring case. In the device
                                        // rows below, any "Unknown" value is replaced by a
                                        // localized string through takeIf.
                                        it.eventType == WifiCompromisingEventType.SYSTEM_EXPOSED &&
                                        it.msg.trim().equals("1 Vulnerable Open Ports Detected (Telnet)", true)
                            },
                            title = "Remote Management Detected",
                            description = "Exposure of this enabled interface can allow the Network administrator \n" +
                                    "* to update firmware \n" +
                                    "* change the IP configuration \n" +
                                    "* view user names \n" +
                                    "* change the router password \n" +
                                    "\n\n" +
                                    "Your Gateway details are as follows:"
                        ),
                        remoteDeviceInfo = if(connectedDevice != null) RemoteDeviceInfo(
                            scannerFragment.getString(R.string.remote_device_info),
                            listOf(
                                RemoteDevice(
                                    deviceName = scannerFragment.getString(R.string.name),
                                    scannerFragment.getString(R.string.no_name).takeIf { connectedDevice.name.equals("Unknown", true) } ?: connectedDevice.name,
                                    isPositive = true
                                ),
                                RemoteDevice(
                                    deviceName = scannerFragment.getString(R.string.mac_address),
                                    scannerFragment.getString(R.string.no_mac_available).takeIf { connectedDevice.macAddress.equals("Unknown", true) } ?: connectedDevice.macAddress,
                                    isPositive = true
                                ),
                                RemoteDevice(
                                    deviceName = scannerFragment.getString(R.string.brand_model),
                                    scannerFragment.getString(R.string.unknown).takeIf { connectedDevice.manufacturer.equals("Unknown", true) } ?: connectedDevice.manufacturer,
                                    isPositive = true
                                )
                            )
                        ) else null
                    )

                    // Titles are numbered from 1, so models ["A", "B"] give ModelNumber1 = A and
                    // ModelNumber2 = B. A missing lookup yields empty lists.
                    gatewayInfo.value = GatewayInfo1(
                        scanResult.gatewayLookup?.models?.mapIndexed { index, s ->
                            RouterInfo(
                                title = "ModelNumber${index + 1}",
                                value = s
                            )
                        } ?: listOf(),
                        scanResult.gatewayLookup?.systems?.mapIndexed { index, s ->
                            RouterInfo(
                                title = "SystemVersion${index + 1}",
                                value = s
                            )
                        } ?: listOf()
                    )

                    // The explicit this. selects the view model's property, because the local
                    // connectedDevices list shadows it. The map values recount the same fields on
                    // the mapped copies. For example, two devices with manufacturer "Unknown" give
                    // 2 both as the value text and as the map value.
                    this.connectedDevices.value = InternetConnectedDevices1(

                        connectedDevices = scanStats.unknownCounts?.totalUnknownCount ?: 0,
                        info = mapOf(ConnectedDevicesInfo(
                                title = scannerFragment.getString(R.string.unknown_brands),
                                value = scanStats.unknownCounts?.manufacturerUnknownCount.toString()
                            ) to scanStats.connectedDevices?.count { it.vendorName.equals("Unknown", true) },

                            ConnectedDevicesInfo(
                                title = scannerFragment.getString(R.string.unknown_mac),
                                value = scanStats.unknownCounts?.macUnknownCount.toString(),
                            ) to scanStats.connectedDevices?.count { it.macAddress.equals("Unknown", true) },

                            ConnectedDevicesInfo(
                                title = scannerFragment.getString(R.string.unknown_device_names),
                                value = scanStats.unknownCounts?.nameUnknownCount.toString(),
                            ) to scanStats.connectedDevices?.count { it.deviceName.equals("Unknown", true) }
                        )
                    )

                    // Called only after all three values have been assigned, inside the same
                    // coroutine.
                    scannerFragment.setupViewModel()
                }
            }


        }
}
