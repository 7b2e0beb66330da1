/*
 * Static setters that write each given dependency straight into the matching package-visible field
 * of an OrderDetailFragment, one field per method.
 */
package co.brivedex.artine.features.fragments.order.orderDetail;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.format.CurrencyFormatter;

import com.bumptech.glide.RequestManager;

/**
 * Used to inject values into the fields of an instance of {@link OrderDetailFragment}.
 */
public final class OrderDetailInjector {
  public static void injectApiInterface(OrderDetailFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  /**
   * Whatever is passed, null included, replaces the field. setupViews hands this formatter to the
   * product adapter, and showOrderDetail reads its unit.
   */
  public static void injectCurrencyFormatter(OrderDetailFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectRequestManager(OrderDetailFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
