// Part of the backend stand-in (see BackendServer): the endpoints of the class circle.
package server;

final class ClassRingRoutes {

    private ClassRingRoutes() {
    }

    static void register(BackendServer s) {
    }
}
