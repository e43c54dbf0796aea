package app.defaults;

/**
 * Description and category (Chinese, English) of a package the scan server gave no verdict for.
 */
public final class BenignDefaults {
    public static final String[] description = {"\u826f\u6027", "Benign app"};
    public static final String[] category = {"\u6b63\u5e38", "Benign"};
}
