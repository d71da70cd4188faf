package com.zenmetra.jobs.common.events;

/**
 * Base of the events that the app's screens pass to each other.
 */
public abstract class Event {
}
