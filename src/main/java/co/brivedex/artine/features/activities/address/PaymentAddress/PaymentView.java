package co.brivedex.artine.features.activities.address.PaymentAddress;

import co.brivedex.artine.common.mvp.BaseView;
import co.brivedex.artine.remote.wallet.WalletResponse;
import co.brivedex.artine.remote.payment.BankListResponse;
import co.brivedex.artine.remote.payment.PaymentResponse;
import co.brivedex.artine.models.address.Address;
import co.brivedex.artine.models.order.OrderCreate;

/**
 * What PaymentPresenter reports back to the payment screen. The answers with success == 1 arrive
 * in the show* and onOrderCreated calls; any other answer arrives as showMessage.
 */
public interface PaymentView extends BaseView<PaymentPresenter> {

    void showWallet(WalletResponse wallet);

    void showBankList(BankListResponse bankListResponse);

    void showAddresses(Address addresses);

    void showPaymentResult(PaymentResponse paymentResponse);

    void onOrderCreated(OrderCreate orderCreate);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    /**
     * A request other than the order failed.
     */
    void onError();

    /**
     * The order request failed.
     */
    void showNetworkError();
}
