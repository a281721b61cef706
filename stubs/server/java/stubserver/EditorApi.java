/* Stub server endpoints for the content editors (new article, video, picture set). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The edit platform of the province workbench: the pickers' lists (columns by the edit token's app,
 * topics, keywords), and the submit chain: a content is saved ("editorContents"), pushed to columns,
 * given topics, then either sent to review ("editorReviews" pending, and a row of the workbench's
 * to-approve list) or approved by its author. Edit calls carry the edit token in header "token".
 */
final class EditorApi {
    private EditorApi() {
    }

    static void register(StubServer s) {
        // GET system/userScope/getUserPlateScopeTreeList/{id}: the columns of the token's app, as JSON text in data
        s.routeWhole("system/userScope/getUserPlateScopeTreeList/*", r -> {
            String appId = ProvinceApi.editAccount(s, r).get("appId").getAsString();
            JsonArray tree = new JsonArray();
            for (JsonObject c : s.withAppId("editorColumns", appId)) tree.add(c);
            JsonObject out = new JsonObject();
            out.addProperty("data", tree.toString());
            return out;
        });
        // POST product/cmsContentSubject/getSubjectListType: the topic tree
        s.routeWhole("product/cmsContentSubject/getSubjectListType", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("total", s.list("editorSubjects").size());
            out.add("rows", s.list("editorSubjects"));
            return out;
        });
        // GET system/cms_keyword/list?pageNum&pageSize: one page of keywords
        s.routeWhole("system/cms_keyword/list", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.list("editorKeywords")) all.add(e.getAsJsonObject());
            JsonObject out = new JsonObject();
            out.addProperty("total", all.size());
            out.add("rows", StubServer.page(all, r));
            return out;
        });
        // POST system/cms_keyword/add {keyName, appId}: a new keyword, refused when empty or already there
        s.routeWhole("system/cms_keyword/add", r -> {
            ProvinceApi.editAccount(s, r);
            String name = ProvinceApi.str(r.body, "keyName").trim();
            if (name.isEmpty()) throw new StubServer.Failure("关键词不能为空");
            JsonArray keywords = s.list("editorKeywords");
            for (JsonElement e : keywords) {
                if (ProvinceApi.str(e.getAsJsonObject(), "keyName").equals(name)) throw new StubServer.Failure("关键词已存在");
            }
            JsonObject keyword = new JsonObject();
            keyword.addProperty("keyId", String.valueOf(nextId(keywords, "keyId", 1)));
            keyword.addProperty("keyName", name);
            keywords.add(keyword);
            return new JsonObject();
        });
        s.routeWhole("product/cmsContentArticle/saveOrUpdate", r -> save(s, r, 1, "cmsContentArticleVO"));
        s.routeWhole("product/cmsContentPhoto/eidtOrInsert", r -> save(s, r, 2, "cmsContentPhotoVO"));
        s.routeWhole("product/cmsContentVideo/saveOrUpdate", r -> save(s, r, 3, "cmsContentVideoVO"));
        // POST product/cmsContentSection/addSaveall [{contentsectionId, contentId, ...}]: pushes contents to columns
        s.route("product/cmsContentSection/addSaveall", r -> {
            ProvinceApi.editAccount(s, r);
            if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().isEmpty()) {
                throw new StubServer.Failure("请选择推送栏目");
            }
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject section = e.getAsJsonObject();
                content(s, ProvinceApi.str(section, "contentId")).getAsJsonArray("sections").add(section);
            }
            return message("推送成功");
        });
        // POST product/cmsContentSubject/updateZt {channelTopic: contentId, channelTopicName, typeIds}
        s.route("product/cmsContentSubject/updateZt", r -> {
            ProvinceApi.editAccount(s, r);
            JsonObject content = content(s, ProvinceApi.str(r.body, "channelTopic"));
            content.add("topicNames", r.body.get("channelTopicName"));
            content.add("topicIds", r.body.get("typeIds"));
            return message("更新成功");
        });
        // POST product/cmsContent/startProIns {officialId, contentId, contentType}: sends a content to review
        s.route("product/cmsContent/startProIns", r -> {
            ProvinceApi.editAccount(s, r);
            JsonObject content = content(s, ProvinceApi.str(r.body, "contentId"));
            if (content.has("status") && !"draft".equals(ProvinceApi.str(content, "status"))) {
                throw new StubServer.Failure("稿件已提交");
            }
            content.addProperty("status", "reviewing");
            JsonObject review = review(s, content, "pending");
            review.add("officialId", r.body.get("officialId"));
            // The workbench's to-approve list (ProvinceApi) shows it: data object 1 article, 2 video, 3 picture set
            int type = content.get("contentType").getAsInt();
            JsonObject row = new JsonObject();
            row.add("appId", content.get("appId"));
            row.add("id", content.get("id"));
            row.add("contId", content.get("id"));
            row.addProperty("dataObjId", type == 1 ? 1 : type == 3 ? 2 : 3);
            row.addProperty("contStatus", "2");
            row.addProperty("approved", false);
            row.addProperty("proInsId", "pi-" + content.get("id").getAsString());
            row.add("title", content.getAsJsonObject("request").get("title"));
            s.list("provinceReviewContents").add(row);
            return message("提交成功");
        });
        // POST product/cmsContent/selfApprove {contentId}: the author approves without review
        s.routeWhole("product/cmsContent/selfApprove", r -> {
            JsonObject account = ProvinceApi.editAccount(s, r);
            JsonObject content = content(s, ProvinceApi.str(r.body, "contentId"));
            if (!ProvinceApi.str(content, "createBy").equals(ProvinceApi.str(account, "userId"))) {
                throw new StubServer.Failure("只能审核自己的稿件");
            }
            content.addProperty("status", "approved");
            review(s, content, "approved").add("officialId", account.get("officialId"));
            return new JsonObject();
        });
    }

    /** Saves a new content of the type (1 article, 2 picture set, 3 video) from the request body; answers its id and view. */
    private static JsonObject save(StubServer s, StubServer.Request r, int type, String view) {
        JsonObject account = ProvinceApi.editAccount(s, r);
        String title = ProvinceApi.str(r.body, "title").trim();
        if (title.isEmpty()) throw new StubServer.Failure("标题不能为空");
        JsonArray contents = s.list("editorContents");
        JsonObject content = new JsonObject();
        content.addProperty("id", nextId(contents, "id", 7001));
        content.addProperty("appId", ProvinceApi.header(r, "appId"));
        content.addProperty("contentType", type);
        content.addProperty("createBy", ProvinceApi.str(account, "userId"));
        content.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        content.addProperty("status", "draft");
        content.add("request", r.body);
        content.add("sections", new JsonArray());
        contents.add(content);
        JsonObject vo = new JsonObject();
        vo.addProperty("title", title);
        vo.add("createTime", content.get("createTime"));
        JsonObject out = new JsonObject();
        out.add("id", content.get("id"));
        out.add("createBy", content.get("createBy"));
        out.addProperty("dataObjId", type);
        out.addProperty("cmsContKey", "cms-" + content.get("id").getAsString());
        out.add(view, vo);
        return out;
    }

    static JsonObject content(StubServer s, String id) {
        for (JsonElement e : s.list("editorContents")) {
            if (ProvinceApi.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("稿件不存在: " + id);
    }

    private static JsonObject review(StubServer s, JsonObject content, String status) {
        JsonObject review = new JsonObject();
        review.add("contentId", content.get("id"));
        review.add("contentType", content.get("contentType"));
        review.addProperty("status", status);
        s.list("editorReviews").add(review);
        return review;
    }

    private static JsonObject message(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", msg);
        return out;
    }

    private static int nextId(JsonArray list, String key, int first) {
        int max = first - 1;
        for (JsonElement e : list) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }
}
