/*
 * Static setters that write the fragment's package-private apiService and currencyFormatter
 * fields, so that code outside the class can supply both dependencies.
 */
package co.brivedex.artine.features.fragments.order.orderList;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.format.CurrencyFormatter;

public final class OrderListInjector {

    public static void setApiService(OrderListFragment fragment, ApiInterface apiService) {
        fragment.apiService = apiService;
    }

    public static void setCurrencyFormatter(OrderListFragment fragment, CurrencyFormatter currencyFormatter) {
        fragment.currencyFormatter = currencyFormatter;
    }
}
