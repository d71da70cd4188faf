package com.zenmetra.jobs.base;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A use case without a parameter: its observable runs on the io scheduler and delivers on the
 * main thread.
 */
public abstract class ReactiveInteractorArgumentless<R> {

    public abstract Observable<R> buildInteractorObservable();

    public Subscription execute(Subscriber<? super R> subscriber) {
        return buildInteractorObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    protected <T> void returnResult(Subscriber<? super T> subscriber, T result) {
        ReactiveResults.returnResult(subscriber, result);
    }

    protected void returnError(Subscriber<?> subscriber, String message) {
        ReactiveResults.returnError(subscriber, message);
    }
}
