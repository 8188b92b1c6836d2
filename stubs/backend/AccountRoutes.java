// Stand-in for the app's own backend server: accounts, codes, logins, bindings, pay password, modes.
package backend;

import backend.MallServer.User;

import java.util.Map;
import java.util.UUID;

import static backend.MallServer.fail;
import static backend.MallServer.map;
import static backend.MallServer.unbase64Twice;

/** 账号: 验证码, 注册登录, 第三方登录绑定手机, 用户信息, 支付密码, 邀请码, 模式, 留言 */
class AccountRoutes {
    static void register(MallServer s) {
        // ---- 验证码 ----
        s.on("user/sendSmsCode", r -> {
            String uuid = r.q("uuid");
            String expected = s.captchas.remove(uuid);
            if (expected == null || !expected.equalsIgnoreCase(r.q("captcha"))) {
                throw fail("图形验证码错误");
            }
            s.issueCode(r.q("mobile"));
            return "验证码已发送";
        });
        s.on("user/emailSmsCode", r -> {
            s.issueCode(r.b("email"));
            return "验证码已发送";
        });
        s.on("user/sendRegistSmsCode", r -> {
            if (byMobile(s, r.q("mobile")) != null) {
                throw fail("该手机号已注册");
            }
            s.issueCode(r.q("mobile"));
            return "验证码已发送";
        });
        s.on("user/sendForgetPwdSmsCode", r -> {
            if (byMobile(s, r.q("mobile")) == null) {
                throw fail("该手机号未注册");
            }
            s.issueCode(r.q("mobile"));
            return "验证码已发送";
        });
        // 已登录用户的验证码发到其手机号 (没有时发到邮箱)
        MallServer.Route toSelf = r -> {
            User u = r.user();
            s.issueCode(account(u));
            return "验证码已发送";
        };
        s.on("user/userLogAccountSmsCode", toSelf);
        s.on("user/sendSetPwdSms", toSelf);
        s.on("wxAuth/wxBindsendSmsCode", toSelf);

        // ---- 注册登录 ----
        s.on("user/userRegister", r -> {
            String mobile = r.b("mobile");
            if (byMobile(s, mobile) != null) {
                throw fail("该手机号已注册");
            }
            if (!r.b("password").equals(r.b("confirmPassword"))) {
                throw fail("两次密码不一致");
            }
            s.checkCode(mobile, r.b("smsCode"));
            User u = newUser(s);
            u.mobile = mobile;
            u.password = r.b("password");
            if (!r.b("nickName").isEmpty()) {
                u.nickName = r.b("nickName");
            }
            return map();
        });
        s.on("user/userLogin", r -> {
            User u = byMobile(s, unbase64Twice(r.b("mobile")));
            if (u == null || u.password == null || !u.password.equals(unbase64Twice(r.b("password")))) {
                throw fail("账号或密码错误");
            }
            return login(s, u);
        });
        s.on("user/mobileSmsCodeLogin", r -> {
            String mobile = unbase64Twice(r.b("mobile"));
            s.checkCode(mobile, unbase64Twice(r.b("smsCode")));
            User u = byMobile(s, mobile);
            if (u == null) {
                u = newUser(s);
                u.mobile = mobile;
            }
            return login(s, u);
        });
        s.on("user/emailSmsCodeLogin", r -> {
            String email = r.b("email");
            s.checkCode(email, r.b("emailCode"));
            User u = byEmail(s, email);
            if (u == null) {
                u = newUser(s);
                u.email = email;
            }
            if (u.mobile == null) {
                // 邮箱账号要先绑手机号 (user/updateUserInfoMobile) 才发 token
                return map("token", "", "userId", u.id, "isLoginMobile", true);
            }
            return login(s, u);
        });
        s.on("user/updateUserInfoMobile", r -> {
            User u = r.userOrNull();
            if (u == null) {
                u = byEmail(s, r.b("email"));
            }
            if (u == null) {
                throw fail("账号不存在");
            }
            User other = byMobile(s, r.b("mobile"));
            if (other != null && other != u) {
                throw fail("该手机号已被绑定");
            }
            u.mobile = r.b("mobile");
            return login(s, u);
        });
        s.on("user/forgetPassword", r -> {
            User u = byMobile(s, r.b("mobile"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            if (!r.b("password").equals(r.b("confirmPassword"))) {
                throw fail("两次密码不一致");
            }
            s.checkCode(u.mobile, r.b("smsCode"));
            u.password = r.b("password");
            return "修改成功";
        });
        s.on("user/logout", r -> {
            User u = r.user();
            s.tokens.remove(u.token);
            u.token = null;
            return "退出成功";
        });
        s.on("user/userLogAccount", r -> {
            User u = r.user();
            s.checkCode(account(u), r.b("smsCode"));
            s.tokens.remove(u.token);
            s.users.remove(u.id);
            return "注销成功";
        });

        // ---- 微信 / 抖音登录: code 换 openid, 未绑手机号时 token 为空 ----
        s.on("auth/wxlogin", r -> thirdLogin(s, "wx", r.b("code")));
        s.on("tiktokauth/tiktokBind", r -> thirdLogin(s, "dy", r.b("code")));
        s.on("auth/wxregister", r -> thirdRegister(s, r, "wx"));
        s.on("tiktokauth/tiktokregister", r -> thirdRegister(s, r, "dy"));

        // ---- 用户信息 ----
        s.on("user/userInfo", r -> {
            User u = r.user();
            int fans = 0;
            for (User o : s.users.values()) {
                if (u.id.equals(o.parentId)) fans++;
            }
            boolean member = u.memberExpire != null && u.memberExpire.compareTo(MallServer.today()) >= 0;
            return map("id", u.id, "mobile", u.mobile == null ? "" : u.mobile, "username", account(u),
                    "nickName", u.nickName, "headPhoto", u.headPhoto, "gradeName", member ? "金卡会员" : "普卡会员",
                    "expiredText", member ? "会员有效期至" + u.memberExpire : "",
                    "fsNum", String.valueOf(fans), "inviteCode", u.inviteCode, "jbBalance", String.valueOf(u.gold));
        });
        s.on("user/updateUserInfo", r -> {
            User u = r.user();
            if (!r.b("nickName").isEmpty()) u.nickName = r.b("nickName");
            if (!r.b("gender").isEmpty()) u.gender = r.b("gender");
            if (!r.b("birthday").isEmpty()) u.birthday = r.b("birthday");
            return "修改成功";
        });
        s.on("user/photoUploadss", r -> {
            User u = r.user();
            if (r.b("base64Url").isEmpty()) {
                throw fail("图片为空");
            }
            u.headPhoto = s.baseUrl() + "img/head-" + u.id + "-" + System.currentTimeMillis() + ".png";
            return u.headPhoto;
        });
        s.on("user/bindParentUser", r -> {
            User u = r.user();
            String code = r.q("invoteCode");
            User parent = null;
            for (User o : s.users.values()) {
                if (o.inviteCode.equalsIgnoreCase(code)) parent = o;
            }
            if (parent == null) {
                throw fail("邀请码不存在");
            }
            if (parent == u) {
                throw fail("不能绑定自己的邀请码");
            }
            // 已有邀请人时改绑 (InviteActivity "修改")
            u.parentId = parent.id;
            return "绑定成功";
        });

        // ---- 支付密码 ----
        s.on("user/getIsPayPassWord", r -> {
            User u = r.user();
            return map("isSet", u.payPassword != null, "mobile", account(u));
        });
        s.on("user/updateUserPayPassword", r -> {
            User u = r.user();
            if (!r.b("payPassword").equals(r.b("confirmPassword"))) {
                throw fail("两次密码不一致");
            }
            s.checkCode(account(u), r.b("smsCode"));
            u.payPassword = r.b("payPassword");
            return "设置成功";
        });
        s.on("user/updatePayPassWord", r -> {
            User u = r.user();
            if (u.payPassword == null || !u.payPassword.equals(r.b("oldpayPassword"))) {
                throw fail("原支付密码错误");
            }
            if (!r.b("payPassword").equals(r.b("confirmPassword"))) {
                throw fail("两次密码不一致");
            }
            u.payPassword = r.b("payPassword");
            return "修改成功";
        });

        // ---- 提现账号绑定 ----
        s.on("user/bindaliaccount", r -> {
            User u = r.user();
            s.checkCode(account(u), r.b("smsCode"));
            u.aliAccount = r.b("account");
            u.aliRealName = r.b("realName");
            return "绑定成功";
        });
        s.on("wxAuth/wxbind", r -> {
            User u = r.user();
            s.checkCode(account(u), r.b("smsCode"));
            u.wxOpenid = openid("wx", r.b("code"));
            u.wxRealName = u.nickName;
            return "绑定成功";
        });

        // ---- 模式 ----
        s.on("usermode/getAppMode", r -> s.list("appModes"));
        s.on("usermode/getAppNewMode", r -> s.list("userModels"));
        s.on("usermode/getUserMode", r -> map("modeType", r.user().modeType));
        s.on("usermode/updateUserMode", r -> {
            r.user().modeType = r.q("modeType");
            return "切换成功";
        });

        // ---- 意见反馈 ----
        s.on("guestbook/save", r -> {
            User u = r.userOrNull();
            if (r.b("content").isEmpty()) {
                throw fail("请填写反馈内容");
            }
            s.feedback.add(map("userId", u == null ? "" : u.id, "channel", r.b("channel"), "content", r.b("content"),
                    "name", r.b("name"), "phoneNumber", r.b("phoneNumber"), "createTime", MallServer.now()));
            return "提交成功";
        });
        // 有未读的留言回复时 "1"
        s.on("guestbook/getGuestbook", r -> {
            User u = r.userOrNull();
            return u != null && u.feedbackUnread ? "1" : "0";
        });
    }

    static String account(User u) {
        return u.mobile != null ? u.mobile : u.email;
    }

    static User byMobile(MallServer s, String mobile) {
        for (User u : s.users.values()) {
            if (mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    static User byEmail(MallServer s, String email) {
        for (User u : s.users.values()) {
            if (email.equalsIgnoreCase(u.email == null ? "" : u.email)) return u;
        }
        return null;
    }

    static User newUser(MallServer s) {
        User u = new User();
        u.id = s.newId();
        u.nickName = "用户" + u.id;
        u.headPhoto = s.baseUrl() + "img/head.png";
        u.inviteCode = Integer.toString(Integer.parseInt(u.id) * 7919 + 100000, 36).toUpperCase();
        s.users.put(u.id, u);
        return u;
    }

    //新 token, 旧的作废
    static Map<String, Object> login(MallServer s, User u) {
        if (u.token != null) {
            s.tokens.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.canary = Long.toHexString(s.random.nextLong());
        s.tokens.put(u.token, u);
        return map("token", u.token, "canary", u.canary, "userId", u.id, "isLoginMobile", false);
    }

    static String openid(String kind, String code) {
        if (code.isEmpty()) {
            throw fail("授权失败");
        }
        return kind + "-" + Integer.toHexString(code.hashCode());
    }

    static Map<String, Object> thirdLogin(MallServer s, String kind, String code) {
        String openid = openid(kind, code);
        for (User u : s.users.values()) {
            if (openid.equals(kind.equals("wx") ? u.wxOpenid : u.dyOpenid)) {
                Map<String, Object> m = login(s, u);
                m.put("openid", openid);
                m.put("accessToken", "at-" + openid);
                return m;
            }
        }
        return map("token", "", "userId", "", "openid", openid, "accessToken", "at-" + openid);
    }

    static Map<String, Object> thirdRegister(MallServer s, MallServer.Req r, String kind) {
        String mobile = unbase64Twice(r.b("mobile"));
        s.checkCode(mobile, unbase64Twice(r.b("smsCode")));
        if (!r.b("accessToken").equals("at-" + r.b("openid"))) {
            throw fail("授权已失效, 请重新授权");
        }
        User u = byMobile(s, mobile);
        if (u == null) {
            u = newUser(s);
            u.mobile = mobile;
        }
        if (kind.equals("wx")) {
            u.wxOpenid = r.b("openid");
        } else {
            u.dyOpenid = r.b("openid");
        }
        Map<String, Object> m = login(s, u);
        return map("token", m.get("token"), "userId", u.id);
    }
}
