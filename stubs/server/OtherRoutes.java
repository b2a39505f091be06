// Part of the backend stand-in (see BackendServer): the endpoints of classes, learn, growth, the home lists, FM and LiZhi.
package server;

final class OtherRoutes {

    private OtherRoutes() {
    }

    static void register(BackendServer s) {
    }
}
