/*
 * Finds the fifteen views OrderDetailFragment marks with @BindView in the inflated layout and
 * stores each in the matching fragment field. It then fills the fragment's string fields from that
 * layout's context, so they follow its locale. unbind nulls the target and the view fields, and
 * throws on any repeated call.
 */
package co.brivedex.artine.features.fragments.order.orderDetail;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.brivedex.artine.R;
import butterknife.internal.Utils;

/**
 * Binds OrderDetailFragment's view fields and five strings for one view. unbind() clears only the views
 * and may run only once.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  private OrderDetailFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view is of
   * another class. Binding therefore fails at once when the layout lacks any of the fifteen views.
   */
  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    this.target = target;

    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtPeygiri = Utils.findRequiredViewAsType(source, R.id.txtPeygiri, "field 'txtPeygiri'", TextView.class);
    target.txtDateOrder = Utils.findRequiredViewAsType(source, R.id.txtDateOrder, "field 'txtDateOrder'", TextView.class);
    target.txtCustomerDesc = Utils.findRequiredViewAsType(source, R.id.txtCustomerDesc, "field 'txtCustomerDesc'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    // The id R.id.layoutDesc does not follow the field name, and the fragment's annotation names
    // the same id, so both must change together.
    target.layoutDescManager = Utils.findRequiredViewAsType(source, R.id.layoutDesc, "field 'layoutDescManager'", LinearLayout.class);
    target.layoutDescMarket = Utils.findRequiredViewAsType(source, R.id.layoutDescMarket, "field 'layoutDescMarket'", LinearLayout.class);
    target.layoutDescCustomer = Utils.findRequiredViewAsType(source, R.id.layoutDescCustomer, "field 'layoutDescCustomer'", LinearLayout.class);
    target.txtFactorCount = Utils.findRequiredViewAsType(source, R.id.txtFactorCount, "field 'txtFactorCount'", TextView.class);
    target.txtFactorOffPrice = Utils.findRequiredViewAsType(source, R.id.txtFactorOffPrice, "field 'txtFactorOffPrice'", TextView.class);
    target.txtFactorTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtFactorTotalPrice, "field 'txtFactorTotalPrice'", TextView.class);
    target.txtManagerDesc = Utils.findRequiredViewAsType(source, R.id.txtManagerDesc, "field 'txtManagerDesc'", TextView.class);
    target.txtMarketDesc = Utils.findRequiredViewAsType(source, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
    // The loading block must be a ConstraintLayout, or this lookup fails.
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);

    // The strings are read once when binding. strPageTitle is bound here, but getTitle returns
    // strDetail.
    Resources res = source.getContext().getResources();
    // strAddress, strPeygiri and strDateOrder are the prefixes that showOrderDetail puts, followed
    // by a space, before the address, tracking code and date.
    target.strDetail = res.getString(R.string.productDetail);
    target.strPageTitle = res.getString(R.string.detailOrderList);
    target.strPeygiri = res.getString(R.string.peygiri);
    target.strAddress = res.getString(R.string.address);
    target.strDateOrder = res.getString(R.string.dateOrder);
  }

  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // target is nulled right after this check, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view fields are null, so a later showOrderDetail or hideLoading on this
    // fragment would reach null views.
    target.txtState = null;
    target.txtPeygiri = null;
    target.txtDateOrder = null;
    target.txtCustomerDesc = null;
    target.txtAddress = null;
    target.rvProduct = null;
    target.layoutDescManager = null;
    target.layoutDescMarket = null;
    target.layoutDescCustomer = null;
    target.txtFactorCount = null;
    target.txtFactorOffPrice = null;
    target.txtFactorTotalPrice = null;
    target.txtManagerDesc = null;
    target.txtMarketDesc = null;
    target.layout_loading = null;

  }
}
