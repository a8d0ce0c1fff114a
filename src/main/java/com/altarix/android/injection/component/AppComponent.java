/*
 * Dagger component that assembles the bindings of the five listed modules into one
 * singleton-scoped graph and exposes them through the inject methods it inherits from AppInjector.
 */
package com.altarix.android.injection.component;

import com.altarix.android.injection.modules.AppModule;
import com.altarix.android.injection.modules.DataModule;
import com.altarix.android.injection.modules.MemberModule;
import com.altarix.android.injection.modules.NetworkModule;
import com.altarix.android.injection.modules.ViewModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, DataModule.class, NetworkModule.class, MemberModule.class, ViewModule.class})
public interface AppComponent extends AppInjector {

}
