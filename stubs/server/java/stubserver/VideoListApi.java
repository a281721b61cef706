/*
 * Stub server endpoints for the video list screens: an article video's related videos (the
 * other videos of its section, "videoArticles"), the user's collection of items ("collections")
 * and the visit records ("interviewRecords"). A video's detail is MediaApi's, likes are WebApi's.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;

final class VideoListApi {
    private VideoListApi() {
    }

    static void register(StubServer s) {
        s.route("app/content/pageContentByCondition", r -> StubServer.page(related(s, r.query.getOrDefault("id", "")), r));
        s.route("app/ContentOperate/Collection", r -> collect(s, r));
        s.route("app/ContentOperate/queryCollection", r -> new JsonPrimitive(collection(s, r) >= 0));
        s.route("app/interview/addInterviewRecord", r -> {
            JsonArray records = s.list("interviewRecords");
            records.add(r.body);
            s.data().add("interviewRecords", records);
            return JsonNull.INSTANCE;
        });
        s.route("app/cmsPhotographerVideo/page/selected", r -> StubServer.page(featured(s), r));
        s.route("app/cmsPhotographerFavorite/record", r -> mark(s, r, "isFavorite", "favoriteNum", 1));
        s.route("app/cmsPhotographerFavorite/cancel", r -> mark(s, r, "isFavorite", "favoriteNum", 0));
        s.route("app/cmsPhotographerCollection/record", r -> mark(s, r, "isCollection", "collectionNum", 1));
        s.route("app/cmsPhotographerCollection/cancel", r -> mark(s, r, "isCollection", "collectionNum", 0));
    }

    /** GET app/cmsPhotographerVideo/page/selected?pageNum=&pageSize=: the featured short videos ("shootVideos" with selected 1). */
    private static List<JsonObject> featured(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("shootVideos")) {
            if (text(e.getAsJsonObject(), "selected").equals("1")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * POST app/cmsPhotographer{Favorite,Collection}/{record,cancel} {id, ...}: the logged-in user's
     * like or collection of the short video set (1) or taken back (0), its count following.
     */
    private static JsonElement mark(StubServer s, StubServer.Request r, String flag, String count, int value) {
        userId(s, r);
        for (JsonObject v : featured(s)) {
            if (text(v, "id").equals(text(r.body, "id"))) {
                if (v.get(flag).getAsInt() != value) {
                    v.addProperty(count, v.get(count).getAsInt() + (value == 1 ? 1 : -1));
                    v.addProperty(flag, value);
                }
                return JsonNull.INSTANCE;
            }
        }
        throw new StubServer.Failure("视频不存在");
    }

    /**
     * GET app/content/pageContentByCondition?id=&dataObjId=&pageNum=&pageSize=: the videos of the
     * same section as video id, without it, in the data's order.
     */
    private static List<JsonObject> related(StubServer s, String id) {
        String section = null;
        for (JsonElement e : s.list("videoArticles")) {
            if (text(e.getAsJsonObject(), "id").equals(id)) section = text(e.getAsJsonObject(), "sectionId");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("videoArticles")) {
            JsonObject v = e.getAsJsonObject();
            if (text(v, "sectionId").equals(section) && !text(v, "id").equals(id)) out.add(v);
        }
        return out;
    }

    /** POST app/ContentOperate/Collection {contId, dataObjId}: collects the item for the user, or takes it out when it is in. */
    private static JsonElement collect(StubServer s, StubServer.Request r) {
        JsonArray list = s.list("collections");
        int at = collection(s, r);
        if (at >= 0) {
            list.remove(at);
        } else {
            JsonObject c = r.body.deepCopy();
            c.addProperty("userId", userId(s, r));
            list.add(c);
        }
        s.data().add("collections", list);
        return new JsonPrimitive(at < 0);
    }

    /** Where the user's collection of the request's item stands in "collections", or -1. */
    private static int collection(StubServer s, StubServer.Request r) {
        String user = userId(s, r);
        JsonArray list = s.list("collections");
        for (int i = 0; i < list.size(); i++) {
            JsonObject c = list.get(i).getAsJsonObject();
            if (text(c, "userId").equals(user) && text(c, "contId").equals(text(r.body, "contId"))
                    && text(c, "dataObjId").equals(text(r.body, "dataObjId"))) return i;
        }
        return -1;
    }

    /** The id of the user of the request's token ("appSessions"). */
    private static String userId(StubServer s, StubServer.Request r) {
        String token = r.headers.getFirst("token");
        for (JsonElement e : s.list("appSessions")) {
            JsonObject session = e.getAsJsonObject();
            if (token != null && text(session, "token").equals(token)) return text(session, "userId");
        }
        throw new StubServer.Failure("请先登录");
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
