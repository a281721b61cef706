/* Stub server endpoints for account: login, Mine tab, settings. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * Users ("appUsers") log in with their mobile and password, both RSA-encrypted with the public key
 * the app holds (RSAUtil); the private half is here. A login hands out a token ("appSessions");
 * endpoints that need a login read it from the "token" header. A user with isFactor 1 gets code 1002
 * and a factorToken first, then completes the login with an SMS code ("smsCodes") or password.
 */
final class AccountApi {
    private static final String PRIVATE_KEY =
            "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAL0iQDVRZSJv7v6S3jatehPZ6ryTAhni+Gp4HX5JkFt4nEonuSS9ck3MaY5izkAr+riqrnVkp9fVYT0Vjhfpya+Dy00IdEJsU6Td/PHoC/A8XAzb/eGic7XhYpiA4Y8+K0MWJNRS14oD92F+OzY7feVoIp6889W+THa5ze0ux7qrAgMBAAECgYEAmYBg6GUlVevO5uLAY1QsjkwBDgeqXuQthgvys/p0pSiggDb5Nu5jBO1whlV+2+pV1OcCLNkCuFPAVdlWt+XQ/7H5TflOBqpeKfFG0Bnqh6A5nVS5sRmvPUAzBRf9m2RyeXqQKWiOMnQduEy6lp35pTBQGuwHOGP3s2jk/D52/CECQQDukCbA7NZPezp/g+R4EnGPkY5Dtbr8YLhRPziuiau2lbvs/ArugB6STX/prKlBZ3U2pw7+r7ZdZQtLmb+TPT3ZAkEAyvU1TW39rFWPWD3FDpYtY/cfRyF+i6i+ySuPSC4J2ZZnfw185EfjaOJL4Gn+qlORCXYxplNs+gDEfuwLyPC2IwJBANNRFULnh564BUVWy1Yg4D7QLDiGDa/o7NvrKIZSpKwDTofJatWA35Ow2pFexD6PKiDTMlEfzGZGTw8UjcIbCWECQBut+YkH2TLpsFUOh5OHs8UQbPmcfc+6QdrZz/6+GKXON2tCgaf4jfE9+68thYfhQcSSlA7lDdXCyQmuU6Uh/xUCQQCduraHJQq6P2p/MQ29rXcOFZFn+bPMXy8m/GxLLe1VUpH4IADQNg0hzJOZPYhC5ynuwXKb+EL8L2DrhgW9f4Kj";
    private static final int FACTOR_CODE = 1002;

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.routeWhole("app/login", r -> login(s, r));
        s.route("app/appsms/sendCode", r -> sendCode(s, r));
        s.routeWhole("app/appAccount/regAccountByMobile", r -> loginBySmsCode(s, r));
        s.route("app/logout", r -> logout(s, r));
        s.route("app/appAccount/logoff", r -> logoff(s, r));
        s.routeWhole("app/appAccount/updateFactor", r -> updateFactor(s, r));
        s.route("app/appVersion/getLatestVersion", r -> latestVersion(s, r));
        s.route("app/appAccount/findAppUserBaseInfo", r -> userOut(loggedIn(s, r)));
        s.routeWhole("app/appAccount/infoByUserId", r -> userOut(user(s, r.query.getOrDefault("userId", ""))));
        s.routeWhole("app/appAccount/updateUserInfo", r -> updateUserInfo(s, r));
        s.route("app/file/obsUpload", r -> upload(s, r));
        s.route("app/appUserSignRecord/sign", r -> sign(s, r));
        s.routeWhole("app/appUserSignRecord/list", r -> signRecords(s, r));
        s.routeWhole("app/appUserSignRecord/getWeekNum", r -> weekNum());
        s.route("app/appUserSignRecord/getAppSignConfig", r -> s.first("signConfigs", r.appId(), "no sign config for appId " + r.appId()));
        s.routeWhole("app/appAudit/judgeAudit", r -> judgeAudit(s, r));
    }

    // ---- login ----

    /** POST api/app/login {name, password, mobile (both RSA), appId, factorToken?}. */
    private static JsonElement login(StubServer s, StubServer.Request r) {
        String mobile = decrypt(string(r.body, "mobile"));
        JsonObject user = userByMobile(s, mobile, r.appId());
        if (user == null || !string(user, "password").equals(decrypt(string(r.body, "password")))) {
            throw new StubServer.Failure("手机号或密码错误");
        }
        if (user.get("isFactor").getAsInt() == 1 && !factorTokenValid(s, string(r.body, "factorToken"), user)) {
            return askForFactor(s, user);
        }
        return loggedInAnswer(s, user);
    }

    /** POST api/app/appsms/sendCode {mobile (RSA)}: keeps a new 6-digit code for the mobile. */
    private static JsonElement sendCode(StubServer s, StubServer.Request r) {
        String mobile = decrypt(string(r.body, "mobile"));
        if (!mobile.matches("1\\d{10}")) {
            throw new StubServer.Failure("手机号格式不正确");
        }
        JsonArray codes = s.list("smsCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (string(codes.get(i).getAsJsonObject(), "mobile").equals(mobile)) codes.remove(i);
        }
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("code", String.format(Locale.ROOT, "%06d", Math.abs(UUID.randomUUID().hashCode()) % 1000000));
        codes.add(code);
        s.data().add("smsCodes", codes);
        return JsonNull.INSTANCE;
    }

    /** POST api/app/appAccount/regAccountByMobile {verifyCode, mobile, factorToken, appid}. */
    private static JsonElement loginBySmsCode(StubServer s, StubServer.Request r) {
        String mobile = string(r.body, "mobile");
        JsonObject user = userByMobile(s, mobile, string(r.body, "appid"));
        if (user == null) {
            throw new StubServer.Failure("账号不存在");
        }
        boolean codeRight = false;
        for (JsonElement e : s.list("smsCodes")) {
            JsonObject code = e.getAsJsonObject();
            codeRight |= string(code, "mobile").equals(mobile) && string(code, "code").equals(string(r.body, "verifyCode"));
        }
        if (!codeRight) {
            throw new StubServer.Failure("验证码错误");
        }
        if (user.get("isFactor").getAsInt() == 1 && !factorTokenValid(s, string(r.body, "factorToken"), user)) {
            throw new StubServer.Failure("登录标识已失效，请重新登录");
        }
        return loggedInAnswer(s, user);
    }

    private static JsonObject askForFactor(StubServer s, JsonObject user) {
        JsonObject token = new JsonObject();
        token.addProperty("factorToken", "ft-" + UUID.randomUUID());
        token.add("userId", user.get("id"));
        s.data().add("factorTokens", listWith(s, "factorTokens", token));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", FACTOR_CODE);
        answer.addProperty("msg", "您已开启双因子认证登录");
        answer.add("factorToken", token.get("factorToken"));
        answer.add("mobile", user.get("mobile"));
        return answer;
    }

    private static boolean factorTokenValid(StubServer s, String factorToken, JsonObject user) {
        for (JsonElement e : s.list("factorTokens")) {
            JsonObject t = e.getAsJsonObject();
            if (string(t, "factorToken").equals(factorToken) && t.get("userId").equals(user.get("id"))) return true;
        }
        return false;
    }

    /** A new session for the user: {user (with token), token_expire}. */
    private static JsonObject loggedInAnswer(StubServer s, JsonObject user) {
        JsonObject session = new JsonObject();
        session.addProperty("token", "tk-" + UUID.randomUUID());
        session.add("userId", user.get("id"));
        s.data().add("appSessions", listWith(s, "appSessions", session));
        JsonObject out = userOut(user);
        out.add("token", session.get("token"));
        JsonObject answer = new JsonObject();
        answer.add("user", out);
        answer.addProperty("token_expire", "2099-12-31 23:59:59");
        return answer;
    }

    // ---- settings ----

    /** POST api/app/logout: ends the session of the token header. */
    private static JsonElement logout(StubServer s, StubServer.Request r) {
        loggedIn(s, r);
        JsonArray sessions = s.list("appSessions");
        for (int i = sessions.size() - 1; i >= 0; i--) {
            if (string(sessions.get(i).getAsJsonObject(), "token").equals(r.headers.getFirst("token"))) sessions.remove(i);
        }
        return JsonNull.INSTANCE;
    }

    /** POST api/app/appAccount/logoff {userId, password (RSA)}: deletes the logged-in user and its sessions. */
    private static JsonElement logoff(StubServer s, StubServer.Request r) {
        JsonObject user = loggedIn(s, r);
        if (!string(user, "id").equals(string(r.body, "userId"))) {
            throw new StubServer.Failure("只能注销自己的账号");
        }
        if (!string(user, "password").equals(decrypt(string(r.body, "password")))) {
            throw new StubServer.Failure("密码错误");
        }
        s.list("appUsers").remove(user);
        JsonArray sessions = s.list("appSessions");
        for (int i = sessions.size() - 1; i >= 0; i--) {
            if (sessions.get(i).getAsJsonObject().get("userId").equals(user.get("id"))) sessions.remove(i);
        }
        return JsonNull.INSTANCE;
    }

    /** GET api/app/appAccount/updateFactor: switches the logged-in user's two-factor login. */
    private static JsonElement updateFactor(StubServer s, StubServer.Request r) {
        JsonObject user = loggedIn(s, r);
        user.addProperty("isFactor", 1 - user.get("isFactor").getAsInt());
        JsonObject answer = new JsonObject();
        answer.add("isFactor", user.get("isFactor"));
        return answer;
    }

    /** GET api/app/appVersion/getLatestVersion?appType=&appId=: the newest version of that app type. */
    private static JsonElement latestVersion(StubServer s, StubServer.Request r) {
        JsonObject latest = null;
        for (JsonObject v : s.withAppId("appVersions", r.appId())) {
            if (string(v, "appType").equals(r.query.getOrDefault("appType", "")) && (latest == null
                    || compare(string(v, "versionCode"), string(latest, "versionCode")) > 0)) {
                latest = v;
            }
        }
        if (latest == null) {
            throw new StubServer.Failure("no version for appType " + r.query.get("appType"));
        }
        return latest;
    }

    // ---- profile ----

    /** POST api/app/appAccount/updateUserInfo {userId, sname?, uploadFile?}: {user}. */
    private static JsonElement updateUserInfo(StubServer s, StubServer.Request r) {
        JsonObject user = loggedIn(s, r);
        if (!string(user, "id").equals(string(r.body, "userId"))) {
            throw new StubServer.Failure("只能修改自己的资料");
        }
        for (String field : new String[]{"sname", "uploadFile"}) {
            if (r.body.has(field) && !string(r.body, field).isEmpty()) user.add(field, r.body.get(field));
        }
        JsonObject answer = new JsonObject();
        answer.add("user", userOut(user));
        return answer;
    }

    /** POST api/app/file/obsUpload (multipart: fileType, file): keeps the upload, answers its stored name. */
    private static JsonElement upload(StubServer s, StubServer.Request r) {
        JsonObject user = loggedIn(s, r);
        Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(r.text);
        if (!name.find()) {
            throw new StubServer.Failure("no file");
        }
        JsonArray uploads = s.list("uploads");
        JsonObject upload = new JsonObject();
        upload.addProperty("fileName", "files/app" + string(user, "appId") + "/" + string(user, "id") + "-"
                + (uploads.size() + 1) + "-" + name.group(1));
        upload.add("userId", user.get("id"));
        upload.addProperty("size", r.text.length());
        s.data().add("uploads", listWith(s, "uploads", upload));
        return upload.get("fileName");
    }

    // ---- Mine tab ----

    /** GET api/app/appUserSignRecord/sign: signs today once; {intgralTotal}. */
    private static JsonElement sign(StubServer s, StubServer.Request r) {
        JsonObject user = loggedIn(s, r);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        for (JsonElement e : s.list("signRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("userId").equals(user.get("id")) && string(rec, "createTime").startsWith(today)) {
                throw new StubServer.Failure("今日已签到");
            }
        }
        JsonObject config = s.first("signConfigs", string(user, "appId"), "签到未开放");
        String[] days = {"One", "Two", "Three", "Four", "Five", "Six", "Seven"};
        String day = days[weekday(Calendar.getInstance()) - 1];
        int integral = user.get("integral").getAsInt() + config.get(day.toLowerCase(Locale.ROOT) + "Integral").getAsInt()
                + config.get("increase" + day).getAsInt();
        user.addProperty("integral", integral);
        JsonObject rec = new JsonObject();
        rec.add("userId", user.get("id"));
        rec.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        s.data().add("signRecords", listWith(s, "signRecords", rec));
        JsonObject answer = new JsonObject();
        answer.addProperty("intgralTotal", integral);
        return answer;
    }

    /** GET api/app/appUserSignRecord/list: this week's records of the user; {curDate, isSign, rows}. */
    private static JsonElement signRecords(StubServer s, StubServer.Request r) {
        JsonObject user = loggedIn(s, r);
        Calendar monday = Calendar.getInstance();
        monday.add(Calendar.DAY_OF_MONTH, 1 - weekday(monday));
        String from = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(monday.getTime());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        JsonArray rows = new JsonArray();
        boolean signed = false;
        for (JsonElement e : s.list("signRecords")) {
            JsonObject rec = e.getAsJsonObject();
            String time = string(rec, "createTime");
            if (rec.get("userId").equals(user.get("id")) && time.compareTo(from) >= 0) {
                JsonObject row = new JsonObject();
                row.addProperty("createTime", time);
                rows.add(row);
                signed |= time.startsWith(today);
            }
        }
        JsonObject answer = weekNum();
        answer.addProperty("isSign", signed);
        answer.add("rows", rows);
        return answer;
    }

    /** GET api/app/appUserSignRecord/getWeekNum: {curDate}, today with Monday = 1. */
    private static JsonObject weekNum() {
        JsonObject answer = new JsonObject();
        answer.addProperty("curDate", weekday(Calendar.getInstance()));
        return answer;
    }

    /** GET api/app/appAudit/judgeAudit: {auth, officialId} of the logged-in user. */
    private static JsonElement judgeAudit(StubServer s, StubServer.Request r) {
        JsonObject user = loggedIn(s, r);
        JsonObject answer = new JsonObject();
        answer.addProperty("auth", String.valueOf(user.has("auditor") && user.get("auditor").getAsBoolean()));
        answer.addProperty("officialId", string(user, "officialId"));
        return answer;
    }

    // ---- helpers ----

    /** The user of the token header; a missing or ended session fails (code 500). */
    static JsonObject loggedIn(StubServer s, StubServer.Request r) {
        String token = r.headers.getFirst("token");
        for (JsonElement e : s.list("appSessions")) {
            JsonObject session = e.getAsJsonObject();
            if (string(session, "token").equals(token)) {
                JsonObject user = user(s, string(session, "userId"));
                if (user != null) return user;
            }
        }
        throw new StubServer.Failure("登录已失效，请重新登录");
    }

    private static JsonObject user(StubServer s, String id) {
        for (JsonElement e : s.list("appUsers")) {
            if (string(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject userByMobile(StubServer s, String mobile, String appId) {
        for (JsonObject u : s.withAppId("appUsers", appId)) {
            if (string(u, "mobile").equals(mobile)) return u;
        }
        return null;
    }

    /** The user as the app sees it: every field but the password. */
    private static JsonObject userOut(JsonObject user) {
        if (user == null) {
            throw new StubServer.Failure("用户不存在");
        }
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    private static JsonArray listWith(StubServer s, String name, JsonObject item) {
        JsonArray list = s.list(name);
        if (!list.contains(item)) list.add(item);
        return list;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Monday = 1 … Sunday = 7. */
    private static int weekday(Calendar c) {
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    private static int compare(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    /** Reads a field the app RSA-encrypted; text that is not such a field fails. */
    private static String decrypt(String base64) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new StubServer.Failure("参数解密失败");
        }
    }
}
