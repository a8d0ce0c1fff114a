/*
 * Holds one e-gift line of an invoice as immutable strings: InvoiceItem's id, name, description
 * and price, plus code, pin, amount, recipient and message.
 */
package com.altarix.android.ui.order_history.models;

@SuppressWarnings("WeakerAccess")
public class EGiftInvoice extends InvoiceItem {
    public final String code;
    public final String pin;
    public final String amount;
    public final String recipient;
    public final String message;

    /**
     * Every field defaults to an empty string, and the implicit super() also empties the inherited
     * fields, so nothing here is null.
     */
    public EGiftInvoice() {
        this.code = "";
        this.pin = "";
        this.amount = "";
        this.recipient = "";
        this.message = "";
    }

    public EGiftInvoice(String id, String name, String description, String fee,
                        String code, String pin, String amount,
                        String recipient, String message) {
        // The fee argument is stored as the inherited price.
        super(id, name, description, fee);
        this.code = code;
        this.pin = pin;
        this.amount = amount;
        this.recipient = recipient;
        this.message = message;
    }
}
