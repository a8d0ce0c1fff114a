/*
 * Represents a dated history item with a type, details and points, all kept as strings. Items
 * order by their date: compareTo hands the work to compareDate, which parses both dates as
 * month/day/year, so sorting puts the earliest first.
 */
package com.altarix.android.network.bus.request;

import android.support.annotation.NonNull;

import com.altarix.android.network.responses.NetworkResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatedEntry extends NetworkResponse implements Comparable {


    @Override
    public int compareTo(@NonNull Object o) {
        // Only DatedEntry arguments work here, because any other type throws a ClassCastException
        // at this cast.
        DatedEntry item = (DatedEntry) o;

        return compareDate(item);
    }

    public DatedEntry(String type, String details, String date, String points) {
        this.type = type;
        this.details = details;
        this.date = date;
        this.points = points;
    }

    /**
     * points is text, so no numeric check or parsing happens on it.
     */
    private String type, details, date, points;

    public String getType() {
        return type;
    }

    public String getDetails() {
        return details;
    }

    public String getDate() {
        return date;
    }

    public String getPoints() {
        return points;
    }

    public int compareDate(@NonNull DatedEntry entry) {
        int result = 0;

        try {
            // Both dates must be MM/dd/yyyy strings, and the US locale keeps parsing the same on
            // every device.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Date date1 = sdf.parse(date);
            // This reads the other entry's date through its getter, while this entry's own field
            // is read directly above.
            Date date2 = sdf.parse(entry.getDate());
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
