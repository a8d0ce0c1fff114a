/*
 * Dagger factory that builds a CreateACardNavigator with its no-argument constructor, then fills
 * its injected fields through the given members injector.
 */
package com.altarix.android.ui.cac.navigation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreateACardNavigator_Factory implements Factory<CreateACardNavigator> {
    private final MembersInjector<CreateACardNavigator> membersInjector;

    public CreateACardNavigator_Factory(MembersInjector<CreateACardNavigator> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CreateACardNavigator get() {
        // Each call constructs a new navigator, so field injection runs on every get.
        return MembersInjectors.injectMembers(membersInjector, new CreateACardNavigator());
    }

    public static Factory<CreateACardNavigator> create(MembersInjector<CreateACardNavigator> membersInjector) {
        return new CreateACardNavigator_Factory(membersInjector);
    }
}
