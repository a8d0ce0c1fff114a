/*
 * Abstract class with no members, so subclasses inherit nothing beyond Object.
 */
package com.altarix.android.ui.cardmanager;

public abstract class CardManagerBase {
}
