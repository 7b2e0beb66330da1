/*
 * Holds the gateways a wallet can be charged through: each Bank's id is a string of the kind
 * PaymentRequest.create takes as bankId. selected is the only field with a setter, so a list of
 * banks can mark one gateway as chosen before a charge request is built from its id.
 */
package co.brivedex.artine.remote.payment;

import co.brivedex.artine.models.BaseModel.BaseResponse;
import java.util.List;

/**
 * Answer of payment/banks: the gateways a wallet can be charged through.
 */
public class BankListResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<Bank> banks;

        public List<Bank> getBanks() {
            return banks;
        }
    }

    public static class Bank {
        private String id;
        private String name;
        private String logo;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
