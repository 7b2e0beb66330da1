/*
 * Holds the notifications answer: results.notifications lists Notifications items, while success
 * and user_message, taken from BaseResponse, tell whether the list can be used; any success other
 * than 1 comes with a reason.
 */
package co.brivedex.artine.models.Messages;

import co.brivedex.artine.models.BaseModel.BaseResponse;
import co.brivedex.artine.models.BaseModel.Notifications;
import java.util.List;

/**
 * Answer of notifications.
 */
public class Messages extends BaseResponse {
    private Results results;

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
