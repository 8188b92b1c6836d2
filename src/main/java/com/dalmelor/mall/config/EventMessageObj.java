/*
 * Gathers the event types posted through EventBus as static nested classes, so posting one needs
 * no outer instance. Each class is immutable, because its final fields are set only in the
 * constructor. EventBus delivers by class, so the class chosen decides which subscribers run, and
 * the payload only refines what they do. Most types carry one boolean read through isUpdate; the
 * rest carry an int type, a String type, code or count, or a boolean result.
 */
package com.dalmelor.mall.config;

/**
 * EventBus 事件.
 */
public class EventMessageObj {

    //刷新主页
    public static class EventUpdateMain {
        /**
         * Final, so one subscriber cannot change the flag before another reads it.
         */
        private final boolean update;

        public EventUpdateMain(boolean update) {
            this.update = update;
        }

        /**
         * Returns the constructor's flag as given. An event built with false is still delivered,
         * so a subscriber that cares must test it.
         */
        public boolean isUpdate() {
            return update;
        }
    }

    //主页切换模式
    public static class EventUpdateMainChange {
        /**
         * Same one-flag shape as EventUpdateMain; only the class tells subscribers which event
         * this is.
         */
        private final boolean update;

        public EventUpdateMainChange(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //主页切换分类
    public static class EventUpdateMainChangeCat {
        /**
         * Separate from the mode-change event, so category and mode listeners never receive each
         * other's posts.
         */
        private final boolean update;

        public EventUpdateMainChangeCat(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //刷新我的页面全部数据
    public static class EventUpdateMyAll {
        /**
         * Unrelated to EventUpdateMy by type, so a subscriber to one does not receive the other.
         */
        private final boolean update;

        public EventUpdateMyAll(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //刷新我的页面
    public static class EventUpdateMy {
        private final boolean update;

        public EventUpdateMy(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //刷新用户信息
    public static class EventUpdateInfo {
        /**
         * A plain flag; the refreshed user data itself is fetched by the subscriber, not carried
         * here.
         */
        private final boolean update;

        public EventUpdateInfo(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //阅读任务完成
    public static class EventUpdateReadInfo {
        /**
         * Carries no reading progress, only the flag.
         */
        private final boolean update;

        public EventUpdateReadInfo(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //订单数据变化
    public static class EventUpdateOrder {
        /**
         * Signals only that orders changed; no order ID travels with it.
         */
        private final boolean update;

        public EventUpdateOrder(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //收益变化
    public static class EventUpdateEarn {
        /**
         * No amount travels with the event; subscribers reload the earnings.
         */
        private final boolean update;

        public EventUpdateEarn(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //中奖
    public static class EventUpdateJiang {
        /**
         * Only the class marks a win; the flag carries no prize data.
         */
        private final boolean update;

        public EventUpdateJiang(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //任务变化
    public static class EventUpdateTask {
        /**
         * EventUpdateTask and EventUpdateTaskAll are distinct classes, so posting one does not
         * reach listeners of the other.
         */
        private final boolean update;

        public EventUpdateTask(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //刷新全部任务
    public static class EventUpdateTaskAll {
        private final boolean update;

        public EventUpdateTaskAll(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //签到任务完成
    public static class EventUpdateTaskSign {
        /**
         * One of several task events with an identical shape; only the class distinguishes sign-in
         * from browse completion.
         */
        private final boolean update;

        public EventUpdateTaskSign(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //浏览任务完成
    public static class EventUpdateTaskSignBrowse {
        private final boolean update;

        public EventUpdateTaskSignBrowse(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //刷新签到
    public static class EventUpdateSign {
        /**
         * A refresh request for the sign-in view, separate from the sign-in task completion event
         * above.
         */
        private final boolean update;

        public EventUpdateSign(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //刷新快乐赚
    public static class EventUpdateHappy {
        private final boolean update;

        public EventUpdateHappy(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //快乐赚签到完成
    public static class EventUpdateHappySign {
        /**
         * Distinct from EventUpdateHappy, so a completion and a plain refresh reach different
         * subscribers.
         */
        private final boolean update;

        public EventUpdateHappySign(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //刷新内容页
    public static class EventUpdateContent {
        private final boolean update;

        public EventUpdateContent(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //刷新发现页
    public static class EventUpdateFind {
        private final boolean update;

        public EventUpdateFind(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //关闭页面
    public static class EventUpdateFinsh {
        /**
         * The flag is passed as given, and false is delivered like true.
         */
        private final boolean update;

        public EventUpdateFinsh(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //支付宝绑定完成
    public static class EventUpdateZfb {
        private final boolean update;

        public EventUpdateZfb(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //提现账户绑定完成, 提现页关闭二次提现标识
    public static class EventUpdateTi {
        /**
         * Same boolean shape as EventUpdateZfb, but a separate class, so bind listeners and
         * withdrawal-page listeners stay apart.
         */
        private final boolean update;

        public EventUpdateTi(boolean update) {
            this.update = update;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //小游戏完成(快乐赚), num 为游戏次数
    public static class EventUpdateHappySignGame {
        private final boolean update;
        private final String num;

        /**
         * Takes the flag and the count text together; both are fixed once posted.
         */
        public EventUpdateHappySignGame(boolean update, String num) {
            this.update = update;
            this.num = num;
        }

        public boolean isUpdate() {
            return update;
        }
    }

    //小游戏完成(任务中心), num 为游戏次数
    public static class EventUpdateTaskSignGame {
        private final boolean update;
        /**
         * Kept as text. getNum returns it with no parsing, so "3" stays "3" and null stays null.
         */
        private final String num;

        public EventUpdateTaskSignGame(boolean update, String num) {
            this.update = update;
            this.num = num;
        }

        public boolean isUpdate() {
            return update;
        }

        public String getNum() {
            return num;
        }
    }

    //商城页切换, type 为来源
    public static class EventUpdateGoods {
        private final int type;

        /**
         * Any int is accepted; no range is checked here.
         */
        public EventUpdateGoods(int type) {
            this.type = type;
        }
    }

    //动态列表刷新, type 为来源
    public static class EventUpdateGoodsDynamic {
        private final int type;

        public EventUpdateGoodsDynamic(int type) {
            this.type = type;
        }
    }

    //支付密码设置结果
    public static class EventSetPay {
        private final String type;

        /**
         * The result is taken as a String with no check.
         */
        public EventSetPay(String type) {
            this.type = type;
        }
    }

    //淘宝授权返回的 code
    public static class EventUpdateTb {
        private final String code;

        public EventUpdateTb(String code) {
            this.code = code;
        }

        /**
         * Returns the code exactly as posted, which is null if the poster passed null.
         */
        public String getCode() {
            return code;
        }
    }

    //微信授权返回的 code (登录/绑定)
    public static class EventUpdateLoginWx {
        private final String code;

        /**
         * Same String-code shape as EventUpdateTb but a separate class, so WeChat and Taobao
         * handlers never receive each other's code.
         */
        public EventUpdateLoginWx(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    //抖音授权返回的 code
    public static class EventUpdateLoginDy {
        private final String code;

        /**
         * Separate from the other code events, so a subscriber for one provider ignores the
         * others.
         */
        public EventUpdateLoginDy(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    //微信绑定结果
    public static class EventUpdateBindWx {
        /**
         * Despite the name, holds a boolean bind result, not an authorization code.
         */
        private final boolean code;

        public EventUpdateBindWx(boolean code) {
            this.code = code;
        }

        /**
         * Returns true or false exactly as the poster passed it.
         */
        public boolean isCode() {
            return code;
        }
    }
}
