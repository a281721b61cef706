/* Stub server endpoints for video, review, live, community and help screens. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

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
        s.route("product/cmsContent/createProIns", r -> createProIns(s, r));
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
        r.msg = "审核成功";
        return JsonNull.INSTANCE;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Live, community and help screens. */
    private static void registerLive(StubServer s) {
    }
}
