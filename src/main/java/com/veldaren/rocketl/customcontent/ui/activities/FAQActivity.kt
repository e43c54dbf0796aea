/*
 * Shows the FAQ by placing an FAQFragment into the faq_layout container of its layout.
 */
package com.veldaren.rocketl.customcontent.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.applock.launcher.R
import com.veldaren.rocketl.customcontent.ui.fragments.FAQFragment

class FAQActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_faq)

        val fragment: FAQFragment = FAQFragment.create()

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.faq_layout, fragment, "faqDialog")
        // There is no savedInstanceState check, so each recreation replaces the restored fragment
        // with a new one.
        ft.commitAllowingStateLoss()
    }
}
