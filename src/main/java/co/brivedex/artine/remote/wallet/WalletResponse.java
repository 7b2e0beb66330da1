package co.brivedex.artine.remote.wallet;

/**
 * Answer of wallet/transactions: the wallet credit.
 */
public class WalletResponse {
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
        private int credit;

        public int getCredit() {
            return credit;
        }
    }
}
