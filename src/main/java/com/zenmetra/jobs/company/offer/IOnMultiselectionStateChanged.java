package com.zenmetra.jobs.company.offer;

/**
 * A tab that can select several rows at once, told when that selection is to end (its home left it).
 */
public interface IOnMultiselectionStateChanged {
    void onMultiselectionDisabled();
}
