/*
 * Empty NetworkResponse subtype with no fields or behavior of its own.
 */
package com.altarix.android.network.checkout;

import com.altarix.android.network.responses.NetworkResponse;

public class Checkout extends NetworkResponse {
}
