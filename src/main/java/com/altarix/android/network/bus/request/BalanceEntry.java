/*
 * Represents one balance-history entry holding amounts, a date string and free-text fields, and
 * orders entries by that date. compareTo hands the work to compareDate, which parses both dates as
 * month/day/year, so sorting a list of entries puts the earliest first.
 */
package com.altarix.android.network.bus.request;

import android.support.annotation.NonNull;

import com.altarix.android.network.responses.NetworkResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BalanceEntry extends NetworkResponse implements Comparable {
    /**
     * Neither constructor sets balance, so it stays 0 unless a caller assigns it directly.
     */
    public float balance, amount, localAmount;
    public String comment, date, description, merchant, type;


    @Override
    public int compareTo(@NonNull Object o) {
        // The argument must be a BalanceEntry, because any other type fails this cast with a
        // ClassCastException.
        BalanceEntry entry = (BalanceEntry) o;

        return compareDate(entry);
    }

    public BalanceEntry() {
    }

    public BalanceEntry(float amount, float localAmount, String date, String merchant, String comment, String description, String type) {
        this.amount = amount;
        this.localAmount = localAmount;
        this.comment = comment;
        this.date = date;
        this.description = description;
        // merchant must be non-null, since replaceAll is called on it. The pattern trims leading
        // and trailing spaces and collapses each inner run of spaces to one. For example "  A   B
        // " becomes "A B", because only an inner run fills group 1, and the edge runs are replaced
        // with nothing.
        this.merchant = merchant.replaceAll("^ +| +$|( )+", "$1");
        this.type = type;
    }

    @Override
    public String toString() {
        return "{" +
                "balance=" + balance +
                ", amount=" + amount +
                ", localAmount=" + localAmount +
                ", date='" + date + '\'' +
                ", merchant='" + merchant + '\'' +
                ", comment='" + comment + '\'' +
                ", description='" + description + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public int compareDate(@NonNull BalanceEntry entry) {
        int result = 0;

        try {
            // Both dates must be text in MM/dd/yyyy form, and the fixed US locale keeps parsing
            // independent of the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Date date1 = sdf.parse(date);
            Date date2 = sdf.parse(entry.date);
            long result0 = date1.getTime();
            long result1 = date2.getTime();

            if (result0 < result1) {
                result = -1;
            } else if (result1 < result0) {
                result = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
