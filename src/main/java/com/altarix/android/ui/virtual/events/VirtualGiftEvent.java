package com.altarix.android.ui.virtual.events;

import com.altarix.android.network.responses.BaseResult;

/**
 * Base Event for Virtual Gift
 */
public abstract class VirtualGiftEvent extends BaseResult {
}
