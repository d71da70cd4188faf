package com.zenmetra.jobs.candidate.experience;

/**
 * Interfaz para notificar la cancelación del tutorial
 */
public interface IOnWelcomeTutorialCancel {
    /**
     * Called when the user declines the experience tutorial.
     */
    void onCancelTutorial();
}
