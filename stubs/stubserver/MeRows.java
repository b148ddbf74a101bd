/*
 * Part of the server stand-in (see StubServer): the endpoints of the Me tab and the account.
 */
package stubserver;

import org.json.JSONObject;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class MeRows {
    private MeRows() {
    }

    static void register(StubServer s) {
        // Profile and password; the user's staff records follow the name.
        s.on("userservice/modi", StubServer.USER, (c, r) -> {
            if (c.str("name").isEmpty()) throw new Refusal(1, "姓名不能为空");
            c.user.put("name", c.str("name")).put("sex", c.str("sex"));
            for (JSONObject m : s.table("buserservice")) if (m.optString("id").equals(c.s.tqid)) m.put("name", c.str("name"));
        });
        s.on("userservice/changepassword", StubServer.USER, (c, r) -> {
            if (!c.user.optString("password").equalsIgnoreCase(c.str("oripassword"))) throw new Refusal(112008002, "原密码错误");
            c.user.put("password", c.str("newpassword")).put("hassetpwd", 1);
        });
        // A new mobile: an SMS code to it, the code checked, then the user's mobile changed to it.
        s.on("registerservice/getcode", StubServer.OPEN, (c, r) -> {
            if (s.find("userservice", "mobileno", c.str("mobileno")) != null) throw new Refusal(1, "该手机号已注册");
            s.sendCode(c, r);
        });
        s.on("registerservice/validatecode", StubServer.OPEN, (c, r) -> {
            checkCode(s, c);
            s.table("registerservice").add(new JSONObject().put("mobileno", c.str("mobileno")));
        });
        s.on("userservice/modimobileno", StubServer.USER, (c, r) -> {
            JSONObject checked = s.find("registerservice", "mobileno", c.str("mobileno"));
            if (checked == null) throw new Refusal(200000008, "请先验证新手机号");
            if (s.find("userservice", "mobileno", c.str("mobileno")) != null) throw new Refusal(1, "该手机号已注册");
            s.table("registerservice").remove(checked);
            c.user.put("mobileno", c.str("mobileno"));
            for (JSONObject m : s.table("buserservice")) if (m.optString("id").equals(c.s.tqid)) m.put("mobileno", c.str("mobileno"));
        });
        // Account deletion: an SMS code to a registered mobile; the right code removes the user, their staff records and sessions.
        s.on("cancelservice/getcode", StubServer.OPEN, (c, r) -> {
            if (s.find("userservice", "mobileno", c.str("mobileno")) == null) throw new Refusal(112005001, "手机号码尚未注册");
            s.sendCode(c, r);
        });
        s.on("cancelservice/validatecode", StubServer.OPEN, (c, r) -> {
            JSONObject user = s.find("userservice", "mobileno", c.str("mobileno"));
            if (user == null) throw new Refusal(112005001, "手机号码尚未注册");
            checkCode(s, c);
            String tqid = user.optString("tqid");
            s.table("userservice").remove(user);
            s.table("buserservice").removeIf(m -> m.optString("id").equals(tqid));
            s.sessions.values().removeIf(x -> x.tqid.equals(tqid));
        });
        // Help centre: the link last published for the app type.
        s.on("faqservice/list", StubServer.USER, (c, r) -> {
            JSONObject faq = null;
            for (JSONObject f : s.table("faqservice")) if (f.optString("apptype").equals(c.str("apptype"))) faq = f;
            if (faq == null) throw new Refusal(1, "暂无帮助内容");
            r.put("link", faq.optString("link"));
        });
        // Web login by scan: codes the web page was issued (StubServer.webLoginCode); confirming one binds it to the user and organisation.
        s.on("uploadcustominfoservice/querycode", StubServer.ORG, (c, r) -> webCode(s, c));
        s.on("uploadcustominfoservice/setauthstatus", StubServer.ORG, (c, r) ->
                webCode(s, c).put("authstatus", c.p.optInt("authstatus")).put("tqid", c.s.tqid).put("_org", c.org.optString("bid")));
    }

    /** Uses up the SMS code last sent to the posted mobile, or refuses a wrong one. */
    private static void checkCode(StubServer s, Call c) {
        String mobile = c.str("mobileno");
        if (mobile.isEmpty() || !c.str("validatecode").equals(s.codes.get(mobile))) throw new Refusal(200000008, "验证码错误");
        s.codes.remove(mobile);
    }

    /** A code the web page was issued that nobody has confirmed yet. */
    private static JSONObject webCode(StubServer s, Call c) {
        JSONObject code = s.find("uploadcustominfoservice", "code", c.str("code"));
        if (code == null || !code.optString("type").equals("weblogin") || code.optInt("authstatus") != 0) throw new Refusal(1, "二维码已失效");
        return code;
    }
}
