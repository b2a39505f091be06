// Part of the backend stand-in (see BackendServer): the endpoints of coupons, study cards and the member centre.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Routes.page;
import static server.Routes.signedIn;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CouponRoutes {

    private CouponRoutes() {
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Whether the coupon is past its end. */
    static boolean expired(JSONObject coupon) {
        return coupon.getString("useEndTime").compareTo(now()) < 0;
    }

    static void register(BackendServer s) {
        // The user's coupons of one status (0 unused, 1 used, 2 expired); an unused one past its end is expired.
        s.route("/coupons/getUserCoupons", signedIn(c -> {
            JSONArray mine = new JSONArray();
            for (Object o : s.table("userCoupons")) {
                JSONObject held = (JSONObject) o;
                JSONObject coupon = s.find("coupons", "couponsId", held.get("couponId"));
                if (coupon == null || held.getLongValue("userId") != c.user.getLongValue("userId")) continue;
                int status = held.getIntValue("status");
                if (status == 0 && expired(coupon)) status = 2;
                if (String.valueOf(status).equals(c.param("status"))) mine.add(coupon);
            }
            return ok(mine);
        }));
        // The user's study cards, by the type in the path: 3 all, 1 to renew, 2 active, 0 expired
        // (a card past its overTime is expired).
        for (int t = 0; t <= 3; t++) {
            String type = String.valueOf(t);
            s.route("/User-Server/MyStudyCards/" + type, signedIn(c -> {
                JSONArray mine = new JSONArray();
                for (Object o : s.table("studyCards")) {
                    JSONObject card = (JSONObject) o;
                    if (card.getLongValue("userId") != c.user.getLongValue("userId")) continue;
                    JSONObject r = (JSONObject) card.clone();
                    r.remove("courses");
                    if (r.getString("overTime").compareTo(now()) < 0) r.put("type", "0");
                    if ("3".equals(type) || type.equals(r.getString("type"))) mine.add(r);
                }
                return ok(mine);
            }));
        }
        // The courses of one of the user's study cards.
        s.route("/User-Server/myCurrXxkKc", signedIn(c -> {
            JSONObject card = s.find("studyCards", "id", c.param("cardId"));
            if (card == null || card.getLongValue("userId") != c.user.getLongValue("userId")) return fail(1, "学习卡不存在");
            return ok(card.getJSONArray("courses"));
        }));
        // Member tiers; ustype "1" and overTime tell whether and until when the user is a member.
        s.route("/vip/getVips", signedIn(c -> {
            JSONArray vips = new JSONArray();
            for (Object o : s.table("vips")) {
                JSONObject vip = (JSONObject) ((JSONObject) o).clone();
                vip.put("ustype", "0");
                for (Object m : vip.getJSONArray("members")) {
                    JSONObject member = (JSONObject) m;
                    if (member.getLongValue("userId") == c.user.getLongValue("userId") && member.getString("overTime").compareTo(now()) > 0) {
                        vip.put("ustype", "1");
                        vip.put("overTime", member.getString("overTime"));
                    }
                }
                vip.remove("members");
                vip.remove("zbCurrs");
                vip.remove("lbCurrs");
                vips.add(vip);
            }
            JSONObject data = new JSONObject();
            data.put("vips", vips);
            return ok(data);
        }));
        // A tier's live and recorded courses, paged.
        s.route("/vip/getVipZbCurrs", c -> courses(s, c, "zbCurrs"));
        s.route("/vip/getVipLbCurrs", c -> courses(s, c, "lbCurrs"));
    }

    private static JSONObject courses(BackendServer s, Call c, String field) {
        JSONObject vip = s.find("vips", "id", c.param("vipId"));
        if (vip == null) return fail(1, "该会员不存在");
        return ok(page(c, vip.getJSONArray(field)));
    }
}
