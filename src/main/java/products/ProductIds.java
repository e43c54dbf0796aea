package products;

/**
 * The Play Billing subscription products the app sells.
 */
public final class ProductIds {
    public static final String[] ALL = {
            "ad_free_monthly", "ad_free_annual", "ad_free_monthly_discount", "ad_free_annual_discount"
    };

    private ProductIds() {
    }
}
