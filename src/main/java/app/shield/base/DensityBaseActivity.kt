/*
 * Base activity that records the display density before the activity context is attached and
 * installs a factory that builds ScrollView tags as SafeScrollView. Both steps run on every
 * activity start, and the shared ShieldPreferences singleton is created on first use.
 */
package app.shield.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import ads.interstitial.ShieldPreferences

/**
 * The two responsibilities of this activity-subclass are to:
 * 1. Store the raw display-density in the shield preferences.
 * 2. Set the activity's [layoutInflaterFactory2][android.view.LayoutInflater.factory2] to [DelegatingInflaterFactory].
 */
abstract class DensityBaseActivity : AppCompatActivity() {

    /**
     * Double-checked locking creates the shared ShieldPreferences from the incoming base context
     * only once, even if two activities attach at the same time.
     */
    public final override fun attachBaseContext(newBase: Context) {
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(newBase)
                }
            }
        }
        val shieldPreferences = ShieldPreferences.instance!!
        // The density comes from newBase, because the activity's own resources are not usable
        // until super.attachBaseContext runs.
        val densityDpi = newBase.resources.displayMetrics.densityDpi
        val editor = shieldPreferences.sharedPreferences.edit()
        editor.putInt("raw_density_dpi", densityDpi)
        editor.apply()
        super.attachBaseContext(newBase)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because AppCompat installs its own factory there only when
        // none is set, and setting a second factory2 on the same inflater throws.
        LayoutInflater.from(this).factory2 = DelegatingInflaterFactory(this)
        super.onCreate(savedInstanceState)
    }
}
