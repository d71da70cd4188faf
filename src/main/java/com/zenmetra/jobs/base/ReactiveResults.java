package com.zenmetra.jobs.base;

import rx.Subscriber;

/**
 * Delivery shared by the interactors: nothing reaches a subscriber that has unsubscribed.
 */
final class ReactiveResults {
    private ReactiveResults() {
    }

    static <T> void returnResult(Subscriber<? super T> subscriber, T result) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }

    static void returnError(Subscriber<?> subscriber, String message) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onError(new Exception(message));
        }
    }
}
