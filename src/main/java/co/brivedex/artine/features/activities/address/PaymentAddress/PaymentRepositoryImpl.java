/*
 * Turns each PaymentRepository call into one ApiInterface call and returns that Observable without
 * changing it. Nothing is subscribed or cached here; PaymentPresenterImpl subscribes and chooses
 * the threads.
 */
package co.brivedex.artine.features.activities.address.PaymentAddress;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.common.constants.AppConstants;
import co.brivedex.artine.remote.wallet.WalletResponse;
import co.brivedex.artine.remote.payment.BankListResponse;
import co.brivedex.artine.remote.payment.PaymentRequest;
import co.brivedex.artine.remote.payment.PaymentResponse;
import co.brivedex.artine.models.address.Address;
import co.brivedex.artine.models.order.OrderCreate;
import co.brivedex.artine.models.order.OrderRequest;

import io.reactivex.Observable;

/**
 * The payment screen's calls, each straight to its ApiInterface endpoint.
 */
public class PaymentRepositoryImpl implements PaymentRepository {

    private final ApiInterface apiService;

    /**
     * The constructor is private, so instances come only from createRepository.
     */
    private PaymentRepositoryImpl(ApiInterface apiService) {
        this.apiService = apiService;
    }

    public static PaymentRepositoryImpl createRepository(ApiInterface apiService) {
        return new PaymentRepositoryImpl(apiService);
    }

    @Override
    public Observable<WalletResponse> getWallet() {
        // The wallet comes from the transactions endpoint.
        return apiService.getTransactions();
    }

    @Override
    public Observable<PaymentResponse> payOrder(PaymentRequest paymentRequest) {
        // Paying goes through the wallet charge request endpoint.
        return apiService.setWalletChargeRequest(paymentRequest);
    }

    @Override
    public Observable<OrderCreate> createOrder(OrderRequest orderRequest) {
        return apiService.orderCreate(orderRequest);
    }

    @Override
    public Observable<Address> getAddresses() {
        // Uses the same filter id that NewAddressActivity writes into each saved address, so the
        // list fetched here is the one that form saves into.
        return apiService.getAddressList(AppConstants.DEFAULT_FILTER_ID);
    }

    @Override
    public Observable<BankListResponse> getBankList() {
        return apiService.getBankList();
    }
}
