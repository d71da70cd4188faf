package com.zenmetra.jobs.base;

public interface BaseDialogView {
    /**
     * True while views may still be changed; callers check it before touching views from late
     * results.
     */
    boolean isSafeManipulateView();
}
