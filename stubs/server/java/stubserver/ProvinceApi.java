/* Stub server endpoints for province workbench and OA forms. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ProvinceApi {
    private ProvinceApi() {
    }

    static void register(StubServer s) {
        // Sign-in to the province platform: the OA access token of the first account
        s.routeWhole("app/appAccount/authentication", r -> {
            JsonObject out = new JsonObject();
            JsonObject data = new JsonObject();
            data.add("accessToken", account(s, null).get("accessToken"));
            out.add("data", data);
            return out;
        });
        // OA gateway, keyed by the Authorization header
        s.routeWhole("permission/workspace/getUser", r -> {
            JsonObject account = account(s, r);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"userInfo", "deptInfo", "postInfo"}) {
                data.add(key, account.get(key));
            }
            return wrap(data);
        });
        s.routeWhole("permission/workspace/getWorkbench", r -> {
            account(s, r);
            JsonObject data = new JsonObject();
            data.add("platformCategoryList", s.list("provincePlatformCategories"));
            return wrap(data);
        });
        s.routeWhole("officialflow/workspace/getDataInfo", r -> counts(s, r));
        s.routeWhole("oa/workspace/getDataInfoByCondition", r -> counts(s, r));
        s.routeWhole("oa/model/list/*", r -> {
            account(s, r);
            JsonArray forms = new JsonArray();
            for (JsonElement e : s.list("provinceOaForms")) {
                if (e.getAsJsonObject().get("oaCode").getAsString().equals(r.pathArg)) forms.add(e);
            }
            return wrap(forms);
        });
        s.routeWhole("permission/device/bind", r -> {
            JsonObject account = account(s, r);
            account.getAsJsonArray("devices").add(r.body);
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            return out;
        });
        // OA lists of the signed-in user: tasks assigned to them, processes they applied for or of their dept
        s.routeWhole("oa/task/pageCurrentUserToDoTaskList", r -> tasks(s, r, false));
        s.routeWhole("oa/task/pageCurrentUserDoneTaskList", r -> tasks(s, r, true));
        s.routeWhole("oa/process/pageCurrentUserProcessList", r -> processes(s, r, false));
        s.routeWhole("oa/process/pageProcessList", r -> processes(s, r, true));
        // Scan login: a scanned code names a waiting web login, which the user then confirms
        s.routeWhole("sso-server/qrcode/scan", r -> {
            account(s, r);
            JsonObject login = qrLogin(s, r.query.getOrDefault("lgToken", ""));
            String temp = "temp-" + login.get("lgToken").getAsString();
            login.addProperty("status", "scanned");
            login.addProperty("tempToken", temp);
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            out.addProperty("data", temp);
            return out;
        });
        s.routeWhole("sso-server/qrcode/confirm", r -> {
            JsonObject account = account(s, r);
            JsonObject login = qrLogin(s, r.query.getOrDefault("lgToken", ""));
            if (!str(login, "tempToken").equals(r.query.getOrDefault("tempToken", ""))) {
                throw new StubServer.Failure("二维码已失效");
            }
            login.addProperty("status", "confirmed");
            login.add("userId", account.getAsJsonObject("userInfo").get("userId"));
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            return out;
        });
        // Edit platforms: the edit token for an app id, traded for the OA token
        s.routeWhole("auth/replaceEdit", r -> {
            for (JsonElement e : s.list("provinceEditAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("appId").getAsString().equals(r.appId())
                        && a.get("accessToken").getAsString().equals(str(r.body, "token"))) {
                    JsonObject out = a.deepCopy();
                    out.remove("appId");
                    return out;
                }
            }
            throw new StubServer.Failure("无编辑权限");
        });
        s.route("product/cmsContent/getApproveListForEdit", r -> {
            editAccount(s, r);
            boolean reviewed = "1".equals(str(r.body, "statusFlag"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : s.withAppId("provinceReviewContents", header(r, "appId"))) {
                if (c.get("approved").getAsBoolean() == reviewed) items.add(c);
            }
            StubServer.Request paging = r;
            paging.query.putIfAbsent("pageNum", str(r.body, "pageNum"));
            paging.query.putIfAbsent("pageSize", str(r.body, "pageSize"));
            return StubServer.page(items, paging);
        });
        // A batch of opinions: each names a content by id; approving moves it to the reviewed list
        s.routeWhole("product/cmsContent/batchCreateProIns", r -> {
            if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().isEmpty()) {
                throw new StubServer.Failure("请选择审核内容");
            }
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject review = e.getAsJsonObject();
                JsonObject content = null;
                for (JsonElement c : s.list("provinceReviewContents")) {
                    if (c.getAsJsonObject().get("id").getAsString().equals(str(review, "id"))) content = c.getAsJsonObject();
                }
                if (content == null) throw new StubServer.Failure("内容不存在: " + str(review, "id"));
                if ("true".equals(str(review, "isApprove"))) content.addProperty("approved", true);
                s.list("provinceReviews").add(review);
            }
            return new JsonObject();
        });
    }

    /** The account whose access token the request's Authorization header carries (any when r is null). */
    static JsonObject account(StubServer s, StubServer.Request r) {
        for (JsonElement e : s.list("provinceAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (r == null || a.get("accessToken").getAsString().equals(header(r, "Authorization"))) return a;
        }
        throw new StubServer.Failure("未登录");
    }

    static JsonObject tasks(StubServer s, StubServer.Request r, boolean done) {
        int userId = userId(account(s, r));
        String modelKey = r.query.getOrDefault("modelKey", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("provinceOaTasks")) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("assigneeUserId").getAsInt() != userId || task.get("done").getAsBoolean() != done) continue;
            JsonObject process = process(s, task.get("processInstanceId").getAsString());
            if (!modelKey.isEmpty() && !modelKey.equals(str(process, "businessKey"))) continue;
            JsonObject row = new JsonObject();
            row.add("process", process);
            JsonObject info = new JsonObject();
            info.add("taskId", task.get("taskId"));
            info.add("claim", task.get("claim"));
            row.add("taskInfo", info);
            rows.add(row);
        }
        return pageOf(rows, r);
    }

    /** Processes the user applied for, or (ofDept) those of the user's department; status 0 or absent is any. */
    static JsonObject processes(StubServer s, StubServer.Request r, boolean ofDept) {
        JsonObject account = account(s, r);
        String modelKey = r.query.getOrDefault("modelKey", "");
        int status = r.intParam("status", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("provinceOaProcesses")) {
            JsonObject p = e.getAsJsonObject();
            boolean mine = ofDept
                    ? str(p, "deptCode").equals(str(account.getAsJsonObject("deptInfo"), "deptCode"))
                    : p.get("applyUserId").getAsInt() == userId(account);
            if (!mine || (status != 0 && p.get("status").getAsInt() != status)) continue;
            if (!modelKey.isEmpty() && !modelKey.equals(str(p, "businessKey"))) continue;
            rows.add(p);
        }
        return pageOf(rows, r);
    }

    static JsonObject process(StubServer s, String processInstanceId) {
        for (JsonElement e : s.list("provinceOaProcesses")) {
            if (str(e.getAsJsonObject(), "processInstanceId").equals(processInstanceId)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("流程不存在: " + processInstanceId);
    }

    static int userId(JsonObject account) {
        return account.getAsJsonObject("userInfo").get("userId").getAsInt();
    }

    /** {data: {total, rows}} for the page pageNo (1-based) of pageSize rows. */
    static JsonObject pageOf(List<JsonObject> rows, StubServer.Request r) {
        r.query.put("pageNum", String.valueOf(r.intParam("pageNo", 1)));
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", StubServer.page(rows, r));
        return wrap(data);
    }

    static JsonObject qrLogin(StubServer s, String lgToken) {
        for (JsonElement e : s.list("provinceQrLogins")) {
            if (e.getAsJsonObject().get("lgToken").getAsString().equals(lgToken)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("二维码无效");
    }

    static JsonObject editAccount(StubServer s, StubServer.Request r) {
        for (JsonElement e : s.list("provinceEditAccounts")) {
            if (e.getAsJsonObject().get("token").getAsString().equals(header(r, "token"))) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("编辑令牌无效");
    }

    static JsonObject counts(StubServer s, StubServer.Request r) {
        JsonObject out = wrap(account(s, r).get("dataInfo"));
        out.addProperty("success", true);
        return out;
    }

    static JsonObject wrap(JsonElement data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    static String header(StubServer.Request r, String name) {
        String v = r.headers.getFirst(name);
        return v == null ? "" : v;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
