package co.brivedex.artine.features.activities.address.PaymentAddress;

import co.brivedex.artine.common.mvp.BasePresenter;
import co.brivedex.artine.remote.payment.PaymentRequest;
import co.brivedex.artine.models.order.OrderRequest;

/**
 * Requests the payment screen makes. onResume calls onStart and onPause calls dispose.
 */
public interface PaymentPresenter extends BasePresenter {
    void fetchBankList();

    void createOrder(OrderRequest orderRequest);

    void submitPayment(PaymentRequest paymentRequest);

    void fetchWallet();

    void fetchAddresses();
}
