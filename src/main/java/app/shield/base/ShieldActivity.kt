/*
 * Base for plain, non-AppCompat activities: it records the display density in the shared
 * ShieldPreferences before the base context is attached, and it inflates ScrollView tags as
 * SafeScrollView. The preferences singleton is created on first use.
 */
package app.shield.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import ads.interstitial.ShieldPreferences

abstract class ShieldActivity : Activity() {

    public final override fun attachBaseContext(newBase: Context) {
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(newBase)
                }
            }
        }
        val shieldPreferences = ShieldPreferences.instance!!
        val densityDpi = newBase.resources.displayMetrics.densityDpi
        val editor = shieldPreferences.sharedPreferences.edit()
        editor.putInt("raw_density_dpi", densityDpi)
        editor.apply()
        // super is called only after the density is saved, which is why the density is read from
        // newBase.
        super.attachBaseContext(newBase)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because the inflater throws if a second factory2 is set.
        // Other tags fall back to default inflation, not to an AppCompat delegate.
        LayoutInflater.from(this).factory2 = ScrollViewInflaterFactory()
        super.onCreate(savedInstanceState)
    }
}
