/*
 * Adds no members of its own and behaves exactly like NetworkResponse under a separate type.
 */
package com.altarix.android.ui.intro;

import com.altarix.android.network.responses.NetworkResponse;

public class IntroBase extends NetworkResponse {
}
