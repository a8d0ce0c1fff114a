/*
 * Launches the card.io scanner and turns its result into a CardScanResult posted on the event bus.
 * scan starts the scanner with request code 999. The caller's onActivityResult must then pass the
 * intent and result code to handleResult, which posts a cancelled result or hands the intent to
 * onScanData. Both posts wait 250 ms on the shared Handler. An intent without scan data posts
 * nothing.
 */
package com.altarix.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.BaseResult;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class CardScanner {

  private Handler handler;
  private EventSink eventBus;

  public CardScanner(Handler handler, EventSink eventBus) {
    this.handler = handler;
    this.eventBus = eventBus;
  }

  public void scan(Activity context) {
    // The caller must recognise request code 999 in onActivityResult and forward it to
    // handleResult.
    context.startActivityForResult(createScanIntent(context), 999);
  }

  public Intent createScanIntent(Activity context) {
    Intent scanIntent = new Intent(context, CardIOActivity.class);

    scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
    scanIntent.putExtra(CardIOActivity.EXTRA_GUIDE_COLOR, -823263);
    scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);

    return scanIntent;
  }

  public void handleResult(Intent data, int resultCode) {
    // Every code other than RESULT_ENTRY_CANCELED goes to onScanData. If that intent carries no
    // scan result, no event is posted at all.
    if (resultCode == CardIOActivity.RESULT_ENTRY_CANCELED) {
      handler.postDelayed(new Runnable() {
        @Override public void run() {
          eventBus.post(new CardScanResult(true));
        }
      }, 250);
    } else {
      onScanData(data);
    }
  }

  /**
   * Called when the user has scanned a card. The card number, and the CVV if there is one,
   * are wrapped in a {@link CardScanResult} and posted to the event bus.
   */
  public void onScanData(Intent data) {
    if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
      //holds all scan credit card details
      CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
      final CardScanResult result;

      // With an empty CVV the one-argument constructor is used, which leaves cvv null.
      if (TextUtils.isEmpty(scanResult.cvv)) {
        result = new CardScanResult(scanResult.getFormattedCardNumber());
      } else {
        result = new CardScanResult(scanResult.getFormattedCardNumber(), scanResult.cvv);
      }

      handler.postDelayed(new Runnable() {
        @Override public void run() {
          eventBus.post(result);
        }
      }, 250);
    }
  }

  /**
   * This is an inner, non-static class, so each result keeps a reference to its CardScanner.
   * cancelled stays false for real scans. Only the card number has a getter here.
   */
  public class CardScanResult extends BaseResult {

    /**
     * holds information whether user canceled this action
     */
    public boolean cancelled;

    private String cardNumber;
    private String cvv;

    public CardScanResult(boolean cancelled) {
      this.cancelled = cancelled;
    }

    public CardScanResult(String cardNumber) {
      this.cardNumber = cardNumber;
    }

    public CardScanResult(String cardNumber, String cvv) {
      this.cardNumber = cardNumber;
      this.cvv = cvv;
    }

    public String getCardNumber() {
      return cardNumber;
    }
  }
}
