package com.zenmetra.jobs.candidate.notifications;

/**
 * What a notification of the tray is about; its name is the notification's type on the backend.
 */
public enum NotificationType {
    /**
     * Each name must equal the backend's type string, case included, so renaming a constant breaks
     * that match.
     */
    InscriptionAccepted, InscriptionExpired, InscriptionPending, InscriptionRefused, InscriptionArchived, Chat, RecommendOffers
}
