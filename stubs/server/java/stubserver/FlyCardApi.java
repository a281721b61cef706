/*
 * Stub server endpoints for the fly card screen: a channel's fly cards ("flyCards"), each with its
 * like count and whether the logged-in user liked it, from the likes WebApi's ThumbsUp stores.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class FlyCardApi {
    private FlyCardApi() {
    }

    static void register(StubServer s) {
        s.routeWhole("app/content/listForFlyingCard", r -> cards(s, r));
    }

    /** GET app/content/listForFlyingCard?channelId=&pageSize=&pageNum=: one page of the channel's cards. */
    private static JsonElement cards(StubServer s, StubServer.Request r) {
        String userId = userId(s, r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("flyCards")) {
            JsonObject card = e.getAsJsonObject();
            if (!text(card, "channelId").equals(r.query.getOrDefault("channelId", ""))) continue;
            JsonObject out = card.deepCopy();
            int likes = 0;
            boolean liked = false;
            for (JsonElement l : s.list("likes")) {
                JsonObject like = l.getAsJsonObject();
                if (!text(like, "contId").equals(text(card, "id"))) continue;
                likes++;
                liked |= !userId.isEmpty() && text(like, "userId").equals(userId);
            }
            out.addProperty("likeNum", card.get("likeNum").getAsInt() + likes);
            out.addProperty("isLike", liked);
            found.add(out);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", StubServer.page(found, r));
        answer.addProperty("total", found.size());
        return answer;
    }

    /** The id of the user of the request's token header ("appSessions"), or "" when none. */
    private static String userId(StubServer s, StubServer.Request r) {
        String token = r.headers.getFirst("token");
        for (JsonElement e : s.list("appSessions")) {
            if (text(e.getAsJsonObject(), "token").equals(token)) return text(e.getAsJsonObject(), "userId");
        }
        return "";
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
