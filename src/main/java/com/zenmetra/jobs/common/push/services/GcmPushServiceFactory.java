/*
 * Maps a PushServices value to a handler: PARSE gives a new ParsePushService on each call, while
 * PUBNUB and APPBOY give null, which callers must check.
 */
package com.zenmetra.jobs.common.push.services;

import com.zenmetra.jobs.common.AbstractFactory;

public class GcmPushServiceFactory extends AbstractFactory {

    public PushService getPushService(PushServices service) {
        PushService pushService = null;
        switch (service) {
            case PARSE:
                pushService = new ParsePushService();
                break;
            case PUBNUB:
                break;
        }
        return pushService;
    }

    public enum PushServices {
        PARSE,
        PUBNUB,
        APPBOY
    }

}
