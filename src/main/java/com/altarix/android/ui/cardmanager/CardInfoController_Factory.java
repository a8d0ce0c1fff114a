/*
 * Builds CardInfoController through its package-private constructor and then applies member
 * injection, which sets walletSessionManager, through the MembersInjector it was given. get
 * delegates to createInstance, which builds a new instance on every call.
 */
package com.altarix.android.ui.cardmanager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CardInfoController_Factory
		implements Factory<CardInfoController> {
	private final MembersInjector<CardInfoController> membersInjector;

	@Override
	public CardInfoController get() {
		return createInstance();
	}

	public CardInfoController_Factory(MembersInjector<CardInfoController> membersInjector) {
		// This assert is checked only when the JVM runs with assertions enabled; otherwise a null
		// injector is accepted here.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	public CardInfoController createInstance() {
		return MembersInjectors.injectMembers(
				membersInjector, new CardInfoController());
	}

	public static Factory<CardInfoController> create(MembersInjector<CardInfoController> membersInjector) {
		return new CardInfoController_Factory(membersInjector);
	}
}
