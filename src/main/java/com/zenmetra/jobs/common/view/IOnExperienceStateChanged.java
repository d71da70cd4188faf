/*
 * Callback contract through which an experience view reports a new state, a cancel, a request for
 * more information, and a save.
 */
package com.zenmetra.jobs.common.view;

import com.zenmetra.jobs.common.model.experience.experience.CJExperience;

public interface IOnExperienceStateChanged {
    void onStateChanged(CJExperience.State newState);

    void onCancel();

    void onShowMoreInfo();

    void onSaveState();
}
