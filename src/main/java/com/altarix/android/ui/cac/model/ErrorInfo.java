/*
 * Error response with a code and three texts; CategoryList also reuses its title as a category
 * name.
 */
package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;

public class ErrorInfo extends NetworkResponse {
    public final int code;
    public final String title;
    public final String subtitle;
    public final String detail;

    /**
     * Fills a fixed placeholder code and "error" for every text.
     */
    public ErrorInfo() {
        this.code = -99;
        this.title = "error";
        this.subtitle = "error";
        this.detail = "error";
    }

    public ErrorInfo(int code, String title, String subtitle, String detail) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

}
