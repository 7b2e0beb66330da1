/*
 * Holds the wallet answer: results.credit is an int, so the balance arrives as a whole number,
 * unlike the string amounts in the shop models.
 */
package co.brivedex.artine.remote.wallet;

import co.brivedex.artine.models.BaseModel.BaseResponse;

/**
 * Answer of wallet/transactions: the wallet credit.
 */
public class WalletResponse extends BaseResponse {
    private Results results;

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
