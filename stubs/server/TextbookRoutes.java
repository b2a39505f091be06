// Part of the backend stand-in (see BackendServer): the endpoints of textbooks.
package server;

final class TextbookRoutes {

    private TextbookRoutes() {
    }

    static void register(BackendServer s) {
    }
}
