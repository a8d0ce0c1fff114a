/*
 * Builds a TransactionHistory from a transaction feed that arrives either as a JSON array or as an
 * object whose values are transactions. Each transaction becomes a BalanceEntry via parseEntry. An
 * entry that WalletUtils.isValueLoad accepts sets the running balance to its amount and stores
 * that balance on itself. The list is then put in reverse natural order and passed, with the last
 * such balance, to WalletUtils.buildItems.
 */
package com.altarix.android.network.deserializers;

import android.support.annotation.NonNull;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.TransactionIterator;
import com.altarix.android.network.bus.request.BalanceEntry;
import com.altarix.android.network.bus.request.TransactionHistory;
import com.altarix.android.ui.wallet.WalletUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class TransactionHistoryDeserializer implements JsonDeserializer<TransactionHistory> {

    @Override
    public TransactionHistory deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public TransactionHistory parse(JsonElement json, Type type, JsonDeserializationContext context) {

        ArrayList<BalanceEntry> items = new ArrayList<>();
        float balance = 0f;
        try {
            // A non-array element makes getAsJsonArray throw, which sends control to the catch
            // block's object form.
            JsonArray array = json.getAsJsonArray();
            TransactionIterator iterator = new TransactionIterator(array.iterator());
            while (iterator.hasNext()) {
                JsonObject obj = iterator.nextTransaction().getAsJsonObject();
                BalanceEntry txn = parseEntry(obj);
                if (WalletUtils.isValueLoad(txn)) {
                    // Later value loads overwrite earlier ones: with loads of 20 then 35 in
                    // iteration order, the final balance is 35. With no loads it stays 0.
                    balance = txn.amount;
                    txn.balance = balance;
                }
                items.add(txn);
            }
        } catch (Exception e) {
            // A JSON null skips parsing and yields an empty history with balance 0.
            if (!json.isJsonNull()) {
                JsonObject parent = json.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> set = parent.entrySet();
                for (Map.Entry<String, JsonElement> entry : set) {
                    JsonObject obj = entry.getValue().getAsJsonObject();
                    BalanceEntry txn = parseEntry(obj);
                    if (WalletUtils.isValueLoad(txn)) {
                        balance = txn.amount;
                        txn.balance = balance;
                    }
                    items.add(txn);
                }
            }
        }

        // Sorting and then reversing gives the reverse of BalanceEntry's natural ordering.
        Collections.sort(items);
        Collections.reverse(items);

        return new TransactionHistory(WalletUtils.buildItems(items, balance), balance);
    }

    @NonNull
    private BalanceEntry parseEntry(JsonObject obj) {
        // Keys are read as the feed spells them, and LocalAmount goes into the second float
        // argument.
        float amount = JsonHelper.getFloat(obj, "Amt");
        float extraInfo = JsonHelper.getFloat(obj, "LocalAmount");

        String dateCreated = JsonHelper.getString(obj, "TranDate");
        String merchantName = JsonHelper.getString(obj, "Merchant");
        String transactionCode = JsonHelper.getString(obj, "Comment");
        String cardTypeCode = JsonHelper.getString(obj, "Description");
        String transactionType = JsonHelper.getString(obj, "TxnType");

        return new BalanceEntry(amount, extraInfo, dateCreated, merchantName, transactionCode, cardTypeCode, transactionType);
    }
}
