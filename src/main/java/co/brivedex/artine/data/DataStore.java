package co.brivedex.artine.data;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus, reached through App.getStore(). A screen posts an event; every current
 * subscriber of getEvents() receives it. The delivery-time sheet posts the chosen time as a String.
 */
public class DataStore {

    private final Subject<Object> events = PublishSubject.create().toSerialized();

    public void post(Object event) {
        events.onNext(event);
    }

    public Observable<Object> getEvents() {
        return events;
    }
}
