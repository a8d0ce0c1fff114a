/*
 * Classifies cart items by runtime class: CardCartItem counts as plastic and VirtualCartItem as
 * eGift, and the list queries are built on these two tests. An item of any other class fails both
 * tests.
 */
package com.altarix.android.ui.cart;

import android.support.annotation.NonNull;

import com.altarix.android.ui.cart.model.CardCartItem;
import com.altarix.android.ui.cart.model.CartItem;
import com.altarix.android.ui.cart.model.VirtualCartItem;

import java.util.ArrayList;

public class CartItemUtils {
  public static boolean isPlasticItem(@NonNull final CartItem item) {
    return item instanceof CardCartItem;
  }

  public static boolean isEGiftItem(@NonNull final CartItem item) {
    return item instanceof VirtualCartItem;
  }

  /**
   * Returns true on the first CardCartItem found; an empty list gives false.
   */
  public static boolean hasPlasticItem(@NonNull final ArrayList<CartItem> items) {
    if (items.size() > 0) {
      for (CartItem item : items) {
        if (isPlasticItem(item)) return true;
      }
    }
    return false;
  }

  /**
   * Returns true on the first VirtualCartItem found; an empty list gives false.
   */
  public static boolean hasEGiftItem(@NonNull final ArrayList<CartItem> items) {
    if (items.size() > 0) {
      for (CartItem item : items) {
        if (isEGiftItem(item)) return true;
      }
    }
    return false;
  }

  // True when every item is a plastic card; an empty list counts as true.
  public static boolean hasOnlyPlasticItems(@NonNull final ArrayList<CartItem> items) {
    if (items.size() > 0) {
      for (CartItem item : items) {
        if (!isPlasticItem(item)) return false;
      }
    }
    return true;
  }

  // True when every item is an eGift; an empty list counts as true.
  public static boolean hasOnlyEGiftItems(@NonNull final ArrayList<CartItem> items) {
    if (items.size() > 0) {
      for (CartItem item : items) {
        if (!isEGiftItem(item)) return false;
      }
    }
    return true;
  }

  /**
   * Needs at least one item of each kind. For example, [card, eGift] gives true, while [card] or
   * an empty list gives false.
   */
  public static boolean hasPlasticAndEGiftItems(@NonNull final ArrayList<CartItem> items) {
    return hasEGiftItem(items) && hasPlasticItem(items);
  }
}
