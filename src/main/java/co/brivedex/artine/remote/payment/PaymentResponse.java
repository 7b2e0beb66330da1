package co.brivedex.artine.remote.payment;

import co.brivedex.artine.models.BaseModel.BaseResponse;

/**
 * Answer of payment/wallet/charge. items is the gateway link that the payment continues at.
 */
public class PaymentResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private String items;

        public String getItems() {
            return items;
        }
    }
}
