// Stand-in for the app's own backend server: goods lists, search, details, links, collections.
package backend;

import backend.MallServer.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static backend.MallServer.fail;
import static backend.MallServer.map;
import static backend.MallServer.page;
import static backend.MallServer.s;

/** 商品: 频道/分类/列表/搜索 (数据文件的 products), 详情, 转链, 收藏, 搜索记录 */
class ShopRoutes {
    static void register(MallServer s) {
        // ---- 频道与分类 ----
        s.on("pdd/main/channel", r -> s.list("channels"));
        s.on("pdd/main/category", r -> {
            List<JsonObject> out = s.objects("categories");
            for (JsonObject o : out) o.addProperty("isChoose", false);
            return out;
        });
        s.on("pdd/goods/commonopt", r -> {
            List<JsonObject> out = s.objects("goodsTags");
            for (JsonObject o : out) o.addProperty("isChoose", false);
            return out;
        });
        s.on("advertispop/getGoodproduct", r -> s.list("productTypes"));

        // ---- 商品列表 ----
        s.on("pdd/main/channelGoodsList/1", r -> page(items(s, "", ""), r.qi("current", 1), r.qi("size", 10), "list"));
        s.on("pdd/goods/search", r -> {
            String keyword = r.q("keyword");
            remember(r.userOrNull(), keyword);
            // sortType: 3 / 4 价格升序 / 降序, 5 / 6 销量升序 / 降序, 其他综合
            List<JsonObject> found = products(s, "1", keyword);
            int sort = r.qi("sortType", 0);
            if (sort >= 3 && sort <= 6) {
                String key = sort <= 4 ? "price" : "sales";
                found.sort((a, b) -> new BigDecimal(s(a, key)).compareTo(new BigDecimal(s(b, key))) * (sort % 2 == 0 ? -1 : 1));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject p : found) out.add(item(s, p));
            return page(out, r.qi("current", 1), r.qi("size", 10), "list");
        });
        s.on("jd/goods/query", r -> {
            remember(r.userOrNull(), r.q("keyword"));
            return page(items(s, "3", r.q("keyword")), r.qi("current", 1), r.qi("size", 10), "list");
        });
        // 搜索结果按淘宝客接口的分组字段给出 (TbListBean: itemBasicInfo / pricePromotionInfo / publishInfo)
        s.on("taobaoke/material/search", r -> {
            remember(r.userOrNull(), r.q("keyword"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : items(s, "2", r.q("keyword"))) {
                out.add(map("itemId", m.get("itemId"), "platform", m.get("platform"), "currentPb", m.get("currentPb"),
                        "sharePb", m.get("sharePb"), "nextPb", m.get("nextPb"), "nextGrade", m.get("nextGrade"), "unit", m.get("unit"),
                        "itemBasicInfo", map("title", m.get("title"), "shopTitle", m.get("shopTitle"), "volume", m.get("volume"),
                                "pictUrl", m.get("pictUrl")),
                        "pricePromotionInfo", map("zkFinalPrice", m.get("zkFinalPrice"), "reservePrice", m.get("reservePrice")),
                        "publishInfo", map("clickUrl", m.get("clickUrl"), "couponShareUrl", m.get("couponShareUrl"))));
            }
            return page(out, r.qi("current", 1), r.qi("size", 10), "list");
        });
        s.on("jd/goods/list", r -> page(items(s, "3", ""), r.qi("current", 1), r.qi("size", 10), "list"));
        s.on("taobaoke/material/list", r -> page(items(s, "2", ""), r.qi("current", 1), r.qi("size", 10), "list"));
        s.on("selfoperatedmodule/getSelfOperatedGoods", r -> items(s, "4", ""));
        s.on("advertispop/goodproductselection", r -> {
            List<Map<String, Object>> out = items(s, "1", "");
            out.addAll(items(s, "2", ""));
            return out;
        });
        s.on("advertispop/freezingpointsecondkill", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : items(s, "", "")) {
                if (!"4".equals(m.get("platform")) && !"3".equals(m.get("platform")) && out.size() < 3) out.add(m);
            }
            return out;
        });
        s.on("promotionpddgood/getPromotionPddGoodList", r -> {
            List<Object> records = new ArrayList<>();
            // An empty platform body field falls back to "1", so the list holds that platform's
            // products.
            for (JsonObject p : products(s, r.b("platform").isEmpty() ? "1" : r.b("platform"), "")) {
                records.add(map("id", s(p, "id"), "platform", s(p, "platform"), "goodName", s(p, "name"),
                        "originalPrice", s(p, "originalPrice"), "actualPrice", s(p, "price"), "salesVolume", s(p, "sales"),
                        "goodsImageUrl", s(p, "image"), "pbNum", s(p, "pb"), "jumpLink", s.baseUrl() + "h5/goods/" + s(p, "id")));
            }
            return page(records, MoneyRoutes.parse(r.b("current"), 1), MoneyRoutes.parse(r.b("size"), 10), "records");
        });
        s.on("pdd/goods/malls", r -> {
            List<Object> malls = new ArrayList<>();
            for (JsonObject m : s.objects("malls")) {
                List<Object> goods = new ArrayList<>();
                for (JsonElement id : m.getAsJsonArray("goods")) {
                    goods.add(item(s, product(s, id.getAsString())));
                }
                m.remove("goods");
                m.addProperty("merchantType", 1);
                m.add("goodsDetailVoList", MallServer.GSON.toJsonTree(goods));
                malls.add(m);
            }
            Map<String, Object> page = page(malls, r.qi("current", 1), r.qi("size", 10), "list");
            page.put("totalPage", page.get("pages"));
            return page;
        });
        // 频道商品: 客户端直接用 OkHttp 取, 读 data.list
        for (String platform : new String[]{"1", "2", "3"}) {
            s.onData("goods/channel/" + platform, r -> page(items(s, platform, ""), r.qi("current", 1), r.qi("size", 10), "list"));
        }
        s.onData("selfoperatedmodule/getSelfOperatedGoodsPage", r -> page(items(s, "4", ""), r.qi("current", 1), r.qi("size", 10), "list"));

        // ---- 详情与转链 ----
        // 订单、收藏里的拼多多商品只带 goodsSign
        s.on("pdd/goods/detail", r -> item(s, r.q("goodsId").isEmpty() ? bySign(s, r.q("goodsSign")) : product(s, r.q("goodsId"))));
        s.on("jd/goods/info", r -> item(s, product(s, r.q("skuId"))));
        s.on("jd/goods/jdinfo", r -> {
            Map<String, Object> m = item(s, product(s, r.q("skuId")));
            List<Object> out = new ArrayList<>();
            out.add(map("materialUrl", m.get("materialUrl"), "couponInfo", m.get("couponInfo")));
            return out;
        });
        s.on("taobaoke/material/info", r -> {
            Map<String, Object> m = item(s, product(s, r.q("itemId")));
            m.put("itemUrl", m.get("clickUrl"));
            return m;
        });
        s.on("pdd/goods/generateurlApp", r -> {
            JsonObject p = bySign(s, r.b("goodsSign"));
            User u = r.userOrNull();
            if (u != null) order(s, u, p, "sign-" + s(p, "id"));
            // Every converted link points to this server's h5 goods page, not to a promotion link
            // from the shopping platform.
            String url = s.baseUrl() + "h5/goods/" + s(p, "id");
            return map("appUrl", url, "h5Url", url);
        });
        s.on("jd/goods/spread", r -> {
            User u = r.user();
            for (JsonObject p : products(s, "3", "")) {
                if (r.q("materialId").equals(s.baseUrl() + "h5/goods/" + s(p, "id"))) order(s, u, p, s(p, "id"));
            }
            // Instead of a platform promotion URL, the answer is this server's own page, with the
            // submitted link URL-encoded into its from parameter.
            return s.baseUrl() + "h5/goods/jd?from=" + URLEncoder.encode(r.q("materialId"), "UTF-8");
        });
        s.on("taobaoke/material/spread", r -> {
            User u = r.user();
            if (!u.tbBound) {
                throw fail("请先授权淘宝");
            }
            for (JsonObject p : products(s, "2", "")) {
                if (r.q("url").equals(s.baseUrl() + "h5/goods/" + s(p, "id"))) order(s, u, p, s(p, "id"));
            }
            return s.baseUrl() + "h5/goods/tb?from=" + URLEncoder.encode(r.q("url"), "UTF-8");
        });
        s.on("taobaoke/user/register", r -> {
            // Any non-empty code counts as granted here, whereas a Taobao OAuth code is only good
            // once Taobao exchanges it for a token.
            if (r.q("code").isEmpty()) {
                throw fail("授权失败");
            }
            r.user().tbBound = true;
            return "授权成功";
        });
        // 未授权时按业务失败返回, 客户端据此打开淘宝授权页
        s.on("taobaoke/user/check", r -> {
            if (!r.user().tbBound) {
                throw fail("请先授权淘宝");
            }
            return "1";
        });

        // ---- 搜索记录 ----
        s.on("search/hot", r -> s.list("hotSearch"));
        s.on("search/history", r -> r.user().searches);
        s.on("search/del", r -> {
            r.user().searches.clear();
            return "删除成功";
        });

        // ---- 收藏 ----
        s.on("usergoodscollection/save", r -> {
            User u = r.user();
            for (Map<String, Object> c : u.collections) {
                if (r.b("goodsSku").equals(c.get("goodsSku")) && r.b("platform").equals(c.get("platform"))) {
                    throw fail("已收藏");
                }
            }
            Map<String, Object> c = map("id", s.newId(), "goodStatus", "1");
            for (String key : new String[]{"couponPrice", "estimatedGold", "goodsActualPrice", "goodsName", "goodsPrice",
                    "goodsSku", "goodsThumbnailUrl", "platform", "salesVolume"}) {
                c.put(key, r.b(key));
            }
            u.collections.add(0, c);
            return "收藏成功";
        });
        s.on("usergoodscollection/page", r -> page(r.user().collections, r.qi("current", 1), r.qi("size", 10), "lists"));
        s.on("usergoodscollection/getUserGoodsCollection", r -> r.user().collections);
        s.on("usergoodscollection/update", r -> {
            for (Iterator<Map<String, Object>> it = r.user().collections.iterator(); it.hasNext(); ) {
                if (r.q("id").equals(it.next().get("id"))) {
                    it.remove();
                    return "取消收藏成功";
                }
            }
            throw fail("收藏不存在");
        });
    }

    /**
     * 平台的订单回传: 替身里没有拼多多/淘宝/京东, 推广链接发给登录用户就当作用户经它下了单 (已付款, 未结算),
     * 收益是商品的金币数. skuId 是订单页重开详情用的商品标识.
     */
    static void order(MallServer s, User u, JsonObject p, String skuId) {
        u.orders.add(0, map("orderSn", "O" + System.currentTimeMillis() + s.newId(), "platform", s(p, "platform"),
                "goodsName", s(p, "name"), "goodsThumbnailUrl", s(p, "image"), "orderAmount", s(p, "price"),
                "goodsPrice", s(p, "originalPrice"), "couponPrice", s(p, "coupon"), "incomeAmount", s(p, "pb"),
                "jsAmout", "0", "incomeStatus", "1", "orderStatus", "2", "orderType", "1", "orderPayTime", MallServer.now(),
                "unit", "金币", "divideGrade", "1", "orderRemark", "", "skuId", skuId));
    }

    static void remember(User u, String keyword) {
        if (u != null && !keyword.isEmpty()) {
            u.searches.remove(keyword);
            u.searches.add(0, keyword);
        }
    }

    static List<JsonObject> products(MallServer s, String platform, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.objects("products")) {
            if ((platform.isEmpty() || s(p, "platform").equals(platform)) && s(p, "name").contains(keyword)) out.add(p);
        }
        return out;
    }

    static List<Map<String, Object>> items(MallServer s, String platform, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject p : products(s, platform, keyword)) out.add(item(s, p));
        return out;
    }

    static JsonObject product(MallServer s, String id) {
        for (JsonObject p : s.objects("products")) {
            if (s(p, "id").equals(id)) return p;
        }
        throw fail("商品不存在");
    }

    static JsonObject bySign(MallServer s, String sign) {
        for (JsonObject p : s.objects("products")) {
            if (("sign-" + s(p, "id")).equals(sign)) return p;
        }
        throw fail("商品不存在");
    }

    static String cents(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** 一件商品按其平台的字段名给出 (拼多多价格单位为分) */
    static Map<String, Object> item(MallServer s, JsonObject p) {
        String id = s(p, "id"), price = s(p, "price"), coupon = s(p, "coupon");
        String beforeCoupon = new BigDecimal(price).add(new BigDecimal(coupon)).toPlainString();
        Map<String, Object> m = map("platform", s(p, "platform"), "currentPb", s(p, "pb"), "sharePb", s(p, "pb"),
                "nextPb", s(p, "pb"), "nextGrade", "金卡会员", "unit", "金币");
        String link = s.baseUrl() + "h5/goods/" + id;
        switch (s(p, "platform")) {
            case "1":
                m.putAll(map("goodsId", id, "goodsSign", "sign-" + id, "searchId", "search-" + id, "goodsName", s(p, "name"),
                        "mallName", s(p, "shop"), "minGroupPrice", cents(beforeCoupon), "minNormalPrice", cents(s(p, "originalPrice")),
                        "couponDiscount", cents(coupon), "hasCoupon", String.valueOf(!coupon.equals("0")), "salesTip", s(p, "sales"),
                        "goodsThumbnailUrl", s(p, "image"), "goodsImageUrl", s(p, "image")));
                break;
            case "2":
                m.putAll(map("itemId", id, "title", s(p, "name"), "shopTitle", s(p, "shop"), "zkFinalPrice", beforeCoupon,
                        "reservePrice", s(p, "originalPrice"), "couponAmount", coupon, "volume", s(p, "sales"),
                        "pictUrl", s(p, "image"), "clickUrl", link, "couponShareUrl", link,
                        "couponStartTime", MallServer.today(), "couponEndTime", java.time.LocalDate.now().plusDays(30).toString()));
                break;
            case "3":
                m.putAll(map("skuId", id, "skuName", s(p, "name"), "shopInfo", map("shopName", s(p, "shop")),
                        "priceInfo", map("price", s(p, "originalPrice"), "lowestPrice", beforeCoupon),
                        "couponInfo", map("couponList", java.util.Collections.singletonList(map("discount", coupon, "link", link,
                                "getStartTime", MallServer.today(), "getEndTime", java.time.LocalDate.now().plusDays(30).toString()))),
                        "imageInfo", map("imageList", java.util.Collections.singletonList(map("url", s(p, "image")))),
                        "inOrderCount30Days", s(p, "sales"), "materialUrl", link));
                break;
            default:
                m.putAll(map("productSku", id, "productName", s(p, "name"), "realPriceGoods", price,
                        "originalPriceGoods", s(p, "originalPrice"), "productCoupons", coupon, "salesVolume", s(p, "sales"),
                        "photoList", java.util.Collections.singletonList(s(p, "image")),
                        "detailsPhotoList", java.util.Collections.singletonList(s(p, "image")), "stock", 100, "status", 1));
                break;
        }
        return m;
    }
}
