// Stand-in for the maker's common library (com.common.app), which is not in the repository: the
// app-wide component that DaggerApiComponent needs as a dependency. ApiModule takes nothing from
// it, so it declares no members; App hands any instance (e.g. new AppComponent() {}) to
// DaggerApiComponent.builder().appComponent(...).
package com.common.app;

public interface AppComponent {
}
