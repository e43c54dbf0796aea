/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package com.veldaren.rocketl.customcontent.ui.fragments

import androidx.fragment.app.Fragment

class InlinedViewModelsFragment3(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.thisViewModels
    }
}
