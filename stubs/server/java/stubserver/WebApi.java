/*
 * Stub server endpoints for web pages, sharing and comments: an item's comments and replies
 * ("comments"), comment reports ("commentReports"), blocked users ("blackUsers"), the lottery's
 * award transfers ("transfers") and likes ("likes"). A review's createProIns is MediaApi's.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class WebApi {
    private WebApi() {
    }

    static void register(StubServer s) {
        s.routeWhole("app/appUserComment/sele4Feign", r -> comments(s, r));
        s.routeWhole("app/appUserComment/getComment4Feign", r -> replies(s, r));
        s.route("app/appUserComment/save", r -> saveComment(s, r));
        s.route("app/appUserComment/deleteVir/*", r -> deleteComment(s, r));
        s.route("app/reportControl/addCommentControl", r -> store(s, "commentReports", withUser(s, r)));
        s.route("app/blackUser/add", r -> store(s, "blackUsers", withUser(s, r)));
        s.routeWhole("mall-portal/web/pay/transfer", r -> transfer(s, r));
        s.routeWhole("mall-portal/web/pay/queryTransferResult", r -> transferResult(s, r));
        s.route("app/ContentOperate/ThumbsUp", r -> like(s, r));
        s.route("app/ContentOperate/queryThumbsUp", r -> liked(s, r));
    }

    /** GET app/appUserComment/sele4Feign?cmsContId=&dataObjId=&pageNum=&pageSize=: an item's shown comments, newest first, each with its reply count. */
    private static JsonElement comments(StubServer s, StubServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (shown(c) && text(c, "pid").isEmpty() && text(c, "contId").equals(r.query.getOrDefault("cmsContId", ""))
                    && text(c, "dataObjId").equals(r.query.getOrDefault("dataObjId", ""))) {
                JsonObject out = c.deepCopy();
                out.addProperty("num", replyList(s, text(c, "id")).size());
                found.add(0, out);
            }
        }
        return pageAnswer(found, r);
    }

    /** GET app/appUserComment/getComment4Feign?id=&pageNum=&pageSize=: the shown replies under a comment, oldest first. */
    private static JsonElement replies(StubServer s, StubServer.Request r) {
        return pageAnswer(replyList(s, r.query.getOrDefault("id", "")), r);
    }

    /**
     * POST app/appUserComment/save {type, repComId, comCont, contId, dataObjId, objectTitle, pid,
     * replyUserId, appId}: a logged-in user's comment (type "1", shown once reviewed) or reply
     * (shown at once).
     */
    private static JsonElement saveComment(StubServer s, StubServer.Request r) {
        JsonObject user = user(s, r);
        if (text(r.body, "comCont").isBlank()) {
            throw new StubServer.Failure("评论内容不能为空");
        }
        JsonObject c = r.body.deepCopy();
        c.addProperty("id", "c" + (s.list("comments").size() + 1) + "-" + System.nanoTime() % 100000);
        c.add("createId", user.get("id"));
        c.add("createBy", user.get("sname"));
        c.add("uploadFile", user.get("uploadFile"));
        c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        c.addProperty("likeNum", "0");
        c.addProperty("status", "1".equals(text(c, "type")) ? "0" : "1");
        return store(s, "comments", c);
    }

    /** POST app/appUserComment/deleteVir/{id}: deletes the logged-in user's own comment and its replies. */
    private static JsonElement deleteComment(StubServer s, StubServer.Request r) {
        JsonObject user = user(s, r);
        JsonArray comments = s.list("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (text(c, "id").equals(r.pathArg)) {
                if (!text(c, "createId").equals(text(user, "id"))) {
                    throw new StubServer.Failure("只能删除自己的评论");
                }
            }
        }
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (text(c, "id").equals(r.pathArg) || text(c, "pid").equals(r.pathArg)) comments.remove(i);
        }
        s.data().add("comments", comments);
        return JsonNull.INSTANCE;
    }

    /**
     * POST mall-portal/web/pay/transfer {typeId, type}: a logged-in user's lottery award, as a
     * transfer bill waiting for the user's confirmation in WeChat; one bill per award.
     */
    private static JsonElement transfer(StubServer s, StubServer.Request r) {
        JsonObject user = user(s, r);
        for (JsonElement e : s.list("transfers")) {
            JsonObject t = e.getAsJsonObject();
            if (text(t, "userId").equals(text(user, "id")) && text(t, "typeId").equals(text(r.body, "typeId"))
                    && text(t, "type").equals(text(r.body, "type"))) {
                throw new StubServer.Failure("该奖品已领取");
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("outBillNo", "TB" + (100001 + s.list("transfers").size()));
        t.addProperty("packageInfo", "pkg_" + t.get("outBillNo").getAsString());
        t.add("typeId", r.body.get("typeId"));
        t.add("type", r.body.get("type"));
        t.add("userId", user.get("id"));
        // The bill's state is set to WAIT_USER_CONFIRM and no route in this stub changes it, so
        // queryTransferResult keeps reporting that state. In WeChat Pay's merchant transfers, the
        // state moves on once the user confirms the transfer.
        t.addProperty("state", "WAIT_USER_CONFIRM");
        store(s, "transfers", t);
        JsonObject data = new JsonObject();
        data.add("packageInfo", t.get("packageInfo"));
        data.add("outBillNo", t.get("outBillNo"));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** POST mall-portal/web/pay/queryTransferResult {outBillNo}: the bill's state. */
    private static JsonElement transferResult(StubServer s, StubServer.Request r) {
        for (JsonElement e : s.list("transfers")) {
            JsonObject t = e.getAsJsonObject();
            if (text(t, "outBillNo").equals(text(r.body, "outBillNo"))) {
                JsonObject data = new JsonObject();
                data.add("state", t.get("state"));
                JsonObject answer = new JsonObject();
                answer.add("data", data);
                return answer;
            }
        }
        throw new StubServer.Failure("转账单据不存在");
    }

    /** POST app/ContentOperate/ThumbsUp {contId, dataObjId}: the logged-in user's like, counted into the video's likeNum. */
    private static JsonElement like(StubServer s, StubServer.Request r) {
        JsonObject like = withUser(s, r);
        for (JsonElement e : s.list("videoArticles")) {
            JsonObject v = e.getAsJsonObject();
            if (text(v, "id").equals(text(r.body, "contId"))) v.addProperty("likeNum", v.get("likeNum").getAsInt() + 1);
        }
        return store(s, "likes", like);
    }

    /** POST app/ContentOperate/queryThumbsUp {contId, dataObjId}: whether the logged-in user liked the item. */
    private static JsonElement liked(StubServer s, StubServer.Request r) {
        JsonObject user = user(s, r);
        for (JsonElement e : s.list("likes")) {
            JsonObject l = e.getAsJsonObject();
            if (text(l, "userId").equals(text(user, "id")) && text(l, "contId").equals(text(r.body, "contId"))) {
                return new com.google.gson.JsonPrimitive(true);
            }
        }
        return new com.google.gson.JsonPrimitive(false);
    }

    // ---- helpers ----

    private static List<JsonObject> replyList(StubServer s, String commentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (shown(c) && text(c, "pid").equals(commentId) && !commentId.isEmpty()) found.add(c);
        }
        return found;
    }

    private static boolean shown(JsonObject c) {
        return "1".equals(text(c, "status"));
    }

    private static JsonObject pageAnswer(List<JsonObject> items, StubServer.Request r) {
        JsonObject answer = new JsonObject();
        answer.add("data", StubServer.page(items, r));
        answer.addProperty("total", items.size());
        return answer;
    }

    /** The request body with the logged-in user's id as userId. */
    private static JsonObject withUser(StubServer s, StubServer.Request r) {
        JsonObject out = r.body.deepCopy();
        out.add("userId", user(s, r).get("id"));
        return out;
    }

    private static JsonElement store(StubServer s, String listName, JsonObject item) {
        JsonArray list = s.list(listName);
        list.add(item);
        s.data().add(listName, list);
        return JsonNull.INSTANCE;
    }

    /** The user of the request's token header ("appSessions", "appUsers"). */
    private static JsonObject user(StubServer s, StubServer.Request r) {
        String token = r.headers.getFirst("token");
        for (JsonElement e : s.list("appSessions")) {
            JsonObject session = e.getAsJsonObject();
            if (text(session, "token").equals(token)) {
                for (JsonElement u : s.list("appUsers")) {
                    if (text(u.getAsJsonObject(), "id").equals(text(session, "userId"))) return u.getAsJsonObject();
                }
            }
        }
        throw new StubServer.Failure("请先登录");
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
