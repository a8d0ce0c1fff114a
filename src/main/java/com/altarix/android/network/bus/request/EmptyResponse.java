/*
 * A response type that adds no fields or behaviour to NetworkResponse.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class EmptyResponse extends NetworkResponse {}
