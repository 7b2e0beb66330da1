package co.brivedex.artine.models.address;

/**
 * Body of users/addresses/save. A null id saves a new address; an id edits that address.
 */
public class AddressRequest {
    private Integer id;
    private int market_id;
    private String address;
    private String postal_code;
    private String tel;

    public AddressRequest(Integer id, int market_id, String address, String postal_code, String tel) {
        this.id = id;
        this.market_id = market_id;
        this.address = address;
        this.postal_code = postal_code;
        this.tel = tel;
    }
}
