package com.altarix.android.ui.cart.model;

public class CardCartItem extends CartItem {
}
