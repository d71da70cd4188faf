package com.zenmetra.jobs.base;

import rx.Subscriber;

/**
 * Subscriber whose callbacks do nothing unless overridden.
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    /**
     * An error is dropped silently unless a subclass overrides this.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
