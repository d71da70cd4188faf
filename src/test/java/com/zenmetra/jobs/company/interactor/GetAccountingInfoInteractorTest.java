/*
 * Signs up a fresh company through the Parse SDK, saves two of its offers and two inscriptions on
 * the first, then posts with the master key a subscription carrying two services. It then runs
 * GetAccountingInfoInteractor and keeps what the subscriber's onNext receives in an
 * AtomicReference. Await polls until that value is set, and only then are the plan and each
 * service's consumption checked against what was seeded.
 */
package com.zenmetra.jobs.company.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.common.model.subscription.CJSubscription;
import com.zenmetra.jobs.common.model.subscription.SubscriptionServiceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GetAccountingInfoInteractorTest {

    @Test
    public void theBackendCountsWhatTheCompanyConsumedOfItsPlan() throws Exception {
        ParseUser company = new ParseUser();
        // The nanoTime suffix gives each run its own username, since Parse refuses to sign up a
        // name that is already taken.
        company.setUsername("company" + System.nanoTime());
        company.setPassword("secret");
        company.signUp();
        ParseObject offer = offerOf(company);
        // This second offer gets no inscription; it only brings the company's offer count to two.
        offerOf(company);
        inscription(offer, "accepted");
        inscription(offer, "pending");
        // The period begins in the past and ends far ahead. The Offers service has limit 10 and
        // the Preselected service has limit 5, each with its own consumption type.
        MasterKey.post("classes/Subscription", "{\"company\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\""
                + company.getObjectId() + "\"},\"planName\":\"Pro\",\"isFree\":false,\"isOld\":false,"
                + "\"periodStart\":{\"__type\":\"Date\",\"iso\":\"2020-01-01T00:00:00.000Z\"},"
                + "\"periodEnd\":{\"__type\":\"Date\",\"iso\":\"2099-01-01T00:00:00.000Z\"},"
                + "\"services\":[{\"type\":\"Offers\",\"consumptionType\":\"subscription\",\"limit\":10},"
                + "{\"type\":\"Preselected\",\"consumptionType\":\"pack\",\"limit\":5}]}");

        // A final holder is needed because the callback writes the value and the polling lambda
        // reads it, possibly from another thread.
        AtomicReference<CJSubscription> result = new AtomicReference<>();
        new GetAccountingInfoInteractor(true).execute(new BaseSubscriber<CJSubscription>() {
            @Override
            public void onNext(CJSubscription subscription) {
                result.set(subscription);
            }
        });
        Await.until(() -> result.get() != null);

        CJSubscription subscription = result.get();
        assertEquals("Pro", subscription.getPlanName());
        assertFalse(subscription.isFree());
        // The services are read by index, so this relies on them coming back in the order they
        // were posted.
        SubscriptionServiceType offers = subscription.getTypeServices().get(0);
        SubscriptionServiceType preselected = subscription.getTypeServices().get(1);
        assertEquals("Offers", offers.getType());
        // Two offers were saved for this company, so Offers reports 2 consumed of its limit of 10.
        assertEquals(2, offers.getConsumed());
        assertEquals(10, offers.getLimit());
        assertEquals("Preselected", preselected.getType());
        // Of the two inscriptions only one is "accepted", and 1 is expected, so the pending one is
        // not counted.
        assertEquals(1, preselected.getConsumed());
    }

    private static ParseObject offerOf(ParseUser company) throws Exception {
        ParseObject offer = new ParseObject("Offer");
        offer.put("fromCompany", company);
        offer.save();
        return offer;
    }

    private static void inscription(ParseObject offer, String state) throws Exception {
        ParseObject inscription = new ParseObject("Inscription");
        inscription.put("jobOffer", offer);
        inscription.put("state", state);
        inscription.save();
    }
}
