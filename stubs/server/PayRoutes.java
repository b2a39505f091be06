// Part of the backend stand-in (see BackendServer): the endpoints of checkout, coupons and binding a study card.
package server;

final class PayRoutes {

    private PayRoutes() {
    }

    static void register(BackendServer s) {
    }
}
