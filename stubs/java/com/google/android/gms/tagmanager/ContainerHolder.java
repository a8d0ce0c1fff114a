/* Stand-in for Google Play Services (not served by any registry here): only the members the app calls. */
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Status;

public class ContainerHolder {
    public interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }

    private final Container container = new Container();

    public Container getContainer() {
        return container;
    }

    public Status getStatus() {
        return new Status(true);
    }

    public void setContainerAvailableListener(ContainerAvailableListener listener) {
    }
}
