// Part of the backend stand-in (see BackendServer): the endpoints of checkout, coupons and binding a study card.
// No payment completes here: an order is only recorded, unpaid, and handed to the payment SDK unsigned.
// A study card is a licence key: no valid card exists, so binding is always refused with a msg.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Routes.signedIn;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

final class PayRoutes {

    private PayRoutes() {
    }

    static void register(BackendServer s) {
        // Checkout: the signed-in user's unused coupons not past their end, split by whether the price reaches their condition.
        s.route("/coupons/getCouponsUse", signedIn(c -> {
            JSONArray use = new JSONArray();
            JSONArray noUse = new JSONArray();
            BigDecimal price = new BigDecimal(c.param("price"));
            for (Object o : s.table("userCoupons")) {
                JSONObject claim = (JSONObject) o;
                if (claim.getLongValue("userId") != c.user.getLongValue("userId") || claim.getIntValue("status") != 0) continue;
                JSONObject coupon = s.find("coupons", "couponsId", claim.get("couponId"));
                if (coupon == null || CouponRoutes.expired(coupon)) continue;
                (price.compareTo(new BigDecimal(coupon.getString("condition"))) >= 0 ? use : noUse).add(coupon);
            }
            JSONObject data = new JSONObject();
            data.put("couponsUse", use);
            data.put("couponsNoUse", noUse);
            return ok(data);
        }));
        // Claimable coupons: the general ones (no city), or those of one city; draw "1" when the user holds it.
        s.route("/coupons/getCoupons", signedIn(c -> ok(claimable(s, c, ""))));
        s.route("/User-Server/queryUserCityCoupons/", signedIn(c -> ok(claimable(s, c, c.tail()))));
        s.route("/coupons/insertCouponsUser", signedIn(c -> claim(s, c, c.param("couponsId"))));
        s.route("/User-Server/addCouponsUser", signedIn(c -> {
            JSONArray ids = c.params.getJSONArray("couponsIds");
            if (ids == null || ids.isEmpty()) return fail(1, "请选择优惠券");
            JSONObject answer = null;
            for (Object id : ids) {
                answer = claim(s, c, String.valueOf(id));
                if (answer.getIntValue("status") != 0) return answer;
            }
            return answer;
        }));

        // Payment: the order is recorded unpaid; Alipay gets the order string as raw text, WeChat the
        // fields of its pay request.
        s.route("/User-Server/azAliPayCurr", signedIn(c -> {
            JSONObject order = order(s, c, "alipay");
            if (order == null) return fail(1, "优惠券不可用");
            String biz = "{\"out_trade_no\":\"" + order.getString("orderId") + "\",\"total_amount\":\""
                    + order.getString("amount") + "\",\"subject\":\"" + order.getString("productName") + "\"}";
            return "app_id=" + ALIPAY_APP_ID + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                    + URLEncoder.encode(order.getString("time"), StandardCharsets.UTF_8) + "&version=1.0";
        }));
        s.route("/User-Server/azWxCreateOrder", signedIn(c -> {
            JSONObject order = order(s, c, "wxpay");
            if (order == null) return fail(1, "优惠券不可用");
            JSONObject data = new JSONObject();
            data.put("prepayid", "wx" + order.getString("orderId"));
            data.put("partnerid", WX_PARTNER_ID);
            data.put("package", "Sign=WXPay");
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("key", order.getString("signKey"));
            return ok(data);
        }));

        // Study cards
        s.route("/User-Server/getNewstudycardsType", c -> {
            JSONObject card = s.find("studycardTypes", "id", c.param("id"));
            return card == null ? fail(1, "学习卡不存在") : ok(card.getString("type"));
        });
        s.route("/User-Server/getStageGrades", c -> ok(s.table("stages")));
        s.route("/User-Server/getStudycardSSQX", c -> {
            JSONObject card = s.find("studycardTypes", "id", c.param("id"));
            return card == null ? fail(1, "学习卡不存在") : ok(card.getJSONObject("area"));
        });
        BackendServer.Route bind = c -> {
            String id = c.params.containsKey("batchId") ? c.param("batchId") : c.param("newstuId");
            JSONObject card = s.find("studycardTypes", "id", id);
            if (card == null) return fail(1, "学习卡不存在");
            return fail(1, "学习卡“" + card.getString("name") + "”已失效，无法绑定");
        };
        s.route("/User-Server/bindingStudycards", bind);
        s.route("/User-Server/bindingStudycardsByCardId", bind);
    }

    private static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";

    private static JSONArray claimable(BackendServer s, Call c, String city) {
        JSONArray list = new JSONArray();
        for (Object o : s.table("coupons")) {
            JSONObject coupon = (JSONObject) o;
            if (!city.equals(coupon.getString("city") == null ? "" : coupon.getString("city"))) continue;
            JSONObject r = (JSONObject) coupon.clone();
            r.put("draw", claimOf(s, c, coupon.getString("couponsId")) == null ? "0" : "1");
            list.add(r);
        }
        return list;
    }

    private static JSONObject claimOf(BackendServer s, Call c, String couponId) {
        for (Object o : s.table("userCoupons")) {
            JSONObject claim = (JSONObject) o;
            if (claim.getLongValue("userId") == c.user.getLongValue("userId") && couponId.equals(claim.getString("couponId"))) return claim;
        }
        return null;
    }

    private static JSONObject claim(BackendServer s, Call c, String couponId) {
        if (couponId == null || s.find("coupons", "couponsId", couponId) == null) return fail(1, "优惠券不存在");
        if (claimOf(s, c, couponId) != null) return fail(1, "已领取过该优惠券");
        JSONObject claim = new JSONObject();
        claim.put("userId", c.user.get("userId"));
        claim.put("couponId", couponId);
        claim.put("status", 0);
        s.table("userCoupons").add(claim);
        return ok(null);
    }

    /** Records an unpaid order for the request (the price less the chosen coupon, at least 0.01), or null when the coupon is not the user's to use. */
    private static JSONObject order(BackendServer s, Call c, String payType) {
        BigDecimal amount = new BigDecimal(c.param("price"));
        String couponId = c.param("couponsId");
        if (couponId != null) {
            JSONObject claim = claimOf(s, c, couponId);
            JSONObject coupon = s.find("coupons", "couponsId", couponId);
            if (claim == null || claim.getIntValue("status") != 0 || CouponRoutes.expired(coupon) || amount.compareTo(new BigDecimal(coupon.getString("condition"))) < 0) return null;
            amount = amount.subtract(new BigDecimal(coupon.getString("price"))).max(new BigDecimal("0.01"));
        }
        JSONObject order = new JSONObject();
        order.put("orderId", c.param("orderId") != null ? c.param("orderId") : String.valueOf(System.currentTimeMillis()) + (s.table("orders").size() + 1));
        order.put("userId", c.user.get("userId"));
        for (String k : new String[]{"productId", "productName", "price", "currOrPackage", "regionType", "couponsId"}) order.put(k, c.param(k));
        order.put("amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.put("payType", payType);
        order.put("paid", false);
        order.put("signKey", UUID.randomUUID().toString().replace("-", ""));
        order.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.table("orders").add(order);
        return order;
    }
}
