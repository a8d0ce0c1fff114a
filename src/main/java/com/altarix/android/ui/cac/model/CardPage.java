/*
 * One page of card designs with its pagination; the no-argument constructor leaves both null,
 * which isPaginationMissing reports.
 */
package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.utils.views.pagination.Pagination;

import java.util.List;

public class CardPage extends NetworkResponse {
    public final Pagination pagination;
    public final List<CardDesign> cards;

    public CardPage() {
        pagination = null;
        cards = null;
    }

    public CardPage(Pagination pagination, List<CardDesign> cards) {
        this.pagination = pagination;
        this.cards = cards;
    }

    public boolean isPaginationMissing() {
        return pagination == null;
    }

}
