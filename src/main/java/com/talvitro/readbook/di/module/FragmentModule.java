/*
 * Empty Dagger module: installing it adds no bindings to a component.
 */
package com.talvitro.readbook.di.module;

import dagger.Module;

@Module
public class FragmentModule {

}
