package co.brivedex.artine.models.BaseModel;

/**
 * What every answer of the shop API carries: success is 1 when the request did what it asked,
 * otherwise user_message says why.
 */
public class BaseResponse {
    private int success;
    private String user_message;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }
}
