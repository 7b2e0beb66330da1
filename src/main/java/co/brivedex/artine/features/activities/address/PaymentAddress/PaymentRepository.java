/*
 * Declares five remote calls as RxJava Observables, one each for the wallet, payment, order
 * creation, addresses and banks. Each call takes a PaymentRequest or OrderRequest where it sends a
 * body, and emits the matching response model.
 */
package co.brivedex.artine.features.activities.address.PaymentAddress;

import co.brivedex.artine.remote.wallet.WalletResponse;
import co.brivedex.artine.remote.payment.BankListResponse;
import co.brivedex.artine.remote.payment.PaymentRequest;
import co.brivedex.artine.remote.payment.PaymentResponse;
import co.brivedex.artine.models.address.Address;
import co.brivedex.artine.models.order.OrderCreate;
import co.brivedex.artine.models.order.OrderRequest;

import io.reactivex.Observable;

public interface PaymentRepository {
    Observable<WalletResponse> getWallet();

    Observable<PaymentResponse> payOrder(PaymentRequest paymentRequest);

    Observable<OrderCreate> createOrder(OrderRequest orderRequest);

    Observable<Address> getAddresses();

    Observable<BankListResponse> getBankList();
}
