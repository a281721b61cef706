/* Stub server endpoints for the home screen and the home news tab. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        // GET api/app/plate_menu/AppList?appId=: the app's bottom-bar plates, in their order.
        s.route("app/plate_menu/AppList", r -> sorted(s.withAppId("plates", r.appId())));
        // GET api/app/plate_channel/AppgetPlateMenu?plateId=: a plate's channels, in their order.
        s.route("app/plate_channel/AppgetPlateMenu", r -> sorted(where(s, "plateChannels", "plateId", r.query.getOrDefault("plateId", ""))));
        // GET api/app/plate_channel/appPlateList?plateId=: an editable plate's channels for its channel manager.
        s.route("app/plate_channel/appPlateList", r -> {
            JsonObject list = new JsonObject();
            list.add("channels", sorted(where(s, "plateChannels", "plateId", r.query.getOrDefault("plateId", ""))));
            return list;
        });
        // GET api/app/cmsPlateSection/getAllColumn?channelId=: a channel's columns.
        s.route("app/cmsPlateSection/getAllColumn", r -> array(where(s, "channelColumns", "channelId", r.query.getOrDefault("channelId", ""))));
        // POST api/app/adv/sideAdvertisement {"appId"}: the home tab's side ads.
        s.route("app/adv/sideAdvertisement", r -> array(s.withAppId("sideAds", r.appId())));
        // POST api/app/adv/advEject {"appId","token"}: the app's enabled eject ad.
        s.route("app/adv/advEject", r -> {
            for (JsonObject ad : s.withAppId("ejectAds", r.appId())) {
                if (ad.get("enabled").getAsBoolean()) return ad;
            }
            throw new StubServer.Failure("no eject ad");
        });
        // GET api/app/personal/updateRelId/{relId}: stores the push device id of the token's user.
        s.route("app/personal/updateRelId/*", r -> {
            JsonObject rel = new JsonObject();
            rel.addProperty("token", r.headers.getFirst("token"));
            rel.addProperty("relId", r.pathArg);
            s.list("relIds").add(rel);
            s.data().add("relIds", s.list("relIds"));
            return JsonNull.INSTANCE;
        });
        // GET api/app/radioChannel/getChannel: the radio stations.
        s.route("app/radioChannel/getChannel", r -> s.list("radioChannels"));
        // GET api/app/radioChannel/getRadioByChannelAndDate?channelId=&date=: a station's programmes.
        s.route("app/radioChannel/getRadioByChannelAndDate", r -> array(where(s, "radioPrograms", "channelId", r.query.getOrDefault("channelId", ""))));
        // GET api/hbb/hbb/getDisclosureRank: the disclosures, hottest first.
        s.route("hbb/hbb/getDisclosureRank", r -> {
            List<JsonObject> rows = where(s, "disclosureRank", null, null);
            rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("hot").getAsInt()).reversed());
            return array(rows);
        });
        // POST api/system/hsBank/init {"merNo"}: opens the bank's page for a merchant, for a logged-in user.
        s.routeWhole("system/hsBank/init", r -> {
            JsonObject answer = new JsonObject();
            JsonObject data = new JsonObject();
            String token = r.headers.getFirst("token");
            String merNo = r.body.has("merNo") ? r.body.get("merNo").getAsString() : "";
            List<JsonObject> banks = where(s, "banks", "merNo", merNo);
            answer.addProperty("code", token == null || token.isEmpty() || banks.isEmpty() ? 1 : 0);
            data.addProperty("dataStr", banks.isEmpty() || token == null || token.isEmpty() ? "" : banks.get(0).get("page").getAsString());
            data.addProperty("txn_Rsp_Inf", token == null || token.isEmpty() ? "请先登录" : banks.isEmpty() ? "商户不存在" : "");
            answer.add("data", data);
            return answer;
        });
    }

    /** The list's entries whose key equals value (all when key is null). */
    static List<JsonObject> where(StubServer s, String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (key == null || (o.has(key) && o.get(key).getAsString().equals(value))) out.add(o);
        }
        return out;
    }

    private static JsonArray sorted(List<JsonObject> items) {
        items.sort(Comparator.comparingInt(o -> o.has("sort") ? o.get("sort").getAsInt() : 0));
        return array(items);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }
}
