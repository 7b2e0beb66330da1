/*
 * create fills the amount and gateway id in one step; amount stays a string and is neither parsed
 * nor checked here.
 */
package co.brivedex.artine.remote.payment;

/**
 * Body of payment/wallet/charge.
 */
public class PaymentRequest {
    private String amount;
    private String bank_id;

    public static PaymentRequest create(String amount, String bankId) {
        PaymentRequest request = new PaymentRequest();
        request.amount = amount;
        request.bank_id = bankId;
        return request;
    }
}
