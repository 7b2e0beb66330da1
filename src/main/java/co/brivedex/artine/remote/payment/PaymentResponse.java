package co.brivedex.artine.remote.payment;

/**
 * Answer of payment/wallet/charge. items is the gateway link that the payment continues at.
 */
public class PaymentResponse {
    private int success;
    private String user_message;
    private Results results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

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
