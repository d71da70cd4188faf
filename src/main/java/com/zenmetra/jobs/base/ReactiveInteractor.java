package com.zenmetra.jobs.base;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A use case with a parameter: its observable runs on the worker scheduler (io unless the
 * observable sets another while it is built) and delivers on the main thread.
 */
public abstract class ReactiveInteractor<R, P> {

    private Scheduler workerThread = Schedulers.io();

    public abstract Observable<R> buildInteractorObservable(P params);

    public Subscription execute(P params, Subscriber<? super R> subscriber) {
        // The observable is built on the calling thread, and only then is workerThread read. A
        // worker set while building therefore applies to this same call.
        Observable<R> observable = buildInteractorObservable(params);
        return observable
                .subscribeOn(workerThread)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    protected void setWorkerThread(Scheduler workerThread) {
        this.workerThread = workerThread;
    }

    /** Delivers the result and completes, unless the subscriber has unsubscribed. */
    protected <T> void returnResult(Subscriber<? super T> subscriber, T result) {
        // Nothing is delivered to a subscriber that has already left, such as a closed screen.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }

    protected void returnError(Subscriber<?> subscriber, String message) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onError(new Exception(message));
        }
    }
}
