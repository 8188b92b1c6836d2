// Stand-in for the app's own backend server: banners, ads, notices, news, articles, skins, community posts.
package backend;

import backend.MallServer.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.MallServer.fail;
import static backend.MallServer.map;
import static backend.MallServer.page;
import static backend.MallServer.s;

/** 内容: 轮播/弹窗/广告位, 通知与版本, 皮肤, 资讯与攻略, 社区动态 */
class ContentRoutes {
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static void register(MallServer s) {
        // ---- 轮播图与导购图 (数据文件的 banners) ----
        for (String path : new String[]{"pdd/main/ads", "jd/goods/banner", "taobaoke/material/banner",
                "advertispop/bannercarouse", "pdd/main/hd"}) {
            s.on(path, r -> s.list("banners"));
        }
        // 我的页中间的轮播 (数据文件的 centerImages)
        s.on("advertispop/getPersonalCenter", r -> s.list("centerImages"));
        s.on("advertispop/brandactivities", r -> s.list("brands"));
        s.on("advertispop/getHomeShoppingGuideList", r -> s.list("homeGuides"));
        s.on("userfree/popup", r -> s.obj("popup"));

        // ---- 广告位 ----
        s.on("ad2/mallappv3", r -> s.list("ads"));
        s.on("ad2/action", r -> {
            s.adActions.add(map("action", r.q("action"), "adNo", r.q("adNo"), "client", r.q("client"), "time", MallServer.now()));
            return map();
        });
        s.on("addownloadfile/downloadfile", r -> {
            s.adActions.add(map("action", "download", "appName", r.b("appName"), "fileName", r.b("fileName"),
                    "totalBytes", r.b("totalBytes"), "time", MallServer.now()));
            return "ok";
        });

        // ---- 应用配置 ----
        s.on("appversion/getNewAppVersion", r -> s.obj("version"));
        s.on("appnotification/getAppNotificationList", r -> s.list("notices"));
        s.on("appnotification/getFoundTodayUserInfo", r -> {
            LocalDate d = LocalDate.now();
            int h = LocalTime.now().getHour();
            return map("toDayDate", d.getMonthValue() + "月" + d.getDayOfMonth() + "日",
                    "weekOfDate", WEEK[d.getDayOfWeek().getValue() - 1], "timeSlot", h < 12 ? "上午好" : h < 18 ? "下午好" : "晚上好");
        });
        s.on("mallapp/passwordconfig/getPasswordConfigByKeyWord", r -> {
            JsonElement e = s.obj("keywords").get(r.q("keyWord"));
            if (e == null) {
                throw fail("配置不存在");
            }
            return e;
        });
        s.on("mallapp/appbackgroundskin/getAppBackgroundSkinList", r -> s.list("myColors"));
        // 底部导航: 每个模式 (1 商城, 2 视频, 3 阅读) 四个标签加背景 (位置 5)
        s.on("mallapp/appbackgroundskin/getAppNavigationBarSkinList", r -> {
            JsonObject bar = s.obj("navigationBar");
            List<Object> out = new ArrayList<>();
            for (int mode = 1; mode <= 3; mode++) {
                for (int pos = 1; pos <= 5; pos++) {
                    String img = s.baseUrl() + "img/nav-" + mode + "-" + pos;
                    out.add(map("appMode", String.valueOf(mode), "navigaPositionType", String.valueOf(pos),
                            "content", pos <= 4 ? bar.getAsJsonArray("tabs").get(pos - 1).getAsString() : "",
                            "selectImage", img + "-on.png", "unselectedImage", img + "-off.png",
                            "selectTextColor", s(bar, "selectTextColor"), "unselectedTextColor", s(bar, "unselectedTextColor"),
                            "backgroundColor", s(bar, "backgroundColor")));
                }
            }
            return out;
        });
        s.on("mallapp/mallskin/getMallSkin", r -> s.list("skins"));

        // ---- 资讯与攻略 ----
        s.on("trafficArticle/page", r -> page(s.objects("news"), r.qi("current", 1), r.qi("size", 10), "records"));
        s.on("articles/list", r -> {
            List<JsonObject> columns = s.objects("articles");
            for (JsonObject c : columns) {
                for (JsonElement a : c.getAsJsonArray("articlesList")) {
                    JsonObject o = a.getAsJsonObject();
                    o.addProperty("views", o.get("views").getAsInt() + s.articleViews.getOrDefault(s(o, "id"), 0));
                }
            }
            return columns;
        });
        s.on("articles/update", r -> {
            for (JsonObject c : s.objects("articles")) {
                for (JsonElement a : c.getAsJsonArray("articlesList")) {
                    JsonObject o = a.getAsJsonObject();
                    if (s(o, "id").equals(r.q("id"))) {
                        s.articleViews.merge(s(o, "id"), 1, Integer::sum);
                        return String.valueOf(o.get("views").getAsInt() + s.articleViews.get(s(o, "id")));
                    }
                }
            }
            throw fail("文章不存在");
        });

        // ---- 社区动态 ----
        s.on("communitysharinggoods/saveCommunitySharingGoods", r -> {
            User u = r.user();
            if (r.b("goodsName").isEmpty()) {
                throw fail("请选择商品");
            }
            Map<String, Object> post = map("id", s.newId(), "userId", u.id, "releaseTime", MallServer.now(),
                    "praisedBy", new ArrayList<String>());
            for (String key : new String[]{"couponPrice", "goodsId", "goodsName", "originalPrice", "platform", "salesVolume",
                    "couponAmount", "couponShareUrl"}) {
                post.put(key, r.b(key));
            }
            post.put("communitySharingGoodsList", r.body.get("communitySharingGoodsList"));
            s.posts.add(0, post);
            return "发布成功";
        });
        s.on("communitysharinggoods/getCommunitySharingGoodsPage", r -> page(views(s, r.userOrNull(), null),
                r.qi("current", 1), r.qi("size", 10), "records"));
        s.on("communitysharinggoods/getUserCommunitySharingGoodsPage", r -> {
            User u = r.user();
            return page(views(s, u, u.id), r.qi("current", 1), r.qi("size", 10), "records");
        });
        s.on("communitysharinggoods/savePraiseQuantity", r -> {
            User u = r.user();
            List<String> by = praisedBy(post(s, r.q("id")));
            if (!by.remove(u.id)) {
                by.add(u.id);
            }
            return String.valueOf(by.size());
        });
        s.on("communitysharinggoods/delUserCommunitySharingGoodsById", r -> {
            User u = r.user();
            Map<String, Object> post = post(s, r.q("id"));
            if (!u.id.equals(post.get("userId"))) {
                throw fail("只能删除自己的动态");
            }
            s.posts.remove(post);
            return "删除成功";
        });
        s.on("communitysharinggoods/getCommunityUserId", r -> {
            User u = r.user();
            int n = 0;
            for (Map<String, Object> p : s.posts) {
                if (u.id.equals(p.get("userId"))) n += praisedBy(p).size();
            }
            return String.valueOf(n);
        });
    }

    @SuppressWarnings("unchecked")
    static List<String> praisedBy(Map<String, Object> post) {
        return (List<String>) post.get("praisedBy");
    }

    static Map<String, Object> post(MallServer s, String id) {
        for (Map<String, Object> p : s.posts) {
            if (id.equals(p.get("id"))) return p;
        }
        throw fail("动态不存在");
    }

    //动态列表: 作者信息, 点赞数, 当前用户是否点赞/收藏
    static List<Map<String, Object>> views(MallServer s, User me, String authorId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.posts) {
            if (authorId != null && !authorId.equals(p.get("userId"))) continue;
            Map<String, Object> v = new LinkedHashMap<>(p);
            v.remove("praisedBy");
            User author = s.users.get(String.valueOf(p.get("userId")));
            v.put("nickName", author == null ? "已注销用户" : author.nickName);
            v.put("headPhoto", author == null ? "" : author.headPhoto);
            v.put("gradeName", author != null && MoneyRoutes.isMember(author) ? "金卡会员" : "普卡会员");
            v.put("praiseQuantity", String.valueOf(praisedBy(p).size()));
            v.put("isPraise", me != null && praisedBy(p).contains(me.id) ? "1" : "0");
            boolean collected = false;
            if (me != null) {
                for (Map<String, Object> c : me.collections) {
                    collected |= String.valueOf(p.get("goodsId")).equals(c.get("goodsSku"));
                }
            }
            v.put("goodsCollectionStatus", collected ? "1" : "0");
            v.put("goodsStatus", "1");
            v.put("shareTime", p.get("releaseTime"));
            v.put("currentPb", "0");
            out.add(v);
        }
        return out;
    }
}
