/*
 * Fills the bus and localModel fields of a CreateACardNavigator from two providers; the factory
 * runs it after constructing each navigator. Both providers are checked non-null with assert,
 * which only runs when assertions are enabled.
 */
package com.altarix.android.ui.cac.navigation;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.cac.model.CacModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateACardNavigator_MembersInjector implements MembersInjector<CreateACardNavigator> {
    private final Provider<EventSink> busProvider;
    private final Provider<CacModel> localModelProvider;

    public CreateACardNavigator_MembersInjector(Provider<EventSink> busProvider, Provider<CacModel> localModelProvider) {
        assert busProvider != null;
        this.busProvider = busProvider;
        assert localModelProvider != null;
        this.localModelProvider = localModelProvider;
    }

    public static MembersInjector<CreateACardNavigator> create(Provider<EventSink> busProvider, Provider<CacModel> provider) {
        return new CreateACardNavigator_MembersInjector(busProvider, provider);
    }

    @Override
    public void injectMembers(CreateACardNavigator instance) {
        // A null instance throws at once; otherwise each field gets a fresh get() from its
        // provider, bus first.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.bus = busProvider.get();
            instance.localModel = localModelProvider.get();
        }
    }
}
