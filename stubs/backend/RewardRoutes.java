// Stand-in for the app's own backend server: sign-in, renewal cards, daily tasks, gold rush, steps.
package backend;

import backend.MallServer.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.MallServer.fail;
import static backend.MallServer.map;
import static backend.MallServer.s;
import static backend.MallServer.today;

/** 金币奖励: 签到, 补签, 活跃任务, 赚金币任务, 步数, 看视频/新闻 */
class RewardRoutes {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    //看视频/新闻类奖励每天次数上限
    private static final int DAILY_WATCH_LIMIT = 10;
    private static final Map<String, String> RECEIVE_TYPES = Map.of("1", "2", "2", "4", "3", "3");
    //网页里看完/做完即领的赚金币任务 (8 小视频, 9 趣味测试): 与看视频一样每次领任务金币, 每天有上限
    private static final Set<String> PAGE_TASKS = Set.of("8", "9");

    static void register(MallServer s) {
        // ---- 签到 ----
        s.on("signpopset/getSignPopSet", r -> s.obj("sign.pop"));
        s.on("usersign/getUserSignData", r -> signData(s, r.user()));
        s.on("usersign/getUserSignWeekData", r -> signWeek(s, r.user()));
        s.on("usersign/sign", r -> {
            User u = r.user();
            if (u.signDays.contains(today())) {
                throw fail("今日已签到");
            }
            u.signDays.add(today());
            //签到即完成任务中心的签到任务
            u.todayTasks().put("1", 1);
            int gold = signGold(s, continueDays(u));
            u.signGold.put(today(), gold);
            u.earn(gold, "签到奖励");
            return map("awardNum", String.valueOf(gold), "watchVideoAwardNum", s.obj("sign").get("videoAward").getAsString());
        });
        s.on("usersign/receiveSignWatchVideoAward", r -> {
            User u = r.user();
            if (!u.signDays.contains(today())) {
                throw fail("请先签到");
            }
            return signVideoAward(s, u, "sign-" + today());
        });
        s.on("usersign/receiveSignRenewalWatchVideoAward", r -> signVideoAward(s, r.user(), "renewal-" + today()));
        s.on("usersign/receiveContinueSignAward", r -> {
            User u = r.user();
            int need = r.qi("continueDays", 0);
            JsonObject award = null;
            for (JsonElement e : s.obj("sign").getAsJsonArray("continueAwards")) {
                if (e.getAsJsonObject().get("continueDays").getAsInt() == need) award = e.getAsJsonObject();
            }
            if (award == null) {
                throw fail("没有该奖励");
            }
            int days = continueDays(u);
            if (days < need) {
                throw fail("连续签到天数不足");
            }
            String key = need + "@" + streakStart(u);
            if (!u.continueAwards.add(key)) {
                throw fail("奖励已领取");
            }
            u.earn(award.get("jbAmout").getAsLong(), "连续签到" + need + "天奖励");
            if (need >= 7) {
                u.renewalCards.add(LocalDate.now().plusDays(30).toString());
            }
            return award.get("jbAmout").getAsString();
        });
        s.on("usersign/userRenewalSign", r -> {
            User u = r.user();
            // 系统属性 mall.day 可把替身的"今天"定在本月某日
            LocalDate now = LocalDate.now().withDayOfMonth(Integer.getInteger("mall.day", LocalDate.now().getDayOfMonth()));
            int day;
            try {
                day = Integer.parseInt(r.b("renewalDate"));
            } catch (NumberFormatException e) {
                throw fail("补签日期错误");
            }
            if (day < 1 || day >= now.getDayOfMonth()) {
                throw fail("只能补签本月今天以前的日期");
            }
            String date = now.withDayOfMonth(day).toString();
            if (u.signDays.contains(date)) {
                throw fail("该日已签到");
            }
            // "1" 扣金币补签; "2" 用一张补签卡
            if (r.b("renewalType").equals("1")) {
                u.spend(s.obj("sign").get("renewalCardGold").getAsLong(), "6", "补签" + date);
            } else {
                List<String> cards = validCards(u);
                if (cards.isEmpty()) {
                    throw fail("请先获取补签卡");
                }
                u.renewalCards.remove(cards.get(0));
            }
            u.signDays.add(date);
            int gold = signGold(s, 1);
            u.signGold.put(date, gold);
            u.earn(gold, "补签奖励");
            return map("awardNum", String.valueOf(gold), "watchVideoAwardNum", s.obj("sign").get("videoAward").getAsString());
        });
        s.on("userrenewalcard/getUserRenewalCardNum", r -> String.valueOf(validCards(r.user()).size()));
        s.on("userrenewalcard/getGoldRenewalCard", r -> map("gold", s.obj("sign").get("renewalCardGold").getAsString(),
                "number", String.valueOf(validCards(r.user()).size())));
        s.on("userrenewalcard/getUserRenewalCardList", r -> {
            List<Object> out = new ArrayList<>();
            for (String expire : r.user().renewalCards) {
                out.add(map("status", expire.compareTo(today()) >= 0 ? "1" : "0", "expire", expire));
            }
            return out;
        });
        s.on("userSignexceptionlog/save", r -> {
            s.signErrors.add(map("appType", r.b("appType"), "error", r.b("error"), "createTime", MallServer.now()));
            return "ok";
        });
        s.on("appcalendareminder/getAppCalendarReminderByTaskType", r -> {
            // 没带 taskType (页面打开时还没选提醒) 不给列表, 客户端据 null 不弹提醒
            if (r.q("taskType").isEmpty()) {
                return null;
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : s.objects("reminders")) {
                if (s(o, "taskType").equals(r.q("taskType"))) {
                    // 提醒时间 "HH:mm" 发给客户端为下一次该时刻的毫秒时间戳 (写进日历)
                    LocalDateTime at = LocalDate.now().atTime(LocalTime.parse(s(o, "startDate")));
                    if (at.isBefore(LocalDateTime.now())) at = at.plusDays(1);
                    JsonObject item = o.deepCopy();
                    item.addProperty("startDate", String.valueOf(at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                    out.add(item);
                }
            }
            return out;
        });

        // ---- 活跃任务 ----
        s.on("useractivedetail/getUserTodayActive", r -> taskData(s, r.user()));
        MallServer.Route receive = r -> {
            User u = r.user();
            //领活跃值的任务编号 (商品详情的 action): 1 浏览商品, 2 购买, 3 分享, 6 游戏; 列表里分别是 2, 4, 3, 6
            String type = RECEIVE_TYPES.getOrDefault(r.q("taskType"), r.q("taskType"));
            JsonObject task = null;
            for (JsonObject o : s.objects("tasks")) {
                if (s(o, "taskType").equals(type)) task = o;
            }
            if (task == null) {
                throw fail("任务不存在");
            }
            Map<String, Integer> done = u.todayTasks();
            int n = done.getOrDefault(type, 0);
            if (n >= task.get("totalNum").getAsInt()) {
                throw fail("今日任务已完成");
            }
            done.put(type, n + 1);
            return task.get("activeValue").getAsString();
        };
        s.on("useractivedetail/receiveActive", receive);
        s.on("useractivedetail/receiveActives", receive);
        s.on("useractivedetail/activeReceiveJb", r -> {
            User u = r.user();
            for (JsonObject a : s.objects("activeAwards")) {
                if (s(a, "activeValue").equals(r.q("activeValue"))) {
                    if (activeToday(s, u) < a.get("activeValue").getAsInt()) {
                        throw fail("活跃值不足");
                    }
                    if (!u.activeAwards.computeIfAbsent(today(), k -> new HashSet<>()).add(s(a, "activeValue"))) {
                        throw fail("奖励已领取");
                    }
                    u.earn(a.get("awardNum").getAsLong(), "活跃值奖励");
                    return s(a, "awardNum");
                }
            }
            throw fail("没有该奖励");
        });
        s.on("useractivedetail/getUserTodayRedDot", r -> {
            User u = r.user();
            int n = 0;
            Set<String> got = u.activeAwards.getOrDefault(today(), new HashSet<>());
            for (JsonObject a : s.objects("activeAwards")) {
                if (activeToday(s, u) >= a.get("activeValue").getAsInt() && !got.contains(s(a, "activeValue"))) n++;
            }
            return String.valueOf(n);
        });

        // ---- 赚金币 ----
        s.on("mallapp/goldrush/getgoldRushList", r -> {
            User u = r.user();
            JsonArray groups = s.list("goldRush");
            List<Object> out = new ArrayList<>();
            for (JsonElement g : groups) {
                JsonArray items = g.getAsJsonArray();
                for (JsonElement e : items) {
                    JsonObject o = e.getAsJsonObject();
                    //第一组是签到: 今天签过即完成
                    boolean done = s(o, "id").equals("1") ? u.signDays.contains(today()) : rushDone(u).contains(s(o, "id"));
                    o.addProperty("isComplete", done ? "1" : "0");
                    o.addProperty("hour", String.valueOf(hour()));
                }
                out.add(map("isEmpty", items.size() == 0 ? "1" : "0",
                        "userStep", String.valueOf(u.steps.getOrDefault(today(), 0)), "goldRushList", items));
            }
            return out;
        });
        s.on("mallapp/goldrush/goldRushReceiveGoldCoins", r -> {
            User u = r.user();
            JsonObject task = rushTask(s, r.b("id"));
            if (task == null) {
                // 看新闻/视频: 每看完一次领一次, 每天有上限
                JsonObject watch = watchConfig(s, r.b("id"));
                if (watch == null) {
                    throw fail("任务不存在");
                }
                return map("isWatchVideo", "0", "reward", watchAward(u, watch, "goldNum"));
            }
            if (s(task, "id").equals("6")) {
                return map("isWatchVideo", "1", "reward", stepClaim(s, u, r.b("step")));
            }
            if (rushDone(u).contains(s(task, "id"))) {
                throw fail("今日已领取");
            }
            if (task.has("startTime")) {
                int hour = hour();
                if (hour < Integer.parseInt(s(task, "startTime").split(":")[0])
                        || hour >= Integer.parseInt(s(task, "endTime").split(":")[0])) {
                    throw fail("不在领取时间内");
                }
            }
            rushDone(u).add(s(task, "id"));
            u.earn(task.get("goldNum").getAsLong(), s(task, "name"));
            return map("isWatchVideo", "1", "reward", s(task, "goldNum"));
        });
        s.on("mallapp/goldrush/goldRushWatchVideoAward", r -> {
            User u = r.user();
            String id = r.b("id");
            JsonObject task = rushTask(s, id);
            if (id.equals("6")) {
                // 走路: 每领一档可看一次视频, 再得该档金币
                int n = 0;
                while (rushDone(u).contains("6-video#" + n)) n++;
                List<JsonObject> got = new ArrayList<>();
                for (JsonObject l : s.objects("stepLevels")) {
                    if (u.stepAwards.contains(today() + "/" + s(l, "step"))) got.add(l);
                }
                if (n >= got.size()) {
                    throw fail("请先完成任务");
                }
                rushDone(u).add("6-video#" + n);
                u.earn(got.get(n).get("goldCoins").getAsLong(), "走路看视频奖励");
                return s(got.get(n), "goldCoins");
            }
            if (PAGE_TASKS.contains(id)) {
                return watchAward(u, task, "goldNum");
            }
            if (task != null && task.has("watchVideoAwards")) {
                // 领过任务金币后再看视频, 每个任务一次
                if (!rushDone(u).contains(id)) {
                    throw fail("请先完成任务");
                }
                if (!rushDone(u).add(id + "-video")) {
                    throw fail("奖励已领取");
                }
                u.earn(task.get("goldNum").getAsLong(), s(task, "name") + "看视频奖励");
                return s(task, "goldNum");
            }
            // 视频页、短视频页和内容联盟看完视频固定发 id "1": 按"看视频"配置发奖励
            JsonObject video = id.equals("1") ? s.obj("videos").getAsJsonObject("video") : watchConfig(s, id);
            if (video == null) {
                throw fail("任务不存在");
            }
            return watchAward(u, video, "watchVideoAwards");
        });
        s.on("mallapp/goldrush/getWatchVideos", r -> watchDto(s, r.user(), "video"));
        s.on("mallapp/goldrush/getWatchNewsOne", r -> watchDto(s, r.user(), "newsOne"));
        s.on("mallapp/goldrush/getWatchNewsTwo", r -> watchDto(s, r.user(), "newsTwo"));
        s.on("mallapp/goldrush/getKwaiShortVideo", r -> videoSet(s, r.user(), "kwai"));
        s.on("mallapp/goldrush/getTiktokShortVideo", r -> videoSet(s, r.user(), "tiktok"));

        // ---- 步数 ----
        s.on("mallapp/goldrush/saveUserStep", r -> {
            User u = r.user();
            int step;
            try {
                step = Integer.parseInt(r.b("step"));
            } catch (NumberFormatException e) {
                throw fail("步数错误");
            }
            u.steps.put(today(), Math.max(step, u.steps.getOrDefault(today(), 0)));
            return "保存成功";
        });
        s.on("mallapp/goldrush/getUserStepDefeat", r -> {
            User u = r.user();
            int mine = u.steps.getOrDefault(today(), 0), less = 0;
            for (User o : s.users.values()) {
                if (o != u && o.steps.getOrDefault(today(), 0) < mine) less++;
            }
            int others = s.users.size() - 1;
            return map("percenTage", String.valueOf(others == 0 ? 100 : less * 100 / others), "step", String.valueOf(mine));
        });
        s.on("mallapp/goldrush/getUserMonthStep", r -> {
            //本月每天一条, 1 号起
            User u = r.user();
            List<Object> out = new ArrayList<>();
            LocalDate first = LocalDate.now().withDayOfMonth(1);
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                int step = u.steps.getOrDefault(d.toString(), 0);
                long coins = 0;
                for (JsonObject l : s.objects("stepLevels")) {
                    if (u.stepAwards.contains(d + "/" + s(l, "step"))) coins += l.get("goldCoins").getAsLong();
                }
                out.add(map("weekName", WEEK[d.getDayOfWeek().getValue() - 1], "step", String.valueOf(step),
                        "isComplete", step >= 3000 ? "1" : "0", "userGoldCoin", String.valueOf(coins)));
            }
            return out;
        });
        s.on("mallapp/goldrush/getWalkGoldConfig", r -> s.list("stepLevels"));
        // 走路奖励状态: isReceive 0 未达下一档 (step 为还差的步数), 1 可领 (step 为该档步数), 2 全部领完
        s.on("mallapp/goldrush/getUserStepReceiveGoldCoins", r -> {
            User u = r.user();
            int mine = Math.max(u.steps.getOrDefault(today(), 0), r.qi("step", 0));
            for (JsonObject l : s.objects("stepLevels")) {
                int need = l.get("step").getAsInt();
                if (!u.stepAwards.contains(today() + "/" + need)) {
                    return map("ruleStep", s(l, "step"), "isReceive", mine >= need ? "1" : "0", "goldCoins", s(l, "goldCoins"),
                            "step", String.valueOf(mine >= need ? need : need - mine));
                }
            }
            return map("ruleStep", "", "isReceive", "2", "goldCoins", "0", "step", String.valueOf(mine));
        });

        // ---- 抽奖 ----
        s.on("prize/getUserIdPrizeIsRedDot", r -> {
            r.user();
            return "0";
        });
        s.on("prize/ruleordercur", r -> {
            User u = r.user();
            return map("orderLmt", "1", "orderCur", String.valueOf(u.orders.size()), "pbLmt", "1000",
                    "pbCur", String.valueOf(u.gold));
        });
    }

    /** 现在几点; 系统属性 mall.hour 可把替身的钟定在某个整点 */
    static int hour() {
        return Integer.getInteger("mall.hour", LocalTime.now().getHour());
    }

    //领走路奖励: 步数够的最低一档未领的
    static String stepClaim(MallServer s, User u, String step) {
        int mine;
        try {
            mine = Math.max(u.steps.getOrDefault(today(), 0), Integer.parseInt(step));
        } catch (NumberFormatException e) {
            throw fail("步数错误");
        }
        u.steps.put(today(), mine);
        for (JsonObject l : s.objects("stepLevels")) {
            if (mine >= l.get("step").getAsInt() && u.stepAwards.add(today() + "/" + s(l, "step"))) {
                u.earn(l.get("goldCoins").getAsLong(), "走路奖励");
                return s(l, "goldCoins");
            }
        }
        throw fail("步数不足");
    }

    // ---- 签到计算 ----

    //连续签到天数: 到今天 (今天未签则到昨天)
    static int continueDays(User u) {
        LocalDate d = LocalDate.now();
        if (!u.signDays.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (u.signDays.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    static String streakStart(User u) {
        LocalDate d = LocalDate.now();
        if (!u.signDays.contains(d.toString())) d = d.minusDays(1);
        return d.minusDays(Math.max(continueDays(u) - 1, 0)).toString();
    }

    static int signGold(MallServer s, int days) {
        JsonArray gold = s.obj("sign").getAsJsonArray("gold");
        return gold.get(Math.max(0, Math.min(days, gold.size()) - 1)).getAsInt();
    }

    static String signVideoAward(MallServer s, User u, String key) {
        if (!u.signVideoDays.add(key)) {
            throw fail("今日已领取");
        }
        long award = s.obj("sign").get("videoAward").getAsLong();
        u.earn(award, "签到看视频奖励");
        return String.valueOf(award);
    }

    static List<String> validCards(User u) {
        List<String> out = new ArrayList<>();
        for (String e : u.renewalCards) {
            if (e.compareTo(today()) >= 0) out.add(e);
        }
        return out;
    }

    static Map<String, Object> signData(MallServer s, User u) {
        LocalDate now = LocalDate.now();
        List<String> days = new ArrayList<>();
        for (String d : u.signDays) {
            LocalDate date = LocalDate.parse(d);
            if (date.getYear() == now.getYear() && date.getMonth() == now.getMonth()) {
                days.add(String.valueOf(date.getDayOfMonth()));
            }
        }
        int cd = continueDays(u);
        boolean signed = u.signDays.contains(today());
        List<Object> awards = new ArrayList<>();
        for (JsonElement e : s.obj("sign").getAsJsonArray("continueAwards")) {
            JsonObject a = e.getAsJsonObject();
            int need = a.get("continueDays").getAsInt();
            String status = u.continueAwards.contains(need + "@" + streakStart(u)) ? "3" : cd >= need ? "2" : "1";
            awards.add(map("continueDays", s(a, "continueDays"), "jbAmout", s(a, "jbAmout"), "status", status));
        }
        return map("day", now.getDayOfMonth(), "todaySignFlag", signed, "continueDays", String.valueOf(cd),
                "signJbAmout", String.valueOf(signGold(s, signed ? cd : cd + 1)),
                "signText", signed ? "明日再来" : "签到领" + signGold(s, cd + 1) + "金币", "signReminder", "1",
                "signCompleteText", signed ? "今日已签到" : "", "signDateList", days,
                "renewalCardNum", String.valueOf(validCards(u).size()), "signAwardVoList", awards);
    }

    static Map<String, Object> signWeek(MallServer s, User u) {
        LocalDate now = LocalDate.now();
        LocalDate monday = now.minusDays(now.getDayOfWeek().getValue() - 1);
        int cd = continueDays(u);
        List<Object> week = new ArrayList<>();
        //今天以后的日子按连续签到推算可得金币
        int next = cd + (u.signDays.contains(today()) ? 0 : 1);
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            boolean signed = u.signDays.contains(d.toString());
            int amount = signed ? u.signGold.getOrDefault(d.toString(), 0)
                    : d.isBefore(now) ? 0 : signGold(s, next + (int) (d.toEpochDay() - now.toEpochDay()));
            week.add(map("amount", String.valueOf(amount), "displayText", d.isAfter(now) ? "+" + amount : "",
                    "monthDay", d.getMonthValue() + "." + d.getDayOfMonth(),
                    "todaySignFlag", String.valueOf(signed), "today", String.valueOf(now.getDayOfMonth()),
                    "dayTime", d.getDayOfMonth(), "todayMonth", String.valueOf(now.getMonthValue())));
        }
        return map("toDay", String.valueOf(now.getDayOfMonth()), "continueDays", String.valueOf(cd),
                "toDayDate", now.getMonthValue() + "月" + now.getDayOfMonth() + "日", "dayTime", now.getDayOfMonth(),
                "signDateList", week);
    }

    // ---- 任务计算 ----

    static int activeToday(MallServer s, User u) {
        int total = 0;
        for (JsonObject t : s.objects("tasks")) {
            total += u.todayTasks().getOrDefault(s(t, "taskType"), 0) * t.get("activeValue").getAsInt();
        }
        return total;
    }

    static Map<String, Object> taskData(MallServer s, User u) {
        List<Object> tasks = new ArrayList<>();
        for (JsonObject t : s.objects("tasks")) {
            tasks.add(map("taskType", s(t, "taskType"), "completeNum", String.valueOf(u.todayTasks().getOrDefault(s(t, "taskType"), 0)),
                    "totalNum", s(t, "totalNum"), "activeValue", s(t, "activeValue"), "isShow", "1", "duration", s(t, "duration")));
        }
        int active = activeToday(s, u);
        Set<String> got = u.activeAwards.getOrDefault(today(), new HashSet<>());
        List<Object> awards = new ArrayList<>();
        for (JsonObject a : s.objects("activeAwards")) {
            awards.add(map("activeValue", s(a, "activeValue"), "awardNum", s(a, "awardNum"),
                    "isReceive", got.contains(s(a, "activeValue")), "all_activeValue", String.valueOf(active)));
        }
        return map("activeValue", String.valueOf(active), "taskVoList", tasks, "awardReceiveVoList", awards);
    }

    // ---- 赚金币计算 ----

    static Set<String> rushDone(User u) {
        return u.rushDone.computeIfAbsent(today(), k -> new HashSet<>());
    }

    static JsonObject rushTask(MallServer s, String id) {
        for (JsonElement g : s.list("goldRush")) {
            for (JsonElement e : g.getAsJsonArray()) {
                if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject watchConfig(MallServer s, String id) {
        for (Map.Entry<String, JsonElement> e : s.obj("videos").entrySet()) {
            if (s(e.getValue().getAsJsonObject(), "id").equals(id)) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    static int watchCount(User u, String id) {
        int n = 0;
        while (rushDone(u).contains(id + "#" + n)) n++;
        return n;
    }

    static String watchAward(User u, JsonObject cfg, String field) {
        String id = s(cfg, "id");
        int n = watchCount(u, id);
        if (n >= DAILY_WATCH_LIMIT) {
            throw fail("今日奖励已领完");
        }
        rushDone(u).add(id + "#" + n);
        String gold = cfg.has(field) ? s(cfg, field) : s(cfg, "watchVideoAwards");
        u.earn(Long.parseLong(gold), s(cfg, "name").isEmpty() ? "观看奖励" : s(cfg, "name") + "奖励");
        return gold;
    }

    static JsonObject watchDto(MallServer s, User u, String name) {
        JsonObject o = s.obj("videos." + name);
        o.addProperty("isComplete", watchCount(u, s(o, "id")) >= DAILY_WATCH_LIMIT ? "1" : "0");
        o.addProperty("status", "1");
        return o;
    }

    static JsonObject videoSet(MallServer s, User u, String name) {
        JsonObject o = s.obj("videos." + name);
        o.addProperty("isSign", u.signDays.contains(today()) ? "1" : "0");
        return o;
    }
}
