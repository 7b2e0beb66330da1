package co.brivedex.artine.models.BaseModel;

import java.util.List;

/**
 * Answer of chat/get/messages: the conversation, oldest message first.
 */
public class Chat extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<Message> messages;

        public List<Message> getMessages() {
            return messages;
        }
    }

    /**
     * One chat message. is_user is 1 for a message the user sent, 0 for an answer.
     */
    public static class Message {
        private int id;
        private String message;
        private int is_user;
        private String created_at;

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public int getIs_user() {
            return is_user;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
