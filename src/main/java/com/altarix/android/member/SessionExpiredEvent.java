/*
 * Event type with no fields beyond BaseResult; SessionManager answers it by opening the login
 * screen.
 */
package com.altarix.android.member;

import com.altarix.android.network.responses.BaseResult;

public class SessionExpiredEvent extends BaseResult {
}
