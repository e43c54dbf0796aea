/*
 * Hosts HideAppsFragment inside the hide_app_layout container. The layout is set through data
 * binding, and the fragment is placed with a replace on every creation.
 */
package com.veldaren.rocketl.customcontent.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.applock.launcher.R
import com.veldaren.rocketl.customcontent.ui.fragments.HideAppsFragment
import com.veldaren.rocketl.databinding.ActivityHideAppsBinding
import timber.log.Timber

class HideAppsActivity : AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hide_apps)

        Timber.d("onCreate")
        // DataBindingUtil inflates the layout again and makes that copy the content view,
        // replacing the one set just above. The container used below is therefore found in this
        // copy.
        val binding: ActivityHideAppsBinding = DataBindingUtil.setContentView(this, R.layout.activity_hide_apps)

        val fragment: HideAppsFragment = HideAppsFragment()

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // There is no savedInstanceState check, so each recreation swaps in a new
        // HideAppsFragment.
        ft.replace(R.id.hide_app_layout, fragment, "hide_apps_fragment")
        ft.commitAllowingStateLoss()
    }
}
