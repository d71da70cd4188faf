/*
 * Checks the threading of ReactiveInteractor: buildInteractorObservable runs on a thread with no
 * Looper, while results and errors reach subscribers on the main looper. Both executes record into
 * the same lists, the second through a subscriber that only forwards onError, and Await idles the
 * main looper until each delivery lands.
 */
package com.zenmetra.jobs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.zenmetra.jobs.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ReactiveInteractorTest {

    /** Doubles its parameter away from the main thread; a negative one is an error. */
    static class DoubleInteractor extends ReactiveInteractor<Integer, Integer> {
        final List<Looper> workLoopers = new ArrayList<>();

        @Override
        public Observable<Integer> buildInteractorObservable(Integer value) {
            return Observable.create(subscriber -> {
                // Looper.myLooper is null on a plain worker thread, which the test asserts to show
                // the work left the main thread.
                workLoopers.add(Looper.myLooper());
                if (value < 0) {
                    // The message "negative" comes back as the Throwable's getMessage in onError.
                    returnError(subscriber, "negative");
                } else {
                    returnResult(subscriber, value * 2);
                }
            });
        }
    }

    @Test
    public void deliversResultAndErrorOnTheMainThread() {
        DoubleInteractor interactor = new DoubleInteractor();
        List<Object> delivered = new ArrayList<>();
        List<Looper> deliveryLoopers = new ArrayList<>();
        BaseSubscriber<Integer> subscriber = new BaseSubscriber<Integer>() {
            @Override
            public void onNext(Integer result) {
                deliveryLoopers.add(Looper.myLooper());
                delivered.add(result);
            }

            @Override
            public void onError(Throwable e) {
                deliveryLoopers.add(Looper.myLooper());
                delivered.add(e.getMessage());
            }
        };
        interactor.execute(21, subscriber);
        // Waiting for the first delivery before the second execute fixes the order of the
        // delivered list.
        Await.until(() -> delivered.size() == 1);
        // Forwards the error to the first subscriber's onError so both deliveries land in the same
        // lists.
        interactor.execute(-1, new BaseSubscriber<Integer>() {
            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }
        });
        Await.until(() -> delivered.size() == 2);

        // 21 doubled is 42, compared as boxed Integers.
        assertEquals(42, delivered.get(0));
        assertEquals("negative", delivered.get(1));
        assertEquals(null, interactor.workLoopers.get(0));
        assertSame(Looper.getMainLooper(), deliveryLoopers.get(0));
        assertSame(Looper.getMainLooper(), deliveryLoopers.get(1));
    }
}
