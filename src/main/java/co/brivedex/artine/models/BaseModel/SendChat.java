/*
 * Holds the send-message answer: results.message is the stored Chat.Message, with its id, is_user
 * flag and created_at as returned.
 */
package co.brivedex.artine.models.BaseModel;

/**
 * Answer of chat/send/message: the message as stored.
 */
public class SendChat extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private Chat.Message message;

        public Chat.Message getMessage() {
            return message;
        }
    }
}
