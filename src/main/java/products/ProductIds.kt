package products

/** The ad-free subscription products. */
object ProductIds {
    @JvmField
    val ALL = arrayOf("ad_free_monthly_25", "ad_free_annual_25", "ad_free_monthly_discount", "ad_free_annual_discount")
}
