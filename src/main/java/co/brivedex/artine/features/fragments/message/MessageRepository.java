package co.brivedex.artine.features.fragments.message;

import co.brivedex.artine.models.Messages.Messages;

import h.b.l_2;

public interface MessageRepository {
    /**
     * Source of the message list that MessagePresenterImpl subscribes to.
     */
    l_2<Messages> fetchNotifications();
}
