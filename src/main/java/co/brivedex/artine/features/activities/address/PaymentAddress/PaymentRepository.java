package co.brivedex.artine.features.activities.address.PaymentAddress;

import co.brivedex.artine.remote.wallet.WalletResponse;
import co.brivedex.artine.remote.payment.BankListResponse;
import co.brivedex.artine.remote.payment.PaymentRequest;
import co.brivedex.artine.remote.payment.PaymentResponse;
import co.brivedex.artine.models.address.Address;
import co.brivedex.artine.models.order.OrderCreate;
import co.brivedex.artine.models.order.OrderRequest;

import h.b.l_2;

/**
 * One method per remote call the payment screen needs: wallet, payment, order creation, addresses
 * and bank list.
 */
public interface PaymentRepository {
    l_2<WalletResponse> getWallet();

    l_2<PaymentResponse> payOrder(PaymentRequest paymentRequest);

    l_2<OrderCreate> createOrder(OrderRequest orderRequest);

    l_2<Address> getAddresses();

    l_2<BankListResponse> getBankList();
}
