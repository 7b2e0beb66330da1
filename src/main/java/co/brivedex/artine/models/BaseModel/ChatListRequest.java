package co.brivedex.artine.models.BaseModel;

/**
 * Body of chat/get/messages. support asks for the conversation with the shop's support.
 */
public class ChatListRequest {
    private boolean support;

    public ChatListRequest(boolean support) {
        this.support = support;
    }
}
