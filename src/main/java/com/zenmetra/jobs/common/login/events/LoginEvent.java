/*
 * Empty Event subclass; its type alone marks a login, carrying no data of its own.
 */
package com.zenmetra.jobs.common.login.events;

import com.zenmetra.jobs.common.events.Event;

public class LoginEvent extends Event {

}
