/*
 * Process-wide singleton that passes the notification request straight to the API client it was
 * first given.
 */
package co.brivedex.artine.features.fragments.message;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.Messages.Messages;

import io.reactivex.Observable;

public class MessageRepositoryImpl implements MessageRepository {

    private static MessageRepositoryImpl instance;
    private static ApiInterface apiInterface;

    private MessageRepositoryImpl() {
    }

    public static MessageRepositoryImpl getInstance(ApiInterface apiInterface) {
        // Only the first call stores its ApiInterface, in a static field. Later calls return the
        // same instance and ignore their argument.
        if (instance == null) {
            MessageRepositoryImpl.apiInterface = apiInterface;
            instance = new MessageRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<Messages> fetchNotifications() {
        return apiInterface.getNotifications();
    }
}
