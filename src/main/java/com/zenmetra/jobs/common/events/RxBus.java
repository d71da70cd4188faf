package com.zenmetra.jobs.common.events;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's event bus: a posted event reaches, on the main thread, every registration for its class.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    /**
     * Serialized so that posts from several threads reach subscribers one at a time. A
     * PublishSubject passes on only the events posted after a registration.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<String, Subscription> subscriptionsById = new HashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    private RxBus() {
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /** Until the subscription is unsubscribed, the events of that class go to onNext. */
    public <T> Subscription register(Class<T> eventClass, Action1<T> onNext) {
        // Events posted before this call never reach it. Delivery is on the main thread even for
        // events posted from another thread.
        return bus.ofType(eventClass).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    /** As register, in place of the registration made before under the same id, which ends. */
    public synchronized <T> Subscription register(Class<T> eventClass, Action1<T> onNext, String subscriptionId) {
        // The new registration is made before the old one ends, so there is no gap under that id.
        // Synchronized so that two registrations made at once under one id cannot both stay live.
        Subscription subscription = register(eventClass, onNext);
        Subscription previous = subscriptionsById.put(subscriptionId, subscription);
        if (previous != null) {
            previous.unsubscribe();
        }
        return subscription;
    }
}
