/*
 * Supplies a fixed fragment each time it is invoked, as a lambda.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import androidx.fragment.app.Fragment

class AntivirusViewModelsFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
