/*
 * Source of the notification list as an Observable. MessageRepositoryImpl serves it from the API
 * client.
 */
package co.brivedex.artine.features.fragments.message;

import co.brivedex.artine.models.Messages.Messages;

import io.reactivex.Observable;

public interface MessageRepository {
    Observable<Messages> fetchNotifications();
}
