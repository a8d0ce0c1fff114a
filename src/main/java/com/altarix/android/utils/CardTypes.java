/*
 * Maps a card number's first digit to a network name, a slug, or an icon drawable. getCardType and
 * getCardTypeSlug apply the same digit rules. getCardIcon expects the display names that
 * getCardType returns.
 */
package com.altarix.android.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.altarix.android.config.pro.R;

public class CardTypes {

  /**
   * A simple utility for determine Credit Card type by card number
   *
   * @param cardNumber CC number
   * @return CC type or null
   */
  @NonNull
  public static String getCardType(@Nullable String cardNumber) {
    // result stays null for empty input or a first digit outside 2–6, despite the @NonNull
    // annotation.
    String result = null;
    if(!CurrencyUtils.isNullOrEmpty(cardNumber)) {
      // Only the leading character is tested. For example, "4111…" gives Visa and "2221…" gives
      // MasterCard. A number starting with 0, 1, 7, 8 or 9 matches no branch.
      if (cardNumber.startsWith("3")) {
        result = "American Express";
      } else if (cardNumber.startsWith("4")) {
        result = "Visa";
      } else if (cardNumber.startsWith("5") || cardNumber.startsWith("2")) {
        result = "MasterCard";
      } else if (cardNumber.startsWith("6")) {
        result = "Discover";
      }
    }

    return result;
  }

  @NonNull
  public static String getCardTypeSlug(@Nullable String cardNumber) {
    String result = "";
    // Unlike getCardType, empty input and unmatched digits both return the empty string, never
    // null.
    if (CurrencyUtils.isNullOrEmpty(cardNumber)) {
      return result;
    }

    if (cardNumber.startsWith("3")) {
      result = "american-express";
    } else if (cardNumber.startsWith("4")) {
      result = "visa";
    } else if (cardNumber.startsWith("5") || cardNumber.startsWith("2")) {
      result = "mastercard";
    } else if (cardNumber.startsWith("6")) {
      result = "discover";
    }

    return result;
  }

  /**
   * Falls back to the generic ic_cc drawable for an empty type and for any name not listed below.
   */
  public static int getCardIcon(@NonNull String type) {
    int res = R.drawable.ic_cc;
    if (!CurrencyUtils.isNullOrEmpty(type)) {
      // Names match case-sensitively, so both spellings "MasterCard" and "Mastercard" are listed,
      // and both map to the same mark.
      switch (type) {
        case "American Express":
          res = R.drawable.american_express_mark;
          break;

        case "Discover":
          res = R.drawable.discover_mark;
          break;

        case "MasterCard":
          res = R.drawable.mastercard_mark;
          break;
        case "Visa":
          res = R.drawable.visa_mark;
          break;
        case "Mastercard":
          res = R.drawable.mastercard_mark;
          break;
        default:
          break;
      }
    }

    return res;
  }
}
