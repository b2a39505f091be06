// Part of the backend stand-in (see BackendServer): the endpoints of the profile tab, settings, password, help, contact and user info.
package server;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(BackendServer s) {
    }
}
