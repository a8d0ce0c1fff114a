/* Stand-in for Fabric (not served by any registry here): only the members the app calls. */
package io.fabric.sdk.android;

public abstract class Kit {
}
