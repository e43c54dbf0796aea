package com.dravirio.home.shield.ui.fragments

/** This device and its gateway as the Wi-Fi results show them. */
data class DeviceInfo1(
    val model: String,
    val name: String,
    val os: String,
    val deviceId: String,
    val gatewayModel: String?,
    val remoteManagementWarningDetails: RemoteDeviceWarning,
    val remoteDeviceInfo: RemoteDeviceInfo?,
)

/** A warning about the gateway; isPositive when it applies. */
data class RemoteDeviceWarning(val isPositive: Boolean, val title: String, val description: String)

/** The device this one is connected to, as titled rows. */
data class RemoteDeviceInfo(val title: String, val rows: List<RemoteDevice>)

/** One row: a label (deviceName) and its value. */
data class RemoteDevice(val deviceName: String, val value: String, val isPositive: Boolean)

/** The gateway's model numbers and system versions as titled rows. */
data class GatewayInfo1(val models: List<RouterInfo>, val systems: List<RouterInfo>)

data class RouterInfo(val title: String, val value: String)

/** The connected devices: a count and, per kind of unknown detail, its row and how many devices lack it. */
data class InternetConnectedDevices1(val connectedDevices: Int, val info: Map<ConnectedDevicesInfo, Int?>)

data class ConnectedDevicesInfo(val title: String, val value: String)
