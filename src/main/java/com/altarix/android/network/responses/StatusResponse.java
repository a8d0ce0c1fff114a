package com.altarix.android.network.responses;

/**
 * Base of the events that popups post to report what the user entered.
 */
public class StatusResponse extends NetworkResponse {
}
