/*
 * Single-method callback signalling that a blur has completed.
 */
package com.zenmetra.jobs.common.view.blur;

public interface OnBlurCompleteListener {
    void onBlurComplete();
}
