package iap

import android.view.View
import com.dravirio.home.shield.ui.fragments.iap.IapCardAdapter
import com.dravirio.home.shield.ui.fragments.iap.IapPromptFragmentAlpha

/** Buy button of a plan card: [position] 0 is the annual card, 1 the monthly one. */
internal class IapCardClickListener(private val adapter: IapCardAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener(
            if (position == 0) IapPromptFragmentAlpha.PurchasePlan.PRO_ANNUAL else IapPromptFragmentAlpha.PurchasePlan.PRO_MONTHLY
        )
    }
}
