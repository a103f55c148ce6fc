/*
 * A process-wide bus on a serialized PublishSubject. post may be called from any thread. Observers
 * get only events posted after they subscribe, filtered with ofType, which also passes subclasses
 * of the requested type.
 */
package app.base.core.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** An app-wide event bus: what is posted reaches the observers of its type. */
public class RxBus {
    private static final RxBus instance = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
