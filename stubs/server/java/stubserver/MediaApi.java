/* Stub server endpoints for video, review, live, community and help screens. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;

final class MediaApi {
    private MediaApi() {
    }

    static void register(StubServer s) {
        registerVideo(s);
        registerLive(s);
    }

    /** Video lists, short videos, review screens. */
    private static void registerVideo(StubServer s) {
        s.route("app/appAudit/getAuditContent", r -> auditContent(s, r.query.get("id"), r.query.get("dataObjId")));
        s.routeWhole("product/cmsContent/createProIns", r -> createProIns(s, r));
        s.routeWhole("app/cmsPlateSection/pageSmallChannel", r -> pageSmallChannel(s, r));
        s.route("product/cmsContent/getContentDetailsForMove", r -> contentDetail(s, string(r.body, "id")));
    }

    /** POST product/cmsContent/getContentDetailsForMove {id, dataObjId}: a video's detail, by id. */
    private static JsonObject contentDetail(StubServer s, String id) {
        for (String list : new String[]{"smallVideos", "channelWidgets", "auditContents", "videoArticles"}) {
            for (JsonElement e : s.list(list)) {
                if (string(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("内容不存在");
    }

    /** The items of a list whose channelId is the one asked for. */
    private static List<JsonObject> inChannel(StubServer s, String list, String channelId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(list)) {
            if (string(e.getAsJsonObject(), "channelId").equals(channelId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * GET app/cmsPlateSection/pageSmallChannel?channelId=&type=&pageNum=&pageSize=: one page of the
     * channel's short videos, newest first (type 1) or most viewed first (type 2), read whole as
     * {rows, total, radian}; radian is the channel's cover corner radius.
     */
    private static JsonElement pageSmallChannel(StubServer s, StubServer.Request r) {
        String channelId = r.query.get("channelId");
        List<JsonObject> videos = inChannel(s, "smallVideos", channelId);
        if ("2".equals(r.query.get("type"))) {
            videos.sort((a, b) -> Integer.compare(b.get("viewNum").getAsInt(), a.get("viewNum").getAsInt()));
        } else {
            videos.sort((a, b) -> string(b, "displayTime").compareTo(string(a, "displayTime")));
        }
        JsonObject answer = new JsonObject();
        answer.add("rows", StubServer.page(videos, r));
        answer.addProperty("total", videos.size());
        List<JsonObject> channel = inChannel(s, "smallChannels", channelId);
        if (!channel.isEmpty()) answer.add("radian", channel.get(0).get("radian"));
        return answer;
    }

    /** The content under review with this id and dataObjId (a failure when there is none). */
    private static JsonObject auditContent(StubServer s, String id, String dataObjId) {
        for (JsonElement e : s.list("auditContents")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equals(id) && item.get("dataObjId").getAsString().equals(dataObjId)) {
                return item;
            }
        }
        throw new StubServer.Failure("稿件不存在或已撤回");
    }

    /**
     * POST product/cmsContent/createProIns {id, dataObjId, isApprove, proInsId, officialId, content}:
     * stores the decision on the item's review and answers msg "审核成功"; an unknown item or
     * review instance fails.
     */
    private static JsonElement createProIns(StubServer s, StubServer.Request r) {
        JsonObject item = auditContent(s, string(r.body, "id"), string(r.body, "dataObjId"));
        if (!string(item, "proInsId").equals(string(r.body, "proInsId"))) {
            throw new StubServer.Failure("审核流程不存在");
        }
        JsonArray decisions = s.list("proInsDecisions");
        decisions.add(r.body);
        s.data().add("proInsDecisions", decisions);
        item.addProperty("auditStatus", "true".equals(string(r.body, "isApprove")) ? "approved" : "rejected");
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", "审核成功");
        return answer;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Live, community and help screens. */
    private static void registerLive(StubServer s) {
        // GET live-api/live/getLiveDetail/{id}: a live room, with the booking flag it has.
        s.route("live-api/live/getLiveDetail/*", r -> one(s, "lives", "id", r.pathArg));
        // POST live-api/liveBookApp/add {"liveId","userId",...}: books the live for the user.
        s.route("live-api/liveBookApp/add", r -> {
            JsonObject live = one(s, "lives", "id", text(r.body, "liveId"));
            live.addProperty("bookStatus", 1);
            store(s, "liveBooks", r.body);
            return JsonNull.INSTANCE;
        });
        // POST live-api/live/getSectionInfo {"sectionId","pageNum","pageSize"}: the section's row
        // style (componentAttr) and one page of its lives.
        s.route("live-api/live/getSectionInfo", r -> {
            JsonObject section = one(s, "liveSections", "sectionId", text(r.body, "sectionId")).deepCopy();
            int num = Math.max(1, number(r.body, "pageNum", 1));
            int size = number(r.body, "pageSize", 10);
            List<JsonObject> lives = where(s, "lives", "sectionId", text(r.body, "sectionId"));
            JsonArray rows = new JsonArray();
            for (int i = (num - 1) * size; i < Math.min(lives.size(), num * size); i++) {
                rows.add(lives.get(i));
            }
            section.add("sectionInfoList", rows);
            return section;
        });
        // GET im-server/chatRoom/chatRecord/page?liveId=: one page of the room's chat.
        s.route("im-server/chatRoom/chatRecord/page", r -> StubServer.page(where(s, "liveChats", "liveId", r.query.get("liveId")), r));
        // POST im-server/chatRoom/send {"liveId","userId","content"}: stores a chat message.
        s.route("im-server/chatRoom/send", r -> {
            JsonObject message = r.body.deepCopy();
            message.addProperty("nickName", text(r.body, "userId"));
            store(s, "liveChats", message);
            return JsonNull.INSTANCE;
        });
        // GET live-api/live/getLiveGraphicByLiveId/{id}: the live's picture-text posts.
        s.route("live-api/live/getLiveGraphicByLiveId/*", r -> array(where(s, "liveGraphics", "liveId", r.pathArg)));
        // GET live-api/live/getRealTimeStream?pageNum=: one page of the streams running now.
        s.route("live-api/live/getRealTimeStream", r -> StubServer.page(where(s, "liveStreams", null, null), r));

        // GET app/circle/getCircle?circleId=&contentId=&pageNum=&pageSize=: circle posts, of one
        // circle or one post when given.
        s.route("app/circle/getCircle", r -> {
            List<JsonObject> posts = where(s, "circlePosts", "circleId", r.query.get("circleId"));
            posts.removeIf(p -> !matches(p, "contentId", r.query.get("contentId")));
            return StubServer.page(posts, r);
        });
        // POST app/circle/addFollow {"followType","followUserId"}: follows a circle (0) or a user
        // (1); answers the follow record with its followId.
        s.route("app/circle/addFollow", r -> {
            JsonObject follow = r.body.deepCopy();
            follow.addProperty("followId", text(follow, "followType") + "-" + text(follow, "followUserId"));
            store(s, "circleFollows", follow);
            markCircleFollow(s, follow, true);
            return follow;
        });
        // POST app/circle/cancelFollow {"followId"}: ends a follow.
        s.route("app/circle/cancelFollow", r -> {
            JsonObject follow = one(s, "circleFollows", "followId", text(r.body, "followId"));
            s.list("circleFollows").remove(follow);
            markCircleFollow(s, follow, false);
            return JsonNull.INSTANCE;
        });
        // POST app/circle/editZan {"contentId","type"}: type 0 likes the post, 1 takes it back.
        s.route("app/circle/editZan", r -> {
            JsonObject post = one(s, "circlePosts", "contentId", text(r.body, "contentId"));
            like(post, "likeSum", "isLike", number(r.body, "type", 0) == 0, new JsonPrimitive(true), new JsonPrimitive(false));
            return JsonNull.INSTANCE;
        });
        // POST app/cmsCollectReportContent/getReportById {"reportId"}: a report.
        s.route("app/cmsCollectReportContent/getReportById", r -> one(s, "reports", "reportId", text(r.body, "reportId")));
        // POST .../addLike, unLike {"reportId"}; .../addFollow, unFollow {"reportUser"}.
        s.route("app/cmsCollectReportContent/addLike", r -> likeReport(s, r, true));
        s.route("app/cmsCollectReportContent/unLike", r -> likeReport(s, r, false));
        s.route("app/cmsCollectReportContent/addFollow", r -> followReporter(s, r, 1));
        s.route("app/cmsCollectReportContent/unFollow", r -> followReporter(s, r, 0));

        // GET app/personal/homepage?userId=: a user's home page.
        s.route("app/personal/homepage", r -> one(s, "userHomePages", "userId", r.query.get("userId")));
        // POST app/appUserFollow/action {"followUserId","action"}: 1 follows the user, 2 unfollows.
        s.route("app/appUserFollow/action", r -> {
            JsonObject page = one(s, "userHomePages", "userId", text(r.body, "followUserId"));
            boolean follow = number(r.body, "action", 0) == 1;
            if (follow != (number(page, "isFollow", 0) == 1)) {
                like(page, "fansNum", "isFollow", follow, new JsonPrimitive(1), new JsonPrimitive(0));
            }
            store(s, "userFollows", r.body);
            return JsonNull.INSTANCE;
        });

        // GET hbb/hbb/share/get/{id}, hbb/hbb/disclosure/get/{id}: a shared help item, a disclosure.
        s.route("hbb/hbb/share/get/*", r -> one(s, "helpShares", "id", r.pathArg));
        s.route("hbb/hbb/disclosure/get/*", r -> one(s, "disclosures", "id", r.pathArg));
        // GET hbb/hbb/disclosureReply/getByDisclosure?disclosureId=&publishFlag=&pageNum=&pageSize=:
        // one page of the disclosure's replies of that publish flag, with the total.
        s.route("hbb/hbb/disclosureReply/getByDisclosure", r -> {
            List<JsonObject> replies = where(s, "disclosureReplies", "disclosureId", r.query.get("disclosureId"));
            replies.removeIf(p -> !matches(p, "publishFlag", r.query.get("publishFlag")));
            JsonObject answer = new JsonObject();
            answer.add("rows", StubServer.page(replies, r));
            answer.addProperty("total", replies.size());
            return answer;
        });

        // GET app/wanAccountApp/getAccountContentFocus?pageNum=&pageSize=: one page of the accounts'
        // content, each with focus 1 when its account is followed.
        s.route("app/wanAccountApp/getAccountContentFocus", r -> {
            JsonArray rows = StubServer.page(where(s, "accountContents", null, null), r);
            for (JsonElement row : rows) {
                JsonObject content = row.getAsJsonObject();
                content.addProperty("focus", where(s, "accountFocus", "accountId", text(content, "accountId")).isEmpty() ? 0 : 1);
            }
            return rows;
        });
        // POST app/accountFocusApp/saveOrUpdate {"accountId","userId"}; GET
        // app/accountFocusApp/cancelFocus?accountId=&userId=: follow and unfollow an account.
        s.route("app/accountFocusApp/saveOrUpdate", r -> {
            store(s, "accountFocus", r.body);
            return JsonNull.INSTANCE;
        });
        s.route("app/accountFocusApp/cancelFocus", r -> {
            for (JsonObject focus : where(s, "accountFocus", "accountId", r.query.get("accountId"))) {
                if (matches(focus, "userId", r.query.get("userId"))) s.list("accountFocus").remove(focus);
            }
            return JsonNull.INSTANCE;
        });
        // GET app/wanAccountApp/getDalrotiaAccountContent?id=: one page of an account's works.
        s.route("app/wanAccountApp/getDalrotiaAccountContent", r -> StubServer.page(where(s, "accountContents", "accountId", r.query.get("id")), r));
        // GET app/wanAccountApp/getAccountDynamic?id=: one page of an account's activity.
        s.route("app/wanAccountApp/getAccountDynamic", r -> StubServer.page(where(s, "accountDynamics", "accountId", r.query.get("id")), r));
    }

    // ---- helpers of the live, community and help endpoints ----

    /** The items of a list whose key has the value, as text; all of them for a null or empty value. */
    private static List<JsonObject> where(StubServer s, String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(list)) {
            if (key == null || matches(e.getAsJsonObject(), key, value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static boolean matches(JsonObject item, String key, String value) {
        return value == null || value.isEmpty() || value.equals(text(item, key));
    }

    private static JsonObject one(StubServer s, String list, String key, String value) {
        if (value != null && !value.isEmpty()) {
            for (JsonObject item : where(s, list, key, value)) return item;
        }
        throw new StubServer.Failure("no " + list + " with " + key + " " + value);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int number(JsonObject o, String key, int fallback) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static void store(StubServer s, String list, JsonObject item) {
        JsonArray items = s.list(list);
        items.add(item);
        s.data().add(list, items);
    }

    /** Counts a like (or a fan) in or out and sets the flag to yes or no. */
    private static void like(JsonObject item, String count, String flag, boolean in, JsonElement yes, JsonElement no) {
        item.addProperty(count, number(item, count, 0) + (in ? 1 : -1));
        item.add(flag, in ? yes : no);
    }

    private static void markCircleFollow(StubServer s, JsonObject follow, boolean followed) {
        String key = number(follow, "followType", 1) == 0 ? "circleId" : "userId";
        for (JsonObject post : where(s, "circlePosts", key, text(follow, "followUserId"))) {
            post.addProperty("isFollow", followed);
            post.addProperty("followId", followed ? text(follow, "followId") : null);
        }
    }

    private static JsonElement likeReport(StubServer s, StubServer.Request r, boolean like) {
        JsonObject report = one(s, "reports", "reportId", text(r.body, "reportId"));
        if (like != (number(report, "isLike", 0) == 1)) {
            like(report, "likeSum", "isLike", like, new JsonPrimitive(1), new JsonPrimitive(0));
        }
        return JsonNull.INSTANCE;
    }

    private static JsonElement followReporter(StubServer s, StubServer.Request r, int follow) {
        for (JsonObject report : where(s, "reports", "reportUser", text(r.body, "reportUser"))) {
            report.addProperty("isFollow", follow);
        }
        return JsonNull.INSTANCE;
    }
}
