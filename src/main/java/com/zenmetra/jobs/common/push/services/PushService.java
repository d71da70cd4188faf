package com.zenmetra.jobs.common.push.services;

import android.content.Context;
import android.os.Bundle;

/**
 * Interface that every push service need to implement to manage their push notifications.
 */
public interface PushService {

    /**
     * Builds and posts a notification for one push bundle.
     */
    void createNotification(Bundle data, Context context);

}
