package co.brivedex.artine.models.BaseModel;

/**
 * Answer of chat/send/message: the message as stored.
 */
public class SendChat {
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
        private Chat.Message message;

        public Chat.Message getMessage() {
            return message;
        }
    }
}
