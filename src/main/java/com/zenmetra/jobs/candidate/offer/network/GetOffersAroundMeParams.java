package com.zenmetra.jobs.candidate.offer.network;

import java.util.ArrayList;

/**
 * What the offer wall asks for: the offers of these sectors (all when none are given).
 */
public class GetOffersAroundMeParams {
    private ArrayList<String> sectorsIds;

    public ArrayList<String> getSectorsIds() {
        return sectorsIds;
    }

    public void setSectorsIds(ArrayList<String> sectorsIds) {
        this.sectorsIds = sectorsIds;
    }
}
