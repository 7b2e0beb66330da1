/*
 * Shows the shopping basket. The item list lives in the shared CartManager, and whenever the
 * fragment resumes or changes visibility it sends every item with a positive count to the server
 * through the presenter, then renders the cart the server returns. The last server cart is cached
 * in cart, which is null while the basket is empty and gates editing, deleting and moving on to
 * payment. Edit mode is switched by the activity's static edit and done buttons, and done resends
 * the edited counts. Deletion goes through a confirmation dialog whose callback removes the
 * checked products locally.
 */
package co.brivedex.artine.features.fragments.basket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.adapter.ProductAdapter;
import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.common.navigation.Navigator;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.core.customViews.dialog.LoadingDialog;
import co.brivedex.artine.features.activities.address.PaymentAddress.AddressListActivity;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.features.fragments.BaseFragment;
import co.brivedex.artine.models.BaseModel.Cart;
import co.brivedex.artine.models.BaseModel.CartBase;
import co.brivedex.artine.models.BaseModel.Products;
import co.brivedex.artine.models.product.CartRequest;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the adapter's click listener, the pull-to-refresh listener and the
 * dialog's button listener.
 */
public class BasketFragment extends BaseFragment
        implements BasketView
        , ProductAdapter.OnProductClickListener
        , SwipeRefreshLayout.OnRefreshListener, LoadingDialog.LoadingDialogListener {

    /**
     * The injected fields are filled in initPresenter, before any view exists.
     */
    @Inject
    CurrencyFormatter currencyProvider;
    @Inject
    CartManager cartManager;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.txtOffPrice)
    TextView txtOffPrice;
    @BindView(R.id.txtOffPercent)
    TextView txtOffPercent;
    @BindView(R.id.txtCountBasket)
    TextView txtCountBasket;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_title2)
    TextView empty_title2;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindString(R.string.countBasket)
    String strCount;
    @BindString(R.string.basket)
    String strBasket;
    @BindView(R.id.layerPayment)
    ConstraintLayout layerPayment;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_btn)
    Button empty_btn;
    @Inject
    ApiInterface apiService;
    private ProductAdapter productAdapter;
    private FragmentActivity activity;
    private BasketPresenter presenter;
    private LoadingDialog dialog;
    /**
     * Last cart returned by the server; it is set in showCart and reset to null when no item has a
     * positive count.
     */
    private CartBase cart;
    /**
     * The list most recently handed to the adapter in showCartSummary; onDeleteConfirmed reads the
     * checkbox state from it.
     */
    private List<Products> products;
    /**
     * Reusable buffer of id and count pairs, cleared before each rebuild so items never pile up
     * across requests.
     */
    private List<CartRequest.Item> cartRequests = new ArrayList<>();
    private List<Products> selectedProducts = new ArrayList<>();
    @Inject
    RequestManager requestManager;

    /**
     * Called once per created view through initViews; the dialog survives view recreation because
     * it is only built while null.
     */
    @SuppressLint("CheckResult")
    private void setupViews() {

        if (dialog == null)
            dialog = new LoadingDialog(activity, this);

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);


        rvProduct.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        productAdapter = new ProductAdapter(requestManager, currencyProvider, cartManager);
        productAdapter.setOnProductClickListener(this);
        // The adapter starts read-only, with no selection, removal or edit controls until the edit
        // button is pressed.
        productAdapter.setSelectable(false);
        productAdapter.setRemovable(false);
        productAdapter.setEditMode(false);
        rvProduct.setAdapter(productAdapter);

        Refresh.setOnRefreshListener(this);

        //edit button start
        MainActivity.btnEdit.setOnClickListener(view -> {
            // Edit mode is entered only when a server cart exists and the local list is non-empty;
            // the delete icon and all three adapter modes then switch on.
            if (cart != null && cartManager.getProducts() != null && cartManager.getProducts().size() > 0) {
                MainActivity.btnEdit.setVisibility(View.GONE);
                MainActivity.btnDone.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.VISIBLE);
                productAdapter.setEditMode(true);
                productAdapter.setRemovable(true);
                productAdapter.setSelectable(true);
            }

        });

        //edit button end
        MainActivity.btnDone.setOnClickListener(view -> {

            // Done always restores the edit button, even when there is nothing to send.
            MainActivity.btnEdit.setVisibility(View.VISIBLE);
            MainActivity.btnDone.setVisibility(View.GONE);

            if (cart != null && cartManager.getProducts() != null && cartManager.getProducts().size() > 0) {
                cartRequests.clear();
                // Only items with a positive count go into the request; for example, counts of 2
                // and 0 yield a single item.
                for (int i = 0; i < cartManager.getProducts().size(); i++) {
                    if (cartManager.getProducts().get(i).getCount() > 0) {
                        cartRequests.add(
                                new CartRequest.Item(cartManager.getProducts().get(i).getId(),
                                        cartManager.getProducts().get(i).getCount())
                        );

                    }
                }
                if (cartRequests.size() > 0) {
                    presenter.requestCart(new CartRequest(cartRequests));
                } else {
                    // Every count was zero, so nothing is sent and the user is asked to select a
                    // product.
                    SnackbarHelper.show(activity, rvProduct, activity.getResources().getString(R.string.selectProduct));
                }
            } else {
                cartRequests.clear();
                if (cart == null) {

                } else {
                    // A cached cart with an empty local list sends a request with no items.
                    presenter.requestCart(new CartRequest(cartRequests));
                }
            }
        });

    }

    /**
     * Rebuilds the request from CartManager and chooses between the list and the empty state; it
     * runs on every resume and every visibility change.
     */
    private void updateCartState() {
        cartRequests.clear();
        if (cartManager != null && cartManager.getProducts() != null)
            for (int i = 0; i < cartManager.getProducts().size(); i++) {
                if (cartManager.getProducts().get(i).getCount() > 0) {
                    cartRequests.add(
                            new CartRequest.Item(cartManager.getProducts().get(i).getId(),
                                    cartManager.getProducts().get(i).getCount())
                    );
                }
            }
        if (cartRequests.size() > 0) {
            // With items present, the edit button appears only while this fragment is visible, and
            // the list replaces the empty view before the request is sent.
            MainActivity.btnEdit.setVisibility(isHidden() ? View.GONE : View.VISIBLE);
            showEmptyState(2);
            presenter.requestCart(new CartRequest(cartRequests));
        } else {
            MainActivity.btnEdit.setVisibility(View.GONE);
            showEmptyState(0);
            // Clearing the cached cart disables edit, delete and payment until the server returns
            // a cart again.
            cart = null;
            // The count and price texts are reset to a fixed placeholder, the count going through
            // the countBasket format string.
            txtCountBasket.setText(getResources().getString(R.string.countBasket, "\u06f0"));
            txtTotalPrice.setText("\u06f0");
            txtOffPrice.setText("\u06f0");
            if (imgDelete != null)
                imgDelete.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCartSummary(CartBase basketModelResult) {
        txtTotalPrice.setText(ViewUtils.formatPrice(basketModelResult.getPayable()) + " " + currencyProvider.getUnit());
        txtOffPrice.setText(ViewUtils.formatPrice(basketModelResult.getTotal_discount()) + " " + currencyProvider.getUnit());
        txtCountBasket.setText(getResources().getString(R.string.countBasket, cartManager.getProducts().size() + ""));
        products = cartManager.getProducts();
        productAdapter.setProducts(products);
        if (imgDelete != null)
            imgDelete.setVisibility(View.GONE);
    }

    // 0: empty basket, 1: no internet, 2: show the product list
    private void showEmptyState(int state) {
        // States 0 and 1 keep the empty view shown and the list hidden, differing only in image
        // and title, and 2 reverses that; any other value leaves the empty view shown with its
        // previous image and title.
        empty_view.setVisibility(View.VISIBLE);
        rvProduct.setVisibility(View.GONE);
        if (state == 0) {
            empty_image.setImageResource(R.drawable.empty_report);
            empty_title1.setText(activity.getResources().getString(R.string.basketEmpty));
        } else if (state == 1) {
            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (state == 2) {
            empty_view.setVisibility(View.GONE);
            rvProduct.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProductSelected(Products products) {
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void initPresenter() {
        // Injection must come first because the repository is built with the injected apiService;
        // the presenter constructor also calls setPresenter, which assigns the same instance.
        App.getInstance().getComponent().inject(this);
        presenter = new BasketPresenterImpl(this, CartRepository.getInstance(apiService));

    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public void onDestroyViewCustom() {
        // Clears pending requests so their callbacks stop once the views are unbound.
        presenter.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basket;
    }

    @Override
    public String getTitle() {
        return strBasket;
    }

    @Override
    public void showError() {
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvProduct, activity.getResources().getString(R.string.serverErorr));

    }

    @Override
    public void setPresenter(BasketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCart(Cart cartModel) {
        // A server response always ends edit mode.
        imgDelete.setVisibility(View.GONE);
        productAdapter.setEditMode(false);
        productAdapter.setRemovable(false);
        productAdapter.setSelectable(false);
        // Only a cart that carries a product list replaces the local list, and the current
        // products are unchecked first.
        if (cartModel.getResults() != null)
            if (cartModel.getResults().getCart() != null)
                if (cartModel.getResults().getCart().getProducts() != null) {
                    for (int i = 0; i < cartManager.getProducts().size(); i++) {
                        cartManager.getProducts().get(i).setSelected(false);
                    }
                    cartManager.setProducts(cartModel.getResults().getCart().getProducts());
                }

        // When results is null, the previous cart stays cached and the summary is not redrawn.
        if (cartModel.getResults() != null) {
            cart = cartModel.getResults().getCart();
            if (cart != null)
                showCartSummary(cart);
        }

    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvProduct, message);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The super call pushes the toolbar title; the done button is hidden whenever the fragment
        // hides, and the cart state is recomputed on both hide and show.
        if (hidden) MainActivity.btnDone.setVisibility(View.GONE);
        updateCartState();

        // Redraws from the cached cart at once; showCart redraws again when the new response
        // arrives.
        if (cart != null) {
            showCartSummary(cart);
        }
    }

    @Override
    public FragmentActivity getHostActivity(Activity activity) {
        // Throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void hideRefresh() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showRefresh() {
        Refresh.setRefreshing(true);
    }

    @OnClick(R.id.imgDelete)
    void delete() {
        // Only sets up the shared dialog as a confirmation with a title, a message, both buttons
        // and no spinner, and only while a cart is cached; onDeleteConfirmed handles the
        // confirmation.
        if (cart != null) {
            dialog.showTitle();
            dialog.showNegativeButton();
            dialog.showPositiveButton();
            dialog.hideLoading();
            dialog.setTitle(activity.getResources().getString(R.string.deleteProductItem));
            dialog.setMessage(activity.getResources().getString(R.string.deleteProductItemMsg));
        }

    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void dismissDialogOnCancel() {
        dialog.dismiss();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; it does not reload the cart.
        Refresh.setRefreshing(false);
    }

    @Override
    public void onDeleteConfirmed() {
        dialog.dismiss();

        // Collects every checked product from the adapter's list and removes them from
        // CartManager; the fragment stays in edit mode afterwards.
        selectedProducts.clear();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).isCbSelected()) {
                selectedProducts.add(products.get(i));
            }
        }
        cartManager.removeProducts(selectedProducts);
        Log.d("basketSize", ":" + cartManager.getProducts().size());
        productAdapter.setProducts(cartManager.getProducts());
        productAdapter.setRemovable(true);
        productAdapter.setEditMode(true);
        productAdapter.setSelectable(true);
        // Totals still come from the cached cart until the next server response; only the count
        // reflects the removal.
        if (cart != null) {
            showCartSummary(cart);
        }
        if (imgDelete != null)
            imgDelete.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.layerPayment)
    void nextStage() {
        // Payment requires a cached cart and at least one local product, and the cart is passed on
        // to the address list screen.
        if (cart != null && cartManager.getProducts().size() > 0) {
            Navigator.open(activity, AddressListActivity.class, false, cart);
        } else {
            SnackbarHelper.show(activity, rvProduct, activity.getResources().getString(R.string.selectProduct));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same sequence as onHiddenChanged: recompute the state, then redraw from the cached cart
        // while the request runs.
        updateCartState();
        if (cart != null) {
            showCartSummary(cart);
        }
    }

}
