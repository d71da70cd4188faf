/*
 * Collects the filters of an offers-around-me search through setters and turns them into a request
 * map, one page at a time. toRequest reads the fields as they stand when it is called, so one
 * configured object can produce each page by being called again with the next number. The list
 * getters hand back the same lists that were set, not copies.
 */
package com.zenmetra.jobs.candidate.offer.network;

import com.zenmetra.jobs.common.model.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What the offer wall asks for: the offers around a point, with a keyword, only those without
 * experience, of these sectors, positions, schedules (Schedule positions) and contract types (all
 * when a list is empty), in an order ("relevance": nearest first, or "expiresAt": newest first).
 * The point is the search address when one is chosen.
 */
public class GetOffersAroundMeParams {
    /**
     * latitude and longitude stay 0.0 until set; toRequest sends them as they are.
     */
    private double latitude;
    private double longitude;
    /**
     * Starts as an empty string, and the setter turns null into one, so toRequest can trim it
     * without a null check.
     */
    private String searchString = "";
    private boolean experienceNotRequired;
    private ArrayList<String> sectorsIds;
    private ArrayList<String> positionIds;
    private ArrayList<String> scheduleValues;
    private ArrayList<String> contractTypeIds;
    private Address searchAddress;
    private String orderBy = "relevance";

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString != null ? searchString : "";
    }

    public boolean isExperienceNotRequired() {
        return experienceNotRequired;
    }

    public void setExperienceNotRequired(boolean experienceNotRequired) {
        this.experienceNotRequired = experienceNotRequired;
    }

    public ArrayList<String> getSectorsIds() {
        return sectorsIds;
    }

    public void setSectorsIds(ArrayList<String> sectorsIds) {
        this.sectorsIds = sectorsIds;
    }

    public ArrayList<String> getPositionIds() {
        return positionIds;
    }

    public void setPositionIds(ArrayList<String> positionIds) {
        this.positionIds = positionIds;
    }

    public ArrayList<String> getScheduleValues() {
        return scheduleValues;
    }

    public void setScheduleValues(ArrayList<String> scheduleValues) {
        this.scheduleValues = scheduleValues;
    }

    public ArrayList<String> getContractTypeIds() {
        return contractTypeIds;
    }

    public void setContractTypeIds(ArrayList<String> contractTypeIds) {
        this.contractTypeIds = contractTypeIds;
    }

    public Address getSearchAddress() {
        return searchAddress;
    }

    public void setSearchAddress(Address searchAddress) {
        this.searchAddress = searchAddress;
    }

    public String getOrderBy() {
        return orderBy;
    }

    /**
     * Unlike setSearchString, this keeps a null, which toRequest then puts under orderBy.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /** The request body for one page (1 is the first). */
    public Map<String, Object> toRequest(int page) {
        // A HashMap keeps null values, so a list that was never set is put under its key as null
        // rather than left out.
        Map<String, Object> request = new HashMap<>();
        request.put("latitude", latitude);
        request.put("longitude", longitude);
        // Only the request's copy is trimmed: "  waiter " goes into the map as "waiter" while the
        // field keeps its spaces.
        request.put("searchString", searchString.trim());
        request.put("experienceNotRequired", experienceNotRequired);
        // The lists go in by reference, so a change to them after toRequest shows in the returned
        // map.
        request.put("sectorsIds", sectorsIds);
        request.put("positionIds", positionIds);
        request.put("scheduleValues", scheduleValues);
        request.put("contractTypeIds", contractTypeIds);
        request.put("orderBy", orderBy);
        request.put("page", page);
        return request;
    }
}
