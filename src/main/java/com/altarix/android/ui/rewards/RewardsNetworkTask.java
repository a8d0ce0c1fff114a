/*
 * Declares a package-private NetworkResponse subtype that adds no members.
 */
package com.altarix.android.ui.rewards;

import com.altarix.android.network.responses.NetworkResponse;

class RewardsNetworkTask extends NetworkResponse {
}
