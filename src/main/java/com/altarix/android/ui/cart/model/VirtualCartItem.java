package com.altarix.android.ui.cart.model;

public class VirtualCartItem extends CartItem {
}
