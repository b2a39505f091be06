// Part of the backend stand-in (see BackendServer): the endpoints of coupons, study cards and the member centre.
package server;

final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(BackendServer s) {
    }
}
