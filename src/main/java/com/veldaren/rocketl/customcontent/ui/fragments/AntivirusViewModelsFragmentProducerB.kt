/*
 * Returns the same fragment it was built with on every invocation.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import androidx.fragment.app.Fragment

class AntivirusViewModelsFragmentProducerB(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
