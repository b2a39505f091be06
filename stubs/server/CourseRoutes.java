// Part of the backend stand-in (see BackendServer): the endpoints of recorded courses and the training camp.
package server;

final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(BackendServer s) {
    }
}
