package co.brivedex.artine.models.address;

import co.brivedex.artine.models.BaseModel.AddressBase;
import java.util.List;

/**
 * Answer of users/addresses/{market_id} and users/addresses/save.
 */
public class Address {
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
        private List<AddressBase> address;

        public List<AddressBase> getAddress() {
            return address;
        }
    }
}
