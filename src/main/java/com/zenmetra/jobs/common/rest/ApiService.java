package com.zenmetra.jobs.common.rest;

/**
 * The backend's REST calls, made through RestClient.
 */
public interface ApiService {
}
