package com.zenmetra.jobs.base;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * A use case without a parameter; it runs and delivers as ReactiveInteractor does.
 */
public abstract class ReactiveInteractorArgumentless<R> extends ReactiveInteractor<R, Void> {

    public abstract Observable<R> buildInteractorObservable();

    /**
     * This is final so subclasses implement only the no-argument form; params is always null here.
     */
    @Override
    public final Observable<R> buildInteractorObservable(Void params) {
        return buildInteractorObservable();
    }

    public Subscription execute(Subscriber<? super R> subscriber) {
        return execute(null, subscriber);
    }
}
