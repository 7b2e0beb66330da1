package co.brivedex.artine.features.fragments.order.orderList;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.format.CurrencyFormatter;

public final class OrderListInjector {

    public static void setApiService(OrderListFragment fragment, ApiInterface apiService) {
        fragment.apiService = apiService;
    }

    public static void setDataManager(OrderListFragment fragment, CurrencyFormatter dataManager) {
        fragment.dataManager = dataManager;
    }
}
