/*
 * Reveals the five status animations of the wifi scan content one by one, making each visible 240
 * ms after the previous one, so the last appears about 960 ms after the first.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import android.view.View
import com.veldaren.rocketl.databinding.FragmentWifiScannerBinding
import kotlinx.coroutines.delay

internal suspend fun animateWifiScanContent(binding: FragmentWifiScannerBinding) {
    // All five start playing while still hidden, so each is already mid-animation when it turns
    // visible.
    binding.incWifiScanContent.laWifiAuth.playAnimation()
    binding.incWifiScanContent.laArpSpoof.playAnimation()
    binding.incWifiScanContent.laSslStrip.playAnimation()
    binding.incWifiScanContent.laSslSplit.playAnimation()
    binding.incWifiScanContent.laDnsSpoof.playAnimation()
    binding.incWifiScanContent.laWifiAuth.visibility = View.VISIBLE
    delay(240L)
    binding.incWifiScanContent.laArpSpoof.visibility = View.VISIBLE
    delay(240L)
    binding.incWifiScanContent.laSslStrip.visibility = View.VISIBLE
    delay(240L)
    binding.incWifiScanContent.laSslSplit.visibility = View.VISIBLE
    delay(240L)
    binding.incWifiScanContent.laDnsSpoof.visibility = View.VISIBLE
}
