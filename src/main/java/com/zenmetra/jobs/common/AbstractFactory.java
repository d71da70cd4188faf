package com.zenmetra.jobs.common;

/**
 * A factory that FactoryProducer hands out; callers cast it to the kind they asked for.
 */
public abstract class AbstractFactory {
}
