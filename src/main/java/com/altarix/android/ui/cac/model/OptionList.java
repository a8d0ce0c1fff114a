/*
 * Response wrapping an array of CardDesign2 options; the no-argument constructor leaves it null.
 */
package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;

public class OptionList extends NetworkResponse {
    public CardDesign2[] options;

    public OptionList() {
    }

    public OptionList(CardDesign2[] options) {
        this.options = options;
    }
}
