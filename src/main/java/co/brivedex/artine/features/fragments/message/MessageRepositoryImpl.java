package co.brivedex.artine.features.fragments.message;

import co.brivedex.artine.Injection.ApiInterface;
import co.brivedex.artine.models.Messages.Messages;

import h.b.l_2;

public class MessageRepositoryImpl implements MessageRepository {

    private static MessageRepositoryImpl instance;
    private static ApiInterface apiInterface;

    private MessageRepositoryImpl() {
    }

    /**
     * Creates the single instance lazily. apiInterface is static and set only on the first call,
     * so arguments on later calls are ignored.
     */
    public static MessageRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            MessageRepositoryImpl.apiInterface = apiInterface;
            instance = new MessageRepositoryImpl();
        }
        return instance;
    }

    @Override
    public l_2<Messages> fetchNotifications() {
        return apiInterface.getNotifications();
    }
}
