package com.zenmetra.jobs.base;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A use case with a parameter: its observable runs on the io scheduler and delivers on the main
 * thread.
 */
public abstract class ReactiveInteractor<R, P> {

    public abstract Observable<R> buildInteractorObservable(P params);

    public Subscription execute(P params, Subscriber<? super R> subscriber) {
        return buildInteractorObservable(params)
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
