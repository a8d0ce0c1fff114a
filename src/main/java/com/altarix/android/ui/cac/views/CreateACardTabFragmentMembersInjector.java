/*
 * Fills three fields of a CreateACardTabFragment from three javax.inject providers, as a Dagger
 * MembersInjector. The constructor stores the providers and create wraps it. injectMembers
 * forwards to injectFragment, which assigns each field from one get() call. Fragments use no
 * ActivityInjector helpers, so these three fields are everything this injector sets.
 */
package com.altarix.android.ui.cac.views;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateACardTabFragmentMembersInjector implements MembersInjector<CreateACardTabFragment> {
    private final Provider<CacModel> localModelProvider;

    private final Provider<EventSink> busProvider;

    private final Provider<CreateACardNavigator> createACardNavigatorProvider;

    /**
     * The asserts only fire with assertions enabled; otherwise null providers are stored as
     * passed.
     */
    public CreateACardTabFragmentMembersInjector(Provider<CacModel> localModelProvider, Provider<EventSink> busProvider,
                                                 Provider<CreateACardNavigator> createACardNavigatorProvider) {
        assert localModelProvider != null;
        this.localModelProvider = localModelProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert createACardNavigatorProvider != null;
        this.createACardNavigatorProvider = createACardNavigatorProvider;
    }

    public static MembersInjector<CreateACardTabFragment> create(Provider<CacModel> localModelProvider, Provider<EventSink> busProvider,
                                                                 Provider<CreateACardNavigator> createACardNavigatorProvider) {
        return new CreateACardTabFragmentMembersInjector(localModelProvider, busProvider, createACardNavigatorProvider);
    }

    @Override
    public void injectMembers(CreateACardTabFragment instance) {
        injectFragment(instance);
    }

    /**
     * A null fragment throws before any provider is asked, so nothing is requested for it.
     */
    public void injectFragment(CreateACardTabFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.localModel = localModelProvider.get();
        instance.bus = busProvider.get();
        instance.createACardNavigator = createACardNavigatorProvider.get();
    }
}
