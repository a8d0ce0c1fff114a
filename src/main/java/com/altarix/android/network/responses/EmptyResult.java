package com.altarix.android.network.responses;

/**
 * Posted in place of a null result.
 */
public class EmptyResult extends NetworkResponse {
}
