package com.altarix.android.network.bus;

import android.support.annotation.Nullable;

import com.altarix.android.ui.wallet.WalletUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Name: TransactionIterator
 * Description: Special iterator for a JSON array that automatically filters out the unknown
 * transactions, only returning the transactions known to the app.
 */
public class TransactionIterator implements Iterator<JsonElement> {

    private Iterator<JsonElement> source;

    private JsonElement nextElement;
    private boolean matched;

    /**
     * Fetches the first known transaction so that hasNext can answer without consuming more input.
     */
    public TransactionIterator(Iterator<JsonElement> source) {

        this.source = source;
        advance();
    }

    @Override
    public boolean hasNext() {

        if (!matched) {
            nextElement = advance();
            return nextElement != null;
        }
        return true;
    }

    @Override
    public JsonElement next() {

        return nextTransaction();
    }

    public JsonElement nextTransaction() {

        return advance();
    }

    /**
     * Advances the source iterator until a known transaction is found. Returns null once
     * the source is exhausted.
     */
    @Nullable
    private JsonElement advance() {

        // matched marks an element that was fetched but not yet handed out. In that case this call
        // returns it and clears the flag instead of reading further.
        if (!matched) {
            while (source.hasNext()) {
                JsonObject transaction = (JsonObject) source.next();
                // Every source element must be an object with a string "TxnType"; anything else
                // throws.
                String type = transaction.get("TxnType").getAsString();

                // Bail if we have a known type, keep looping (implicitly) otherwise
                if (WalletUtils.isKnownType(type)) {
                    matched = true;
                    nextElement = transaction;
                    // Tags the element in place under "gc_app_transaction", so the source JSON is
                    // changed as well.
                    nextElement.getAsJsonObject().addProperty("gc_app_transaction", type);
                    return nextElement;
                }
            }
            // The source is exhausted, so hasNext reports false from here on.
            nextElement = null;
        } else {
            matched = false;
        }
        return nextElement;
    }

    @Override
    public void remove() {
        throw new RuntimeException("Don't use remove()!");
    }
}
