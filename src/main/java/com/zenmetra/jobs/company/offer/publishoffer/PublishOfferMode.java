package com.zenmetra.jobs.company.offer.publishoffer;

/** What the offer form does with its offer: publish a new one, edit it, or publish a copy of it. */
public enum PublishOfferMode {
    PUBLISH,
    EDIT,
    /**
     * COPY is posted as a new offer, like PUBLISH; only EDIT updates.
     */
    COPY;

    public boolean isPublish() {
        return this == PUBLISH;
    }

    public boolean isEdit() {
        return this == EDIT;
    }

    public boolean isCopy() {
        return this == COPY;
    }
}
