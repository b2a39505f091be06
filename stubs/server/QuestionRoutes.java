// Part of the backend stand-in (see BackendServer): the endpoints of the question bank.
package server;

final class QuestionRoutes {

    private QuestionRoutes() {
    }

    static void register(BackendServer s) {
    }
}
