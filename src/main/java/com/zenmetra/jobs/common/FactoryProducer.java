/*
 * Each Factories value maps to a new factory. PUSH gives a fresh GcmPushServiceFactory on every
 * call.
 */
package com.zenmetra.jobs.common;

import com.zenmetra.jobs.common.push.services.GcmPushServiceFactory;

/**
 * Hands out the factory of a kind.
 */
public class FactoryProducer {

    public enum Factories {
        PUSH
    }

    public static AbstractFactory getFactory(Factories factory) {
        switch (factory) {
            case PUSH:
                return new GcmPushServiceFactory();
        }
        // Reached only for a value without a case, which then gives null.
        return null;
    }
}
