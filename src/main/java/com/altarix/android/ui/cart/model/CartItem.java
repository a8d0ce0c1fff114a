package com.altarix.android.ui.cart.model;

public abstract class CartItem {
}
