/*
 * Base type letting navigation events travel on the bus as BaseResult objects.
 */
package com.altarix.android.ui.cac.navigation.event;

import com.altarix.android.network.responses.BaseResult;

public abstract class NavigationEvent extends BaseResult {

    public NavigationEvent() {

    }
}
