/*
 * Contract for asking a component to switch to a tab given by an int.
 */
package com.zenmetra.jobs.common.navigator;

public interface TabsNavigator {
    void navigateToTab(int tab);
}
