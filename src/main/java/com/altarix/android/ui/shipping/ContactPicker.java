/*
 * Starts the system contact chooser with request code 971 and turns the chosen contact into a
 * PickedContact posted to service. pickContact stores mode, and the activity result must then be
 * routed into onContactPicked on the same instance, because readContact and postResult read that
 * stored mode. readContact runs two content queries on the calling thread: one for the display
 * name, then one for Data rows with that name, which it sorts into lists by MIME type. postResult
 * copies the lists the mode asks for into the result, the limit methods collapse any one-entry
 * list to a single value, and the result reaches service 333 ms later through handler.
 */
package com.altarix.android.ui.shipping;

import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.utils.CurrencyUtils;

import java.util.ArrayList;

/**
 * Opens the system contact chooser. After a pick, it collects the contact's name and the e-mail,
 * phone and street lists that mode asks for, then hands them to service as one PickedContact.
 */
public class ContactPicker {

    /**
     * Receives each finished PickedContact through post, called from the handler's thread.
     */
    private final EventSink service;
    /**
     * Delivery is posted here, so results arrive on this handler's looper thread after the fixed
     * delay.
     */
    private final Handler handler;
    // 55 = e-mail, 66 = postal address, 77 = both
    private int mode;

    public ContactPicker(Handler handler, EventSink service) {
        this.handler = handler;
        this.service = service;
    }

    public void pickContact(@NonNull Activity activity, int mode) {
        // Kept until the result comes back; a second pickContact before then overwrites it, so the
        // result is shaped by the latest mode.
        this.mode = mode;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // If no app handles ACTION_PICK, nothing is started and no result is ever posted.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 971);
        }
    }

    public void onContactPicked(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled picks, null data and other request codes are ignored, so nothing is posted for
        // them.
        if (data != null && requestCode == 971 && resultCode == Activity.RESULT_OK) {
            readContact(activity, data.getData());
        }
    }

    private void deliverResult(PickedContact result) {
        service.post(result);
    }

    private void readContact(Context context, Uri uri) {
        ArrayList<String> emails = new ArrayList<>();
        ArrayList<String> physicalA = new ArrayList<>();
        ArrayList<String> phones = new ArrayList<>();
        // loadInBackground runs the query synchronously, so this method blocks the calling thread
        // until the provider answers.
        Cursor names = new CursorLoader(context, uri, new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null).loadInBackground();
        // With no row the cursor is closed and nothing is posted, so the caller receives no event
        // at all.
        if (names.moveToFirst()) {
            int nameCol = names.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            String name = names.getString(nameCol);
            // A contact with an empty name still posts a result, but with an empty name and empty
            // lists (the else branch below).
            if (nameCol != -1 && !CurrencyUtils.isNullOrEmpty(name)) {
                String[] projection = {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,//"data1"
                        ContactsContract.CommonDataKinds.StructuredPostal.STREET//"data4"
                        , ContactsContract.Data.MIMETYPE        //"mimetype"
                };
                names.close();
                // The picked name is bound to the ? placeholder, so every Data row whose display
                // name equals it is read.
                names = new CursorLoader(context, ContactsContract.Data.CONTENT_URI, projection, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " = ?", new String[]{name}, null).loadInBackground();
                if (names.moveToFirst()) {
                    // Column indices are looked up once and reused for every row of the loop.
                    int mim = names.getColumnIndex(ContactsContract.Data.MIMETYPE);
                    int num = names.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int adr = names.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET);
                    do {
                        // The MIME type decides which list a row feeds; phone rows and rows of any
                        // other kind add nothing.
                        String currentMime = names.getString(mim);

                        if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equalsIgnoreCase(currentMime)
                                && (mode == 55 || mode == 77)) {
                            // Phone.NUMBER names the shared data1 column, which on e-mail rows
                            // holds the address.
                            String email = names.getString(num);
                            if (email != null && email.length() > 0) {
                                emails.add(email);
                            }
                        }
                        if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equalsIgnoreCase(currentMime)
                                && (mode == 66 || mode == 77)) {
                            // On postal rows the data1 value goes into the phones list, which
                            // postResult stores as addresses.
                            String phone = names.getString(num);
                            if (phone != null && phone.length() > 0) {
                                phones.add(phone);
                            }
                            // Only the first line of the street value is kept, e.g. "12 Main
                            // St\nApt 4" becomes "12 Main St".
                            String addr = names.getString(adr);
                            if (addr != null && addr.length() > 0) {
                                physicalA.add(firstLine(addr));
                            }
                        }
                    } while (names.moveToNext());
                }
                names.close();
                postResult(name, phones, emails, physicalA);
            } else {
                names.close();
                postResult("", new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
            }
        } else {
            names.close();
        }
    }

    private void postResult(String name, ArrayList<String> phones, ArrayList<String> emails, ArrayList<String> physicalA) {
        PickedContact result = new PickedContact(name);
        // Any mode other than 55, 66 or 77 leaves only the name set on the result.
        switch (mode) {
            case 55:
                result.setEmails(emails);
                result = limitEmails(result);
                break;
            case 66:
                // The phones list is stored as addresses and collapsed before zip codes are
                // derived from it.
                result.setAddresses(phones);
                result = limitPostalAddresses(result);
                result.setStreets(physicalA);
                result = limitPhones(result);
                break;
            case 77:
                result.setAddresses(phones);
                result = limitPostalAddresses(result);
                result.setStreets(physicalA);
                result = limitPhones(result);
                result.setEmails(emails);
                result = limitEmails(result);
                break;
        }
        // The lambda needs an effectively final variable, and result is reassigned above.
        PickedContact finalResult = result;
        handler.postDelayed(() -> deliverResult(finalResult), 333);
    }

    private PickedContact limitEmails(PickedContact result) {
        ArrayList<String> emails = result.getEmails();
        if (emails.size() == 0) {
            result.setEmails((ArrayList<String>) null);
        } else if (emails.size() == 1) {
            result.setEmail(emails.get(0));
            result.setEmails((ArrayList<String>) null);
        }
        return result;
    }

    /**
     * Same collapse as limitEmails, plus zip codes: one address gives a single zip code, several
     * give a zip list in the same order, with "" for any address with too few digits.
     */
    private PickedContact limitPostalAddresses(PickedContact result) {
        ArrayList<String> physicals = result.getAddresses();
        if (physicals.size() == 0) {
            result.setAddresses((ArrayList<String>) null);
        } else if (physicals.size() == 1) {
            result.setAddress(physicals.get(0));
            result.setAddresses((ArrayList<String>) null);
            result.setZipCode(extractZip(result.getAddress()));
        } else {
            ArrayList<String> zips = new ArrayList<>();
            for (String e : physicals) {
                zips.add(extractZip(e));
            }
            result.setZipCodes(zips);
        }
        return result;
    }

    /**
     * Applies the same zero/one/many collapse to the streets list.
     */
    private PickedContact limitPhones(PickedContact result) {
        ArrayList<String> phones = result.getStreets();
        if (phones.size() == 0) {
            result.setStreets((ArrayList<String>) null);
        } else if (phones.size() == 1) {
            result.setStreet(phones.get(0));
            result.setStreets((ArrayList<String>) null);
        }
        return result;
    }

    // last five digits of the address, or "" if there are fewer
    private String extractZip(String addr) {
        addr = CurrencyUtils.digitsOnly(addr);
        String zip;
        if (addr.length() < 5)
            zip = "";
        else {
            // For the digit string "1262704" this yields "62704"; String.subSequence returns a
            // String, so the cast holds.
            zip = (String) addr.subSequence(addr.length() - 5, addr.length());
            if (zip.length() != 5) zip = "";
        }
        return zip;
    }

    /**
     * Returns the text before the first "\n"; a value with no newline comes back whole, and one
     * starting with a newline gives "".
     */
    private String firstLine(String addr) {
        return addr.split("\n")[0];
    }

}
