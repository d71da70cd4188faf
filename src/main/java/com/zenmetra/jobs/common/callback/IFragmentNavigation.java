/*
 * Callback an implementer provides to move back to the preceding fragment.
 */
package com.zenmetra.jobs.common.callback;

public interface IFragmentNavigation {
    void previousFragment();
}
