// Stand-in for the app's own backend server: gold records, withdrawals, member and pay orders, app orders.
package backend;

import backend.MallServer.User;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.MallServer.fail;
import static backend.MallServer.map;
import static backend.MallServer.page;
import static backend.MallServer.s;
import static backend.MallServer.today;

/** 钱: 收支记录, 提现, 会员与支付订单, 订单列表, 收益汇总 */
class MoneyRoutes {
    //多少金币换 1 元
    static final long GOLD_PER_YUAN = 10000;

    static void register(MallServer s) {
        // ---- 收支记录 ----
        s.on("jb/income", r -> {
            User u = r.user();
            return page(filter(u.income, "jbFrom", r.q("jbFrom"), r.q("startTime")), r.qi("current", 1), r.qi("size", 10), "records");
        });
        s.on("jbconsum/consum", r -> {
            User u = r.user();
            return page(filter(u.consum, "jbTo", r.q("jbTo"), r.q("startTime")), r.qi("current", 1), r.qi("size", 10), "records");
        });
        s.on("jbconsum/consuminfo", r -> {
            for (Map<String, Object> c : r.user().consum) {
                if (r.q("id").equals(c.get("id"))) return c;
            }
            throw fail("记录不存在");
        });
        s.on("jb/getUserIdIncomeIsRedDot", r -> {
            User u = r.user();
            boolean todayIncome = !u.income.isEmpty() && String.valueOf(u.income.get(0).get("createTime")).startsWith(today());
            return map("totalAmoutIsRedDot", todayIncome ? "1" : "0", "pddIsRedDot", "0", "taobaoIsRedDot", "0",
                    "jdIsRedDot", "0", "superiorIsRedDot", "0", "taskIsRedDot", todayIncome ? "1" : "0", "consumIsRedDot", "0");
        });

        // ---- 提现 ----
        //status: 1 已使用 (每天可提的档位今天已提过), 2 可提
        s.on("alipay/list", r -> {
            User u = r.user();
            List<JsonObject> items = s.objects("withdrawItems");
            for (int i = 0; i < items.size(); i++) {
                items.get(i).addProperty("type", "0");
                items.get(i).addProperty("choose", i == 0 ? "0" : "1");
                items.get(i).addProperty("status", usedToday(u, items.get(i)) ? "1" : "2");
            }
            return items;
        });
        s.on("mallapp/withdrawalswitch/getWithdrawalSwitch", r -> map("withSwitch", "1"));
        s.on("user/aliaccount", r -> {
            User u = r.user();
            return map("account", u.aliAccount == null ? "" : u.aliAccount, "realName", u.aliRealName == null ? "" : u.aliRealName,
                    "goldAmount", String.valueOf(u.gold), "maxGold", String.valueOf(maxItem(s)));
        });
        s.on("wxAuth/iswxbind", r -> {
            User u = r.user();
            return map("isBindWx", u.wxOpenid != null ? "1" : "0", "realName", u.wxRealName == null ? "" : u.wxRealName,
                    "goldAmount", String.valueOf(u.gold), "maxGold", String.valueOf(maxItem(s)));
        });
        s.on("alipay/sys2accsNew", r -> {
            User u = r.user();
            if (u.aliAccount == null) {
                throw fail("请先绑定支付宝");
            }
            return withdraw(s, u, r, "zfbGold", "支付宝", u.aliAccount, u.aliRealName);
        });
        s.on("wxAuth/sys2accsNew", r -> {
            User u = r.user();
            if (u.wxOpenid == null) {
                throw fail("请先绑定微信");
            }
            return withdraw(s, u, r, "wxGold", "微信", u.wxOpenid, u.wxRealName);
        });
        // 提现后可再用金币加提一次 (标识在 getMemberExchangeJbByUserId)
        s.on("memberexchangejb/getMemberExchangeJbByUserId", r -> r.user().doubleGold != null ? "1" : "0");
        s.on("memberexchangejb/updateMemberExchangeJbByUserId", r -> {
            r.user().doubleGold = null;
            return "ok";
        });
        s.on("memberexchangejb/saveMemberExchangeJb", r -> {
            User u = r.user();
            if (u.doubleGold == null) {
                throw fail("没有可加提的记录");
            }
            long gold = parseGold(r.b("jbNum"));
            Map<String, Object> c = u.spend(gold, "1", "金币加提");
            c.put("cash", cash(gold));
            u.doubleGold = null;
            return cash(gold);
        });
        //财神福袋: 已绑定提现账号但金币不够最小档位的用户, 每人一次, 金额为最小档位
        s.on("memberexchangejb/getUserGodWealthWelfarBag", r -> {
            User u = r.user();
            long bag = minItem(s);
            if ((u.aliAccount != null || u.wxOpenid != null) && u.gold < bag && !hadBag(u)) {
                return map("withdrawType", "1", "rewardGold", String.valueOf(bag));
            }
            return map("withdrawType", "0", "rewardGold", "0");
        });

        // ---- 收益 ----
        s.on("apporder/getUserIncomeData", r -> incomeData(r.user()));
        s.on("moneysavcardconfig/getAmountSaved", r -> s.json("amountSaved").getAsString());

        // ---- 会员 ----
        s.on("member/meallist", r -> s.list("members"));
        s.on("mallapp/memberconfig/getMemberConfig", r -> map("wxPay", "1", "aliPay", "1", "goldPay", "1"));
        s.on("mallapp/memberexpiration/getUserMember", r -> {
            User u = r.user();
            boolean member = isMember(u);
            Map<String, Object> m = incomeData(u);
            return map("totalJsAmout", m.get("totalJsAmout"), "totalAmout", m.get("totalAmout"),
                    "noThresholdCare", member ? "1" : "0", "rate", member ? "20" : "10",
                    "careInvalid", member ? u.memberExpire : "");
        });
        //从未开通过会员的用户: 第一次问时提示开通 (type 2)
        java.util.Set<User> prompted = new java.util.HashSet<>();
        s.on("mallapp/memberexpiration/getUserMemberExpired", r -> {
            User u = r.user();
            if (u.memberExpire != null && !isMember(u)) {
                return map("type", "1", "textPrompt", "您的会员已于" + u.memberExpire + "过期");
            }
            if (u.memberExpire == null && prompted.add(u)) {
                return map("type", "2", "textPrompt", "");
            }
            return map("type", "0", "textPrompt", "");
        });
        s.on("goldPay/payGold", r -> {
            User u = r.user();
            if (u.payPassword == null) {
                throw fail("请先设置支付密码");
            }
            if (!u.payPassword.equals(MallServer.unbase64Twice(r.b("password")))) {
                throw fail("支付密码错误");
            }
            JsonObject meal = meal(s, r.b("memberId"));
            u.spend(meal.get("gold").getAsLong(), "3", "金币开通" + s(meal, "mealName"));
            LocalDate from = isMember(u) ? LocalDate.parse(u.memberExpire) : LocalDate.now();
            u.memberExpire = from.plusDays(meal.get("days").getAsLong()).toString();
            addOrder(s, u, "4", s(meal, "mealName"), s(meal, "price"), "0", "2");
            return "支付成功";
        });
        // 微信/支付宝下单: 记下待支付订单; 替身没有支付通道, 订单一直未支付
        s.on("pay/appUnifiedOrder", r -> wxPrepay(s, r.user(), "会员" + s(meal(s, r.q("mealId")), "mealName"), s(meal(s, r.q("mealId")), "price")));
        s.on("alipay/appSys2accOrder", r -> aliPrepay(s, r.user(), "会员" + s(meal(s, r.q("mealId")), "mealName"), s(meal(s, r.q("mealId")), "price")));
        s.on("selfoperatedmodule/appUnifiedOrder", r -> {
            JsonObject p = ShopRoutes.product(s, r.b("productSku"));
            return wxPrepay(s, r.user(), s(p, "name"), quantityPrice(p, r.b("goodsQuantity")));
        });
        s.on("selfoperatedmodule/appSys2accOrder", r -> {
            JsonObject p = ShopRoutes.product(s, r.b("productSku"));
            return aliPrepay(s, r.user(), s(p, "name"), quantityPrice(p, r.b("goodsQuantity")));
        });
        MallServer.Route query = r -> {
            User u = r.user();
            for (Map<String, Object> o : s.payOrders) {
                if (r.q("outTradeNo").equals(o.get("orderNo")) && u.id.equals(o.get("userId"))) {
                    if ("1".equals(o.get("paid"))) return "支付成功";
                    throw fail("订单未支付");
                }
            }
            throw fail("订单不存在");
        };
        s.on("alipay/queryOrder", query);
        s.on("selfoperatedmodule/queryOrder", query);

        // ---- 订单 ----
        s.on("apporder/getOrderPageByCondition", r -> {
            User u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : u.orders) {
                if (match(o, "platform", r.b("platform")) && match(o, "orderStatus", r.b("orderStatus"))
                        && match(o, "incomeStatus", r.b("incomeStatus")) && match(o, "divideGrade", r.b("divideGrade"))
                        && String.valueOf(o.get("goodsName")).contains(r.b("title"))) {
                    out.add(o);
                }
            }
            return page(out, parse(r.b("pageNo"), 1), parse(r.b("pageSize"), 10), "records");
        });
        s.on("apporder/getUserAllOrderStatusNum", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (String platform : new String[]{"1", "2", "3", "4"}) {
                boolean any = false;
                for (Map<String, Object> o : u.orders) {
                    any |= platform.equals(o.get("platform"));
                }
                out.add(map("isExistsOrder", any ? "1" : "0"));
            }
            return out;
        });
        s.on("apporder/getUserOrderStatusNum", r -> {
            int[] n = new int[4];
            for (Map<String, Object> o : r.user().orders) {
                if (match(o, "platform", r.q("platform"))) {
                    int st = parse(String.valueOf(o.get("orderStatus")), 0);
                    if (st >= 1 && st <= 3) n[st]++;
                }
            }
            return map("orderStatus1", String.valueOf(n[1]), "orderStatus2", String.valueOf(n[2]), "orderStatus3", String.valueOf(n[3]));
        });
    }

    //订单收益汇总 (元)
    static Map<String, Object> incomeData(User u) {
        BigDecimal total = BigDecimal.ZERO, settled = BigDecimal.ZERO, orderTotal = BigDecimal.ZERO;
        int settledNum = 0;
        for (Map<String, Object> o : u.orders) {
            BigDecimal income = new BigDecimal(String.valueOf(o.get("incomeAmount")));
            total = total.add(income);
            orderTotal = orderTotal.add(new BigDecimal(String.valueOf(o.get("orderAmount"))));
            if ("2".equals(o.get("incomeStatus"))) {
                settled = settled.add(income);
                settledNum++;
            }
        }
        return map("totalAmout", total.toPlainString(), "totalJsAmout", settled.toPlainString(),
                "ordertotalAmout", orderTotal.toPlainString(), "jsOrderNum", String.valueOf(settledNum),
                "totalHkAmout", settled.toPlainString(), "totalNoHkAmout", total.subtract(settled).toPlainString());
    }

    static List<Map<String, Object>> filter(List<Map<String, Object>> all, String key, String value, String startTime) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) {
            //startTime 为月份 yyyy-MM
            if (match(m, key, value) && String.valueOf(m.get("createTime")).startsWith(startTime)) out.add(m);
        }
        return out;
    }

    static boolean match(Map<String, Object> m, String key, String value) {
        return value.isEmpty() || value.equals(m.get(key));
    }

    static int parse(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long parseGold(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw fail("金额错误");
        }
    }

    static String cash(long gold) {
        return BigDecimal.valueOf(gold).divide(BigDecimal.valueOf(GOLD_PER_YUAN), 2, RoundingMode.DOWN).toPlainString();
    }

    static long maxItem(MallServer s) {
        long max = 0;
        for (JsonObject o : s.objects("withdrawItems")) {
            max = Math.max(max, o.get("zfbGold").getAsLong());
        }
        return max;
    }

    //提现: 金额须是提现档位之一, 每天可提的档位 (withdType=1) 当天只能提一次; 或提财神福袋
    static Map<String, Object> withdraw(MallServer s, User u, MallServer.Req r, String goldKey, String channel,
                                        String account, String realName) {
        long gold = parseGold(r.b("goldAmount"));
        //withdrawType 1/2: 提的是财神福袋, 先入账再提
        if (r.b("withdrawType").equals("1") || r.b("withdrawType").equals("2")) {
            if (hadBag(u) || gold != minItem(s)) {
                throw fail("福袋已领取");
            }
            u.earn(gold, BAG);
        } else {
            return withdrawItem(s, u, gold, goldKey, channel, account, realName);
        }
        return paid(u, gold, channel, account, realName);
    }

    static Map<String, Object> withdrawItem(MallServer s, User u, long gold, String goldKey, String channel,
                                            String account, String realName) {
        JsonObject item = null;
        for (JsonObject o : s.objects("withdrawItems")) {
            if (o.get(goldKey).getAsLong() == gold) item = o;
        }
        if (item == null) {
            throw fail("提现金额错误");
        }
        if (usedToday(u, item)) {
            throw fail("该档位今日已提现");
        }
        if (u.gold < gold) {
            throw fail("金币不足");
        }
        if (s(item, "isDouble").equals("1")) {
            u.doubleGold = String.valueOf(gold);
        }
        return paid(u, gold, channel, account, realName);
    }

    static Map<String, Object> paid(User u, long gold, String channel, String account, String realName) {
        Map<String, Object> c = u.spend(gold, "1", channel + "提现");
        c.put("cash", cash(gold));
        c.put("account", account);
        c.put("realName", realName == null ? "" : realName);
        c.put("arrivalStatus", "1");
        c.put("paymentDate", MallServer.now());
        c.put("alipayAnomaly", "");
        c.put("exclusiveMembers", isMember(u) ? "1" : "0");
        return map("withdrawalAmount", cash(gold));
    }

    //每天可提 (withdType 1) 的档位今天已提过
    static boolean usedToday(User u, JsonObject item) {
        if (!s(item, "withdType").equals("1")) {
            return false;
        }
        for (Map<String, Object> c : u.consum) {
            if ("1".equals(c.get("jbTo")) && String.valueOf(c.get("createTime")).startsWith(today())
                    && (s(item, "zfbGold").equals(c.get("changeAmout")) || s(item, "wxGold").equals(c.get("changeAmout")))) {
                return true;
            }
        }
        return false;
    }

    static final String BAG = "财神福袋";

    static boolean hadBag(User u) {
        for (Map<String, Object> m : u.income) {
            if (BAG.equals(m.get("remark"))) return true;
        }
        return false;
    }

    static long minItem(MallServer s) {
        long min = Long.MAX_VALUE;
        for (JsonObject o : s.objects("withdrawItems")) {
            min = Math.min(min, o.get("zfbGold").getAsLong());
        }
        return min;
    }

    static boolean isMember(User u) {
        return u.memberExpire != null && u.memberExpire.compareTo(today()) >= 0;
    }

    static JsonObject meal(MallServer s, String id) {
        for (JsonObject m : s.objects("members")) {
            if (s(m, "mealId").equals(id)) return m;
        }
        throw fail("套餐不存在");
    }

    static String quantityPrice(JsonObject p, String quantity) {
        return new BigDecimal(s(p, "price")).multiply(BigDecimal.valueOf(Math.max(1, parse(quantity, 1)))).toPlainString();
    }

    static Map<String, Object> newPayOrder(MallServer s, User u, String body, String amount) {
        Map<String, Object> o = map("orderNo", "M" + System.currentTimeMillis() + s.newId(), "userId", u.id,
                "body", body, "amount", amount, "paid", "0");
        s.payOrders.add(o);
        return o;
    }

    static Map<String, Object> wxPrepay(MallServer s, User u, String body, String amount) {
        Map<String, Object> o = newPayOrder(s, u, body, amount);
        return map("appId", "wx-mall", "partnerId", "mall", "prepayId", o.get("orderNo"), "packageValue", "Sign=WXPay",
                "nonceStr", Long.toHexString(s.random.nextLong()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Integer.toHexString(String.valueOf(o.get("orderNo")).hashCode()));
    }

    static Map<String, Object> aliPrepay(MallServer s, User u, String body, String amount) {
        Map<String, Object> o = newPayOrder(s, u, body, amount);
        return map("orderNo", o.get("orderNo"), "body", "out_trade_no=" + o.get("orderNo") + "&total_amount=" + amount + "&subject=" + body);
    }

    static void addOrder(MallServer s, User u, String platform, String name, String amount, String income, String status) {
        u.orders.add(0, map("orderSn", "O" + System.currentTimeMillis() + s.newId(), "platform", platform, "goodsName", name,
                "goodsThumbnailUrl", s.baseUrl() + "img/order.png", "orderAmount", amount, "goodsPrice", amount, "couponPrice", "0",
                "incomeAmount", income, "jsAmout", income, "incomeStatus", "2", "orderStatus", status, "orderType", "1",
                "orderPayTime", MallServer.now(), "unit", "金币", "divideGrade", "1", "orderRemark", "", "skuId", ""));
    }
}
