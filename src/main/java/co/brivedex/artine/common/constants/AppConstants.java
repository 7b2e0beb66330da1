package co.brivedex.artine.common.constants;

/**
 * Keys and request values shared by the screens. The filter types name what a Filters entry
 * matches; the sort values are the fields the shop API orders products by, and SORT_ORDER asks for
 * the largest first.
 */
public final class AppConstants {

    /**
     * Intent extra holding the id (as a string) of an order that MainActivity opens on start.
     */
    public static final String EXTRA_ORDER_ID = "order_id";

    /**
     * The shop's market id, the one market every order list asks for.
     */
    public static final int DEFAULT_FILTER_ID = 1;

    public static final String FILTER_TYPE = "id";
    public static final String FILTER_PRODUCT_GROUP = "product_group";
    public static final String FILTER_SPECIAL = "special";

    public static final String SORT_TOP_SELL = "sell_count";
    public static final String SORT_NEWEST = "created_at";
    public static final String SORT_BY_PRICE = "price";
    public static final String SORT_BY_OFF_PERCENT = "discount_percent";
    public static final String SORT_BY_ALPHA = "name";
    public static final String SORT_ORDER = "desc";
}
