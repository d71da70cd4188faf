package com.zenmetra.jobs.base;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A use case without a parameter: its observable runs on the worker scheduler (io unless the
 * observable sets another while it is built) and delivers on the main thread.
 */
public abstract class ReactiveInteractorArgumentless<R> {

    private Scheduler workerThread = Schedulers.io();

    public abstract Observable<R> buildInteractorObservable();

    public Subscription execute(Subscriber<? super R> subscriber) {
        Observable<R> observable = buildInteractorObservable();
        return observable
                .subscribeOn(workerThread)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    protected void setWorkerThread(Scheduler workerThread) {
        this.workerThread = workerThread;
    }

    protected <T> void returnResult(Subscriber<? super T> subscriber, T result) {
        ReactiveResults.returnResult(subscriber, result);
    }

    protected void returnError(Subscriber<?> subscriber, String message) {
        ReactiveResults.returnError(subscriber, message);
    }
}
