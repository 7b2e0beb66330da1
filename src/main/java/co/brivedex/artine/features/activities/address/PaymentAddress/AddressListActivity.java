/*
 * Runs a checkout screen that shows the cart's market, date and prices, then lets the user pay for
 * the order in cash or from wallet credit, or top up that credit. setupViews starts the loading
 * with fetchWallet, and showWallet in turn requests the bank list and, when the cart has a market,
 * the addresses. cash and credit call prepareOrder and open confirmDialog. Its positive callback,
 * onDeleteConfirmed, sends createOrder, and onOrderCreated empties the cart and opens
 * MainActivity. The cart, address list, wallet credit, payment type and order items are fields
 * shared by all of these steps.
 */
package co.brivedex.artine.features.activities.address.PaymentAddress;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.artine.App;
import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.R;
import co.brivedex.artine.Sheets.TimeListSheet;
import co.brivedex.artine.common.snackbar.SnackbarHelper;
import co.brivedex.artine.common.navigation.Navigator;
import co.brivedex.artine.common.constants.AppConstants;
import co.brivedex.artine.common.utils.ViewUtils;
import co.brivedex.artine.common.data.CartManager;
import co.brivedex.artine.common.format.CurrencyFormatter;
import co.brivedex.artine.adapter.AddressListAdapter;
import co.brivedex.artine.remote.wallet.WalletResponse;
import co.brivedex.artine.remote.payment.BankListResponse;
import co.brivedex.artine.remote.payment.PaymentRequest;
import co.brivedex.artine.remote.payment.PaymentResponse;
import co.brivedex.artine.core.customViews.dialogs.CreditDialog;
import co.brivedex.artine.core.customViews.dialog.LoadingDialog;
import co.brivedex.artine.features.activities.BaseActivity.BasePresenterActivity;
import co.brivedex.artine.features.activities.address.edit.NewAddressActivity;
import co.brivedex.artine.features.activities.mainActivity.MainActivity;
import co.brivedex.artine.models.BaseModel.AddressBase;
import co.brivedex.artine.models.BaseModel.CartBase;
import co.brivedex.artine.models.address.Address;
import co.brivedex.artine.models.order.OrderCreate;
import co.brivedex.artine.models.order.OrderRequest;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The presenter calls this activity back as the PaymentView. It also listens to the address
 * adapter and to both dialogs, whose callbacks onDeleteConfirmed and confirmPayment are where the
 * order and the credit top-up are actually sent.
 */
public class AddressListActivity extends BasePresenterActivity
        implements PaymentView, AddressListAdapter.AddressActionListener,
        LoadingDialog.LoadingDialogListener, CreditDialog.CreditDialogListener {

    @BindView(R.id.rvOrderAddress) RecyclerView rvOrderAddress;
    @BindView(R.id.edtDec) EditText edtDec;
    @BindView(R.id.imgShow) ImageView imgShow;
    @BindView(R.id.imgLogo) ImageView imgLogo;
    @BindView(R.id.txtTitle) TextView txtFactorNumber;
    @BindView(R.id.txtState) TextView txtState;
    @BindView(R.id.txtWalletPrice) TextView txtWalletPrice;
    @BindView(R.id.txtTitleMarket) TextView txtTitleMarket;
    @BindView(R.id.txtMarketDesc) TextView txtMarketDesc;
    @BindView(R.id.txtAddress) TextView txtAddress;
    @BindView(R.id.txtPercent) TextView txtPercent;
    @BindView(R.id.txtPrice) TextView txtPrice;
    @BindView(R.id.txtPost) TextView txtPost;
    @BindView(R.id.txtDate) TextView txtDate;
    @BindView(R.id.txtTotalPrice) TextView txtTotalPrice;
    @BindView(R.id.txtCreditMsg) TextView txtCreditMsg;
    @BindView(R.id.txtTime) TextView txtTime;
    @BindView(R.id.txtTimeDesc) TextView txtTimeDesc;
    @BindView(R.id.layoutPostPrice) LinearLayout layoutPostPrice;
    @BindView(R.id.txtAddNewAddress) TextView txtAddNewAddress;
    @BindString(R.string.addAddressFirst) String strAddAddressFirst;
    @BindString(R.string.noCredit) String strNoCredit;
    @BindString(R.string.haveCredit) String strHaveCredit;
    @BindView(R.id.layoutAddress) RelativeLayout layoutAddress;
    @BindView(R.id.layout_loading) ConstraintLayout layout_loading;
    @BindView(R.id.textViewf5) TextView txtLoading;
    @BindView(R.id.CardView) CardView view;
    @BindView(R.id.addressLayout) ConstraintLayout addressLayout;
    @BindView(R.id.view3) View viewAddress;
    @BindString(R.string.regOrderLoading) String strOrderLoading;
    @BindString(R.string.fastTimeDelivery) String strFastTimeDelivery;

    @Inject CartManager cartManager;
    @Inject CurrencyFormatter currency;
    @Inject RequestManager imageLoader;
    @Inject Retrofit retrofit;
    @Inject ApiInterface apiInterface;

    private PaymentPresenter presenter;
    private LoadingDialog confirmDialog;
    private CreditDialog creditSheet;
    // purchase type sent with the order: 48 for cash, 50 for credit
    private int paymentType = 48;
    /**
     * prepareOrder rebuilds this list from the cart on every call, and onDeleteConfirmed sends it
     * as it stands.
     */
    private List<OrderRequest.OrderItem> orderItems = new ArrayList<>();
    /**
     * showAddresses replaces this list as a whole, and prepareOrder reads each entry's isSelected
     * flag to find the chosen address.
     */
    private List<AddressBase> addresses = new ArrayList<>();
    private CartBase cart;
    /**
     * prepareOrder sets this to true once it finds a selected address, and nothing in this class
     * sets it back to false.
     */
    private boolean hasAddress = false;
    /**
     * This id is sent with the order. It keeps its default of 0 when delivery is unavailable,
     * because prepareOrder(false) never assigns it.
     */
    private int selectedAddressId;
    /**
     * Once addNewAddress sets this flag, every later onResume refetches the addresses.
     */
    private boolean addingNewAddress = false;
    /**
     * Tracks whether layoutAddress is visible, and picks the expand-less or expand-more icon shown
     * on imgShow.
     */
    private boolean addressListExpanded = false;
    private List<BankListResponse.Bank> bankList = new ArrayList<>();
    /**
     * An empty value means no bank has been picked yet. confirmPayment checks for it and
     * overwrites it with the id of the bank selected on the credit sheet.
     */
    private String selectedBank = "";
    /**
     * Set from the wallet response. credit compares it with the cart's payable amount, and
     * layoutAddCredit uses it to work out the shortfall.
     */
    private int walletCredit;
    /**
     * This is true when the market's have_delivery is 0. In that case cash and credit skip the
     * address requirement.
     */
    private boolean deliveryUnavailable = false;
    private String deliveryTime = "";
    private AddressListActivity activity;
    private AddressListAdapter addressAdapter;
    /**
     * Subscription to the app store's events. releasePresenter disposes it, so that call must come
     * after setupViews.
     */
    private Disposable timeEvents;

    /**
     * Builds both dialogs, subscribes to the time events, wires up the address list, starts the
     * wallet fetch and fills in the cart summary. It relies on the presenter and cart that
     * initComponent sets, so initComponent has to run first.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupViews() {
        creditSheet = new CreditDialog(activity, this, imageLoader);
        confirmDialog = new LoadingDialog(activity, this);
        confirmDialog.setCancelable(true);

        // The stream is subscribed on the io scheduler and observed on the main thread, because
        // the handler writes to views. Only String events are used, and each one becomes the
        // delivery time text.
        timeEvents = App.getStore().getEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        event -> {
                            if (event instanceof String) {
                                txtTime.setText("" + event);
                                // The extra description shows only when the text equals
                                // strFastTimeDelivery. Any other time string hides it.
                                txtTimeDesc.setVisibility(event.equals(strFastTimeDelivery) ? View.VISIBLE : View.GONE);
                            }
                        }
                );

        rvOrderAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Turning off nested scrolling lets the list scroll together with its parent layout
        // instead of on its own.
        rvOrderAddress.setNestedScrollingEnabled(false);
        addressAdapter = new AddressListAdapter(activity);
        addressAdapter.setListener(this);
        rvOrderAddress.setAdapter(addressAdapter);

        // This call starts the loading chain, since showWallet goes on to request the banks and
        // addresses.
        presenter.fetchWallet();

        // A null date is shown as " - ", and the market title and address below get the same
        // fallback.
        txtDate.setText(cart.getDate() != null ? "" + cart.getDate() : " - ");

        if (cart.getMarket() != null) {

            imageLoader
                    .load((cart.getMarket().getCover()))
                    .into(imgLogo);

            txtTitleMarket.setText(cart.getMarket().getTitle() != null ? "" + cart.getMarket().getTitle() : " - ");
            txtMarketDesc.setText(cart.getMarket().getAddress() != null ? "" + cart.getMarket().getAddress() : " - ");

            // A have_delivery of 0 hides the address section and its separator, and sets
            // deliveryUnavailable.
            if (cart.getMarket().getHave_delivery() == 0) {
                addressLayout.setVisibility(View.GONE);
                viewAddress.setVisibility(View.GONE);
                deliveryUnavailable = true;
            }

        }

        // show payable in total price
        txtTotalPrice.setText(ViewUtils.formatNumber(String.valueOf(cart.getPayable())) + " " + currency.getUnit());
        // Before an address is chosen, the total shows only the payable amount. showDeliveryCost
        // later replaces it with payable plus the delivery cost.
        txtPrice.setText(ViewUtils.formatNumber(String.valueOf(cart.getTotal_price())) + " " + currency.getUnit());
        txtPercent.setText(ViewUtils.formatNumber(String.valueOf(cart.getTotal_discount())) + " " + currency.getUnit());

    }

    /**
     * Turns each cart product into an id/count pair. With selection true it also records the id of
     * the first address marked selected and sets hasAddress. When selection is false, or no
     * address is selected, selectedAddressId and hasAddress keep their earlier values. For
     * example, a cart with 3 products always yields 3 order items.
     */
    private void prepareOrder(boolean selection) {
        // Clearing first stops a second tap on cash or credit from adding every product again.
        orderItems.clear();

        for (int i = 0; i < cart.getProducts().size(); i++) {
            orderItems.add(new OrderRequest.OrderItem(cart.getProducts().get(i).getId(), cart.getProducts().get(i).getCount()));
        }

        if (selection) {
            if (addresses != null && addresses.size() > 0) {
                // use the address selected by user for the order request
                for (int i = 0; i < addresses.size(); i++) {
                    if (addresses.get(i).isSelected()) {
                        selectedAddressId = addresses.get(i).getId();
                        hasAddress = true;
                        // The first selected address wins, and any later ones are ignored.
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void initComponent() {
        ((App) getApplication()).getComponent().inject(this);
        // The inject call above must come first, because apiInterface is only set once injection
        // has run.
        presenter = new PaymentPresenterImpl(this, PaymentRepositoryImpl.createRepository(apiInterface));
        activity = this;
        // The cart is unwrapped with Parceler from the intent extra "list".
        cart = org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("list"));
    }

    @Override
    public void releasePresenter() {
        presenter.dispose();
        timeEvents.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    public void onError() {
        SnackbarHelper.show(this, txtDate, this.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void editAddress(int position) {
        // position has to index this.addresses, the same list that was last handed to the adapter.
        Navigator.open(this, NewAddressActivity.class, false, addresses.get(position));
    }

    @Override
    public void setup(Bundle savedInstanceState) {
        setupViews();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWallet(WalletResponse wallet) {
        // Every wallet response also requests the bank list. When the cart has a market it
        // requests the addresses too, so refetching the wallet reloads both.
        presenter.fetchBankList();
        if (cart != null) {
            if (cart.getMarket() != null) {
                presenter.fetchAddresses();
            }

            txtWalletPrice.setText(ViewUtils.formatNumber(String.valueOf(wallet.getResults().getCredit())) + " " + currency.getUnit());

            walletCredit = wallet.getResults().getCredit();
            // Integer.parseInt needs payable to be a plain integer string. For example, credit
            // 50000 against "48000" shows strHaveCredit, while credit 30000 shows strNoCredit.
            if (walletCredit >= Integer.parseInt(cart.getPayable())) {
                txtCreditMsg.setText(strHaveCredit);
            } else {
                txtCreditMsg.setText(strNoCredit);
            }
        }
    }

    @Override
    public void showBankList(BankListResponse bankListResponse) {
        // If results is null, or reading the response throws, bankList keeps its previous value.
        try {
            if (bankListResponse.getResults() != null) {
                bankList = bankListResponse.getResults().getBanks();
            }
        } catch (Exception ignore) {}
    }

    @Override
    public void showPaymentResult(PaymentResponse paymentResponse) {
        // The credit sheet is closed before the payment result dialog opens.
        creditSheet.dismiss();
        ViewUtils.showPaymentDialog(activity, paymentResponse.getResults().getItems());
    }

    @Override
    public void setPresenter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAddresses(Address addresses) {

        if (addresses.getResults() != null) {

            if (addresses.getResults().getAddress() != null) {
                this.addresses = addresses.getResults().getAddress();
                addressAdapter.setAddresses(addresses.getResults().getAddress());

                if (addresses.getResults().getAddress().size() > 0) {
                    // Shows the first address as a fallback, in case none is marked default.
                    txtAddress.setText(addresses.getResults().getAddress().get(0).getAddress());
                }

                // show the default address
                for (int i = 0; i < addresses.getResults().getAddress().size(); i++) {
                    // A default address overrides that fallback, and with several defaults the
                    // last one wins. For [A, B (default)], B is shown.
                    if (addresses.getResults().getAddress().get(i).getIs_default() == 1) {
                        txtAddress.setText(addresses.getResults().getAddress().get(i).getAddress());
                    }
                }

            }
        }
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, txtDate, message);
    }

    @OnClick
    void addNewAddress() {
        // This flag makes every following onResume reload the addresses, so one added in
        // NewAddressActivity appears on return.
        addingNewAddress = true;
        Navigator.open(this, NewAddressActivity.class, false);
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDeliveryCost(AddressBase address) {
        // A cost of -1 or 0 hides the delivery row and shows the plain payable amount. Otherwise
        // the cost is added: payable "48000" plus a cost of 5000 gives a total of 53000.
        if (address.getDelivery_cost() != -1 && address.getDelivery_cost() != 0) {
            layoutPostPrice.setVisibility(View.VISIBLE);
            txtPost.setText(ViewUtils.formatNumber(String.valueOf(address.getDelivery_cost())) + " ");
            int totalFinalPrice = Integer.parseInt(cart.getPayable()) + address.getDelivery_cost();
            txtTotalPrice.setText(ViewUtils.formatNumber(String.valueOf(totalFinalPrice)) + " " + currency.getUnit());
        } else {
            layoutPostPrice.setVisibility(View.GONE);
            txtTotalPrice.setText(ViewUtils.formatNumber(String.valueOf(cart.getPayable())) + " " + currency.getUnit());
        }
    }

    @Override
    public void onOrderCreated(OrderCreate orderCreate) {
        // The stored cart is cleared and refreshed only when it holds products. Either way,
        // MainActivity then opens with the new order id passed as a string extra.
        if (cartManager.getProducts() != null) {
            cartManager.setProducts(cartManager.getProducts());
            cartManager.clear();
            cartManager.refresh();
        }
        Navigator.open(this, MainActivity.class, true, AppConstants.EXTRA_ORDER_ID, String.valueOf(orderCreate.getResults().getOrder().getId()));
    }

    @OnClick
    void backPress() {
        onBackPressed();
    }

    @Override
    public void showLoading() {
        view.setVisibility(View.GONE);
        layout_loading.setVisibility(View.VISIBLE);
    }

    @OnClick
    void cash() {
        // In cash mode, when the market delivers, a selected address is required. Without one, it
        // shows a warning, opens the address list and stops. When the market does not deliver, it
        // builds only the items.
        paymentType = 48;
        if (!deliveryUnavailable) {
            prepareOrder(true);
            if (!hasAddress) {
                SnackbarHelper.show(activity, txtAddNewAddress, strAddAddressFirst);
                // The list is only opened here, never closed, so a list that is already open stays
                // as it is.
                if (!addressListExpanded) {
                    addressListExpanded = true;
                    imgShow.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                    layoutAddress.setVisibility(View.VISIBLE);
                }
                return;
            }
        } else {
            prepareOrder(false);
        }


        // cash and credit reuse the same dialog, so both reset and fill it in again before each
        // use.
        confirmDialog.reset();
        confirmDialog.showPositiveButton();
        confirmDialog.showNegativeButton();
        confirmDialog.showTitle();
        confirmDialog.setPositiveText(this.getResources().getString(R.string.dialogOk));
        confirmDialog.setNegativeText(this.getResources().getString(R.string.dialogNo));
        confirmDialog.setTitle(this.getResources().getString(R.string.regOrder));
        confirmDialog.setMessage(this.getResources().getString(R.string.regOrderMsg));
    }

    @OnClick
    void credit() {
        // Same address checks as cash, but the wallet must also cover payable. For example, credit
        // 30000 against "48000" shows strNoCredit and opens no dialog.
        paymentType = 50;
        if (!deliveryUnavailable) {
            prepareOrder(true);
            if (!hasAddress) {
                SnackbarHelper.show(activity, txtAddNewAddress, strAddAddressFirst);
                if (!addressListExpanded) {
                    addressListExpanded = true;
                    imgShow.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                    layoutAddress.setVisibility(View.VISIBLE);
                }
                return;
            } else if (walletCredit < Integer.parseInt(cart.getPayable())) {
                SnackbarHelper.show(activity, txtAddNewAddress, strNoCredit);
                return;
            }
        } else {
            prepareOrder(false);
            // When the market does not deliver, the credit check is the only requirement.
            if (walletCredit < Integer.parseInt(cart.getPayable())) {
                SnackbarHelper.show(activity, txtAddNewAddress, strNoCredit);
                return;
            }
        }

        confirmDialog.reset();
        confirmDialog.showPositiveButton();
        confirmDialog.showNegativeButton();
        confirmDialog.showTitle();
        confirmDialog.setPositiveText(this.getResources().getString(R.string.dialogOk));
        confirmDialog.setNegativeText(this.getResources().getString(R.string.dialogNo));
        confirmDialog.setTitle(this.getResources().getString(R.string.regOrder));
        confirmDialog.setMessage(this.getResources().getString(R.string.regOrderMsg));
    }

    @Override
    public void dismissDialogOnCancel() {
        confirmDialog.dismiss();
    }

    @Override
    public void dismissDialog() {
        confirmDialog.dismiss();
    }

    @Override
    public void showNetworkError() {
        confirmDialog.dismiss();
        ViewUtils.showNetworkError(activity);
    }

    @OnClick
    void layoutAddCredit() {
        // When banks are loaded, the sheet is reset and given the banks. If the wallet is short,
        // the missing amount is filled in: payable "48000" with credit 30000 gives 18000, and with
        // enough credit no amount is set.
        if (bankList != null && bankList.size() > 0) {
            creditSheet.reset();
            creditSheet.setBanks(bankList);
            if (Integer.parseInt(cart.getPayable()) > walletCredit) {
                int needAmount = Integer.parseInt(cart.getPayable()) - walletCredit;
                creditSheet.setAmount(String.valueOf(needAmount));
            }
        } else {
            Toast.makeText(this, "درگاهی برای شما یافت نشد !", Toast.LENGTH_SHORT).show();
            // With no banks loaded, refetching the wallet also requests the bank list again
            // through showWallet.
            presenter.fetchWallet();
        }
    }

    @Override
    public void onDeleteConfirmed() {
        // Positive callback of confirmDialog. It sends orderItems, the edtDec text,
        // selectedAddressId and whichever paymentType cash or credit set last.
        txtLoading.setText(strOrderLoading);
        confirmDialog.dismiss();
        presenter.createOrder(new OrderRequest(orderItems, edtDec.getText().toString(),
                1, selectedAddressId, paymentType, 71));
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Addresses are reloaded here only after addNewAddress has run, and only when a cart was
        // received.
        presenter.onStart();

        if (cart != null) {
            if (addingNewAddress) {
                presenter.fetchAddresses();
            }
        }
    }

    @OnClick
    void showAddressList() {

        // Flips between the open and closed list, keeping the icon and the layout's visibility in
        // step with addressListExpanded.
        if (!addressListExpanded) {
            addressListExpanded = true;
            imgShow.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
            layoutAddress.setVisibility(View.VISIBLE);
        } else {
            addressListExpanded = false;
            imgShow.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
            layoutAddress.setVisibility(View.GONE);
        }

    }

    @OnClick
    void timeLayout() {
        TimeListSheet timeListSheet = TimeListSheet.newInstance(deliveryTime);
        timeListSheet.show(getSupportFragmentManager(), timeListSheet.getTag());
    }

    @Override
    public void confirmPayment() {
        // The loop has no break, so the last selected bank wins. selectedBank keeps its value
        // between calls, so a bank picked before still counts. Payment is submitted only when both
        // a bank and an amount are set.
        creditSheet.dismiss();
        for (int i = 0; i < bankList.size(); i++) {
            if (bankList.get(i).isSelected())
                selectedBank = bankList.get(i).getId();
        }
        if (selectedBank.equals("")) {
            Toast.makeText(this, this.getResources().getString(R.string.selectBank), Toast.LENGTH_SHORT).show();
        } else if (creditSheet.getAmount().equals("")) {
            Toast.makeText(this, this.getResources().getString(R.string.setPrice), Toast.LENGTH_SHORT).show();
        } else
            presenter.submitPayment(PaymentRequest.create(creditSheet.getAmount(), selectedBank));
    }
}
