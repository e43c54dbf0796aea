package app.billing

/** Combines the owned state of the four subscription products: premium when any is owned. */
class PremiumStateTransform(
    private val kind: Int,
    private val continuation: Any?,
) : suspend (Boolean, Boolean, Boolean, Boolean) -> Boolean {

    override suspend fun invoke(monthly: Boolean, monthlyDiscount: Boolean, annual: Boolean, annualDiscount: Boolean): Boolean =
        monthly || monthlyDiscount || annual || annualDiscount
}
