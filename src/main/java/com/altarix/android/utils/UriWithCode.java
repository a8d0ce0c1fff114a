/*
 * Pairs a Uri with a request code in two mutable public fields.
 */
package com.altarix.android.utils;

import android.net.Uri;

public class UriWithCode {

  public Uri uri;
  public int requestCode;

  public UriWithCode(Uri uri, int requestCode) {
    this.uri = uri;
    this.requestCode = requestCode;
  }
}
