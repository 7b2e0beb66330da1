/*
 * Shows one order: its product lines in a RecyclerView, plus tracking code, date, address, status,
 * up to three optional notes, and totals for item count, discount and payable price. newInstance
 * stores the order id in the arguments. initPresenter injects dependencies, builds
 * OrderDetailPresenterImpl and reads the id back. initViews sets up the list and asks the
 * presenter for that order. The view callbacks toggle an in-layout loading overlay, fill the
 * screen in showOrderDetail, or show text in a snackbar anchored on txtAddress.
 */
package co.brivedex.artine.features.fragments.order.orderDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.artine.App;
import co.brivedex.artine.R;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.adapter.OrderProductAdapter;
import co.brivedex.artine.core.customViews.dialog.LoadingDialog;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.models.order.OrderCreate;

import com.bumptech.glide.RequestManager;

public class OrderDetailFragment extends BaseFragment implements OrderDetailView, LoadingDialog.LoadingDialogListener {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtPeygiri)
    TextView txtPeygiri;
    @BindView(R.id.txtDateOrder)
    TextView txtDateOrder;
    @BindView(R.id.txtCustomerDesc)
    TextView txtCustomerDesc;
    @BindString(R.string.address)
    String strAddress;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.layoutDesc)
    LinearLayout layoutDescManager;
    @BindView(R.id.layoutDescMarket)
    LinearLayout layoutDescMarket;
    @BindView(R.id.layoutDescCustomer)
    LinearLayout layoutDescCustomer;
    @BindView(R.id.txtFactorCount)
    TextView txtFactorCount;
    @BindView(R.id.txtFactorOffPrice)
    TextView txtFactorOffPrice;
    @BindView(R.id.txtFactorTotalPrice)
    TextView txtFactorTotalPrice;
    @BindView(R.id.txtManagerDesc)
    TextView txtManagerDesc;
    @BindView(R.id.txtMarketDesc)
    TextView txtMarketDesc;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    /**
     * Created in setupViews. Each of the three LoadingDialogListener callbacks below only
     * dismisses it.
     */
    private LoadingDialog loadingDialog;

    @Inject
    CurrencyFormatter currencyFormatter;
    @BindString(R.string.productDetail)
    String strDetail;
    @BindString(R.string.detailOrderList)
    String strPageTitle;
    @BindString(R.string.peygiri)
    String strPeygiri;
    @BindString(R.string.dateOrder)
    String strDateOrder;
    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;

    private FragmentActivity activity;
    private OrderDetailPresenter presenter;
    private OrderProductAdapter adapter;
    /**
     * Stays 0 until initPresenter reads the argument, and stays 0 when the fragment has no
     * arguments.
     */
    private int orderId = 0;


    @Override
    public void initViews() {
        setupViews();
    }

    /**
     * Uses presenter, currencyFormatter, requestManager and orderId, so initPresenter must have
     * run first.
     */
    private void setupViews() {

        //loading dialog
        loadingDialog = new LoadingDialog(activity, this);

        //init recyclerView
        rvProduct.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderProductAdapter(requestManager, currencyFormatter);
        rvProduct.setAdapter(adapter);

        presenter.loadOrderDetail(orderId);


    }


    /**
     * The id is stored under the key "int", and initPresenter reads it back with the same key.
     * Both places must change together.
     */
    public static OrderDetailFragment newInstance(int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("int", orderId);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {

        App.getInstance().getComponent()
                .inject(this);

        presenter = new OrderDetailPresenterImpl(this, OrderDetailRepositoryImpl.getInstance(apiInterface));

        // Read here so that setupViews can pass the id to loadOrderDetail.
        if (getArguments() != null)
            orderId = getArguments().getInt("int");
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public void onDestroyViewCustom() {
        presenter.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public String getTitle() {
        return strDetail;
    }

    @Override
    public void showServerError() {
        // Only shows the snackbar. The loading overlay is left to hideLoading.
        SnackbarHelper.show(activity, txtAddress, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void setPresenter(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    //region order Detail
    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(@NonNull OrderCreate orderCreate) {

        // The order part and the totals part are checked separately, so either can be filled
        // without the other. When the order is missing, the previous texts and list stay as they
        // were.
        if (orderCreate.getResults().getOrder() != null) {
            adapter.setItems(orderCreate.getResults().getOrder().getOrder_detail());

            txtPeygiri.setText(strPeygiri + " " + orderCreate.getResults().getOrder().getTracking_code());
            // A missing address leaves the line empty. Otherwise it shows the address label, a
            // space and the address text.
            txtAddress.setText(orderCreate.getResults().getOrder().getAddress() != null ? strAddress + " " + orderCreate.getResults().getOrder().getAddress().getAddress() : "");
            txtDateOrder.setText(strDateOrder + " " + orderCreate.getResults().getOrder().getCreated_at());
            txtState.setText(orderCreate.getResults().getOrder().getStatus().getTitle() + "");

            // Each of the three notes uses the same test, non-null and non-empty. When set, its
            // text shows and its layout is visible. Otherwise the text becomes " - " and the
            // layout is GONE, so the dash does not appear while the layout is hidden.
            txtCustomerDesc.setText(orderCreate.getResults().getOrder().getDescription() != null && !orderCreate.getResults().getOrder().getDescription().equals("") ? orderCreate.getResults().getOrder().getDescription() : " - ");
            layoutDescCustomer.setVisibility(orderCreate.getResults().getOrder().getDescription() != null && !orderCreate.getResults().getOrder().getDescription().equals("") ? View.VISIBLE : View.GONE);

            layoutDescMarket.setVisibility(orderCreate.getResults().getOrder().getMarket_description() != null && !orderCreate.getResults().getOrder().getMarket_description().equals("") ? View.VISIBLE : View.GONE);
            txtMarketDesc.setText(orderCreate.getResults().getOrder().getMarket_description() != null && !orderCreate.getResults().getOrder().getMarket_description().equals("") ? orderCreate.getResults().getOrder().getMarket_description() : " - ");

            txtManagerDesc.setText(orderCreate.getResults().getOrder().getManager_description() != null && !orderCreate.getResults().getOrder().getManager_description().equals("") ? orderCreate.getResults().getOrder().getManager_description() : " - ");
// The manager note's layout is the field bound from R.id.layoutDesc.
layoutDescManager.setVisibility(orderCreate.getResults().getOrder().getManager_description() != null && !orderCreate.getResults().getOrder().getManager_description().equals("") ? View.VISIBLE : View.GONE);

        }

        // The discount and payable price are turned into strings for ViewUtils.formatPrice and
        // followed by a space and currencyFormatter's unit. The count is shown as a plain number,
        // for example 3 becomes "3".
        if (orderCreate.getResults().getFactor_details() != null) {
            txtFactorCount.setText(orderCreate.getResults().getFactor_details().getTotal_count() + "");
            txtFactorOffPrice.setText(
                    ViewUtils.formatPrice(orderCreate.getResults().getFactor_details().getTotal_discount() + "")
                            + " " + currencyFormatter.getUnit());
            txtFactorTotalPrice.setText(
                    ViewUtils.formatPrice(orderCreate.getResults().getFactor_details().getPayable_price() + "")
                            + " " + currencyFormatter.getUnit());
        }


    }


    //endregion

    @Override
    public void onDeleteConfirmed() {
        // All three dialog callbacks do the same thing: they close the loading dialog.
        loadingDialog.dismiss();
    }

    @Override
    public void dismissDialogOnCancel() {
        loadingDialog.dismiss();

    }

    @Override
    public void dismissDialog() {
        loadingDialog.dismiss();

    }

    @Override
    public void showMessage(@NonNull String msg) {

        SnackbarHelper.show(activity, txtAddress, msg);
    }

    //region LoadingView

    @Override
    public void hideLoading() {
        // Loading here is a layout inside this screen, not loadingDialog.
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    //endregion

    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity. activity must
        // be set before the snackbar and loading-dialog code runs.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }


}
