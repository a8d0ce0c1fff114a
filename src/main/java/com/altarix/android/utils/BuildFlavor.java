/*
 * Reports the pro flavor. It compares two equal literals, so isPro always returns true.
 */
package com.altarix.android.utils;

public class BuildFlavor {

  public static boolean isPro() {
    return "pro".equals("pro");
  }

}
