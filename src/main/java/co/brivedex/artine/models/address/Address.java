/*
 * Holds the address list for a market and the answer to saving one; each AddressBase carries the
 * delivery_cost the market charges for that address, where 0 or -1 means none.
 */
package co.brivedex.artine.models.address;

import co.brivedex.artine.models.BaseModel.BaseResponse;
import co.brivedex.artine.models.BaseModel.AddressBase;
import java.util.List;

/**
 * Answer of users/addresses/{market_id} and users/addresses/save.
 */
public class Address extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<AddressBase> address;

        public List<AddressBase> getAddress() {
            return address;
        }
    }
}
