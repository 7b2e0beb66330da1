package co.brivedex.artine.models.Messages;

import co.brivedex.artine.models.BaseModel.Notifications;
import java.util.List;

/**
 * Answer of notifications.
 */
public class Messages {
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
        private List<Notifications> notifications;

        public List<Notifications> getNotifications() {
            return notifications;
        }
    }
}
