/* Stub server endpoints for the OA form (SealApplicationActivity). */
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
 * The OA form: start a process from a form (the process joins provinceOaProcesses, its form
 * sealForms), show a process and its approval flow (computed from provinceOaTasks), decide a task
 * (approve, reject, claim) or cancel a process; and what the forms look up or lock first: the
 * tenant's users, the departments, cars, meeting rooms, consumables, annual leave left,
 * registered documents.
 * The caller is the OA account of the Authorization header (ProvinceApi.account).
 */
final class SealApi {
    private SealApi() {
    }

    static void register(StubServer s) {
        s.routeWhole("oa/process/startProcessWithFormByDeploymentId", r -> start(s, r));
        s.routeWhole("oa/process/findProcessDetailByCondition", r -> detail(s, r));
        s.routeWhole("oa/activity/getApprovalNodeList", r -> nodes(s, r));
        s.routeWhole("oa/task/complete", r -> decide(s, r, "approved"));
        s.routeWhole("oa/task/reject", r -> decide(s, r, "rejected"));
        s.routeWhole("oa/task/claimTask/*", r -> {
            JsonObject task = task(s, r.pathArg);
            if (task.get("assigneeUserId").getAsInt() != ProvinceApi.userId(ProvinceApi.account(s, r))) {
                return result(false, "无权领取该任务", null);
            }
            task.addProperty("claim", false);
            task.addProperty("claimed", true);
            return result(true, "领取成功", null);
        });
        s.routeWhole("oa/task/listComment", r -> {
            ProvinceApi.account(s, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("sealComments")) {
                JsonObject c = e.getAsJsonObject();
                if (ProvinceApi.str(c, "taskId").equals(r.query.get("taskId"))
                        && ProvinceApi.str(c, "type").equals(r.query.get("type"))) out.add(c);
            }
            return result(true, "", out);
        });
        s.routeWhole("oa/process/stopProcess", r -> {
            JsonObject process = ProvinceApi.process(s, ProvinceApi.str(r.body, "processInstanceId"));
            if (process.get("applyUserId").getAsInt() != ProvinceApi.userId(ProvinceApi.account(s, r))) {
                return result(false, "只能取消自己的申请", null);
            }
            if (process.get("status").getAsInt() != 2001) return result(false, "流程已结束", null);
            process.addProperty("status", 3001);
            process.addProperty("deleteReason", ProvinceApi.str(r.body, "deleteReason"));
            return result(true, "已取消", null);
        });
        s.routeWhole("permission/tenant/dept/listTenantDeptTree", r -> {
            ProvinceApi.account(s, r);
            return result(true, "", s.list("sealDepts"));
        });
        // The tenant's users whose name holds the search text, a page at a time (the user picker)
        s.routeWhole("permission/tenant/user/page", r -> {
            ProvinceApi.account(s, r);
            String name = r.query.getOrDefault("name", "");
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement e : s.list("sealUsers")) {
                if (ProvinceApi.str(e.getAsJsonObject(), "name").contains(name)) users.add(e.getAsJsonObject());
            }
            return ProvinceApi.pageOf(users, r);
        });
        // Cars of a status (1 free, 4 out); a lock takes a free car out
        s.routeWhole("permission/vehicle/selectList", r -> {
            ProvinceApi.account(s, r);
            int status = r.intParam("status", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("sealCars")) {
                if (e.getAsJsonObject().get("status").getAsInt() == status) out.add(e);
            }
            return result(true, "", out);
        });
        s.routeWhole("permission/vehicle/lock", r -> {
            ProvinceApi.account(s, r);
            for (JsonElement e : s.list("sealCars")) {
                JsonObject car = e.getAsJsonObject();
                if (car.get("id").getAsInt() != r.body.get("vehicleId").getAsInt()) continue;
                if (car.get("status").getAsInt() != 1) return result(false, "车辆不可用", null);
                car.addProperty("status", 4);
                return result(true, "锁定成功", null);
            }
            return result(false, "车辆不存在", null);
        });
        // Annual leave: the days left, and a lock of some of them
        s.routeWhole("permission/leave/calculateDays/7", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("restLeaveDays", leave(s, r).get("restLeaveDays").getAsDouble());
            return result(true, "", data);
        });
        s.routeWhole("permission/leave/lock", r -> {
            JsonObject leave = leave(s, r);
            double days = r.body.get("applyDays").getAsDouble();
            double rest = leave.get("restLeaveDays").getAsDouble();
            if (days > rest) return result(false, "年假剩余天数不足", null);
            leave.addProperty("restLeaveDays", rest - days);
            JsonObject data = new JsonObject();
            data.addProperty("lockId", "leave-lock-" + (s.list("sealLocks").size() + 1));
            s.list("sealLocks").add(data);
            return result(true, "锁定成功", data);
        });
        // Meeting rooms free between two times, and a lock of one of them
        s.routeWhole("calendar/meetingRoom/selectMeetingRoomList/1", r -> {
            ProvinceApi.account(s, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("sealMeetingRooms")) {
                JsonObject room = e.getAsJsonObject();
                if (!booked(s, room.get("code").getAsString(), r.query.get("startTime"), r.query.get("endTime"))) out.add(room);
            }
            return result(true, "", out);
        });
        s.routeWhole("calendar/meetingRoom/lock", r -> {
            ProvinceApi.account(s, r);
            String code = ProvinceApi.str(r.body, "meetingRoomCode");
            if (booked(s, code, ProvinceApi.str(r.body, "startTime"), ProvinceApi.str(r.body, "endTime"))) {
                return result(false, "会议室已被预订", null);
            }
            JsonObject lock = r.body.deepCopy();
            lock.addProperty("lockId", "room-lock-" + (s.list("sealLocks").size() + 1));
            s.list("sealLocks").add(lock);
            return result(true, "锁定成功", lock.get("lockId"));
        });
        // Consumables: look up by name, take out of stock
        s.routeWhole("permission/inventory/selectList", r -> {
            ProvinceApi.account(s, r);
            String name = r.query.getOrDefault("goodsName", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("sealGoods")) {
                if (!name.isEmpty() && ProvinceApi.str(e.getAsJsonObject(), "goodsName").contains(name)) out.add(e);
            }
            return result(true, "", out);
        });
        s.routeWhole("permission/inventory/batchPreDecrease", r -> {
            ProvinceApi.account(s, r);
            JsonArray rows = r.body.getAsJsonArray("dataList");
            for (JsonElement e : rows) {
                JsonObject goods = goods(s, ProvinceApi.str(e.getAsJsonObject(), "goodsId"));
                if (goods == null) return result(false, "物品不存在", null);
                if (goods.get("quantity").getAsInt() < e.getAsJsonObject().get("quantity").getAsInt()) {
                    return result(false, ProvinceApi.str(goods, "goodsName") + "库存不足", null);
                }
            }
            for (JsonElement e : rows) {
                JsonObject goods = goods(s, ProvinceApi.str(e.getAsJsonObject(), "goodsId"));
                goods.addProperty("quantity", goods.get("quantity").getAsInt() - e.getAsJsonObject().get("quantity").getAsInt());
            }
            return result(true, "", null);
        });
        // Registered incoming documents (收文)
        s.routeWhole("officialflow/receipt/registration/staging", r -> {
            JsonObject account = ProvinceApi.account(s, r);
            JsonObject doc = r.body.deepCopy();
            doc.addProperty("id", "rc-" + (s.list("sealDocuments").size() + 1));
            doc.add("userId", account.getAsJsonObject("userInfo").get("userId"));
            s.list("sealDocuments").add(doc);
            return result(true, "暂存成功", doc.get("id"));
        });
        s.routeWhole("officialflow/receipt/registration/update", r -> {
            ProvinceApi.account(s, r);
            JsonObject doc = document(s, ProvinceApi.str(r.body, "id"));
            r.body.entrySet().forEach(e -> doc.add(e.getKey(), e.getValue()));
            return result(true, "保存成功", null);
        });
        s.routeWhole("officialflow/receipt/registration/findDetailById/*", r -> {
            ProvinceApi.account(s, r);
            JsonObject doc = document(s, r.pathArg);
            JsonObject data = new JsonObject();
            data.add("id", doc.get("id"));
            data.addProperty("title", ProvinceApi.str(doc, "title"));
            data.addProperty("content", ProvinceApi.str(doc, "attachment"));
            data.addProperty("attachments", ProvinceApi.str(doc, "enclosure"));
            data.addProperty("receiptDocId", ProvinceApi.str(doc, "fileCode"));
            data.addProperty("sourceDocId", ProvinceApi.str(doc, "filingWord"));
            data.addProperty("registrationDate", ProvinceApi.str(doc, "signDate"));
            data.addProperty("sourceDocOrganization", ProvinceApi.str(doc, "fileSource"));
            data.addProperty("transactDeadline", ProvinceApi.str(doc, "urgentTime"));
            data.add("priority", doc.get("urgent"));
            return result(true, "", data);
        });
        s.routeWhole("officialflow/receipt/flow/listByReceiptId/*", r -> {
            ProvinceApi.account(s, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("sealDocumentFlows")) {
                if (ProvinceApi.str(e.getAsJsonObject(), "receiptId").equals(r.pathArg)) out.add(e);
            }
            return result(true, "", out);
        });
        s.routeWhole("officialflow/receipt/registration/finished", r -> {
            ProvinceApi.account(s, r);
            document(s, ProvinceApi.str(r.body, "id")).addProperty("finished", true);
            return result(true, "已办结", null);
        });
    }

    /** A form's process: deployed (provinceOaForms or sealDeployments), owned by the caller, waiting (2001). */
    static JsonObject start(StubServer s, StubServer.Request r) {
        JsonObject account = ProvinceApi.account(s, r);
        JsonObject deployment = deployment(s, ProvinceApi.str(r.body, "deploymentId"));
        if (deployment == null) return result(false, "流程未部署", null);
        JsonArray processes = s.list("provinceOaProcesses");
        int id = 1;
        for (JsonElement e : processes) id = Math.max(id, e.getAsJsonObject().get("processId").getAsInt() + 1);
        JsonObject user = account.getAsJsonObject("userInfo");
        JsonObject process = new JsonObject();
        process.addProperty("processId", id);
        process.addProperty("processInstanceId", "pi-" + id);
        process.addProperty("modelName", ProvinceApi.str(deployment, "name"));
        JsonObject form = com.google.gson.JsonParser.parseString(ProvinceApi.str(r.body, "formData")).getAsJsonObject();
        process.addProperty("ownerProject", ProvinceApi.str(form, "projectName"));
        process.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        process.add("applyUserId", user.get("userId"));
        process.add("applyUserName", user.get("name"));
        process.add("applyUserAvatar", user.get("avatar"));
        process.addProperty("status", 2001);
        String key = ProvinceApi.str(r.body, "processKey");
        process.addProperty("businessKey", key.isEmpty() ? ProvinceApi.str(r.body, "formKey") : key);
        process.addProperty("oaCode", ProvinceApi.str(deployment, "oaCode"));
        process.add("deptCode", account.getAsJsonObject("deptInfo").get("deptCode"));
        process.add("importance", r.body.get("importantLevel"));
        processes.add(process);
        JsonObject stored = new JsonObject();
        stored.addProperty("processInstanceId", "pi-" + id);
        for (String name : new String[]{"deploymentId", "formKey", "formData", "callbackVariables", "variables"}) {
            stored.add(name, r.body.get(name));
        }
        s.list("sealForms").add(stored);
        return result(true, "提交成功", process.get("processInstanceId"));
    }

    /** The process with its form and the caller's open task in it. */
    static JsonObject detail(StubServer s, StubServer.Request r) {
        int userId = ProvinceApi.userId(ProvinceApi.account(s, r));
        JsonObject process = ProvinceApi.process(s, r.query.getOrDefault("processInstanceId", ""));
        String pi = ProvinceApi.str(process, "processInstanceId");
        JsonObject data = new JsonObject();
        data.add("processId", process.get("processId"));
        data.addProperty("processInstanceId", pi);
        data.addProperty("taskId", "");
        for (JsonElement e : s.list("provinceOaTasks")) {
            JsonObject task = e.getAsJsonObject();
            if (ProvinceApi.str(task, "processInstanceId").equals(pi) && task.get("assigneeUserId").getAsInt() == userId
                    && !task.get("done").getAsBoolean()) data.add("taskId", task.get("taskId"));
        }
        data.add("proposer", process.get("applyUserName"));
        data.add("importance", process.get("importance"));
        JsonObject variables = new JsonObject();
        variables.add("projectName", process.get("ownerProject"));
        data.add("variables", variables);
        JsonObject form = new JsonObject();
        form.addProperty("formKey", ProvinceApi.str(process, "businessKey"));
        form.addProperty("formData", "{}");
        for (JsonElement e : s.list("sealForms")) {
            if (ProvinceApi.str(e.getAsJsonObject(), "processInstanceId").equals(pi)) {
                form.add("formKey", e.getAsJsonObject().get("formKey"));
                form.add("formData", e.getAsJsonObject().get("formData"));
            }
        }
        data.add("formData", form);
        return result(true, "", data);
    }

    /**
     * The applicant's node, then one node per task of the process, then the end: pending while a
     * task is open, else the process's own status.
     */
    static JsonObject nodes(StubServer s, StubServer.Request r) {
        ProvinceApi.account(s, r);
        JsonObject process = null;
        for (JsonElement e : s.list("provinceOaProcesses")) {
            JsonObject p = e.getAsJsonObject();
            if (ProvinceApi.str(p, "processInstanceId").equals(ProvinceApi.str(r.body, "procInsId"))
                    || p.get("processId").getAsString().equals(ProvinceApi.str(r.body, "procDefId"))) process = p;
        }
        if (process == null) return result(false, "流程不存在", null);
        JsonArray nodes = new JsonArray();
        JsonObject start = node("StartUserNode", "发起申请", 4001);
        JsonObject applicant = new JsonObject();
        applicant.add("userId", process.get("applyUserId"));
        applicant.add("userName", process.get("applyUserName"));
        applicant.add("avatar", process.get("applyUserAvatar"));
        JsonObject startTask = new JsonObject();
        startTask.addProperty("id", "start-" + ProvinceApi.str(process, "processInstanceId"));
        startTask.add("assigneeUser", applicant);
        JsonArray startTasks = new JsonArray();
        startTasks.add(startTask);
        start.add("activityNodeTasks", startTasks);
        nodes.add(start);
        boolean open = false;
        for (JsonElement e : s.list("provinceOaTasks")) {
            JsonObject task = e.getAsJsonObject();
            if (!ProvinceApi.str(task, "processInstanceId").equals(ProvinceApi.str(process, "processInstanceId"))) continue;
            String result = ProvinceApi.str(task, "result");
            int status = "approved".equals(result) ? 4001 : "rejected".equals(result) ? 5001 : 1001;
            open |= status == 1001;
            JsonObject node = node(ProvinceApi.str(task, "taskId"), "审批", status);
            node.addProperty("assigneeUserName", userName(s, task.get("assigneeUserId").getAsInt()));
            node.addProperty("assigneeUserAvatar", "");
            nodes.add(node);
        }
        nodes.add(node("EndNode", "结束", open ? 1001 : process.get("status").getAsInt()));
        return result(true, "", nodes);
    }

    /** Completes the caller's open task with an opinion; the process ends approved or rejected. */
    static JsonObject decide(StubServer s, StubServer.Request r, String result) {
        int userId = ProvinceApi.userId(ProvinceApi.account(s, r));
        JsonObject task = task(s, ProvinceApi.str(r.body, "taskId"));
        if (task.get("assigneeUserId").getAsInt() != userId || task.get("done").getAsBoolean()) {
            return result(false, "无权审批该任务", null);
        }
        if (task.has("claim") && task.get("claim").getAsBoolean()) return result(false, "请先领取任务", null);
        task.addProperty("done", true);
        task.addProperty("result", result);
        JsonObject comment = new JsonObject();
        comment.add("taskId", task.get("taskId"));
        comment.addProperty("type", "approved".equals(result) ? "normal" : "reject");
        comment.add("comment", r.body.get("comment"));
        s.list("sealComments").add(comment);
        ProvinceApi.process(s, ProvinceApi.str(task, "processInstanceId"))
                .addProperty("status", "approved".equals(result) ? 4001 : 5001);
        return result(true, "approved".equals(result) ? "审批通过" : "已驳回", null);
    }

    static JsonObject node(String id, String name, int status) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("name", name);
        node.addProperty("status", status);
        return node;
    }

    static JsonObject task(StubServer s, String taskId) {
        for (JsonElement e : s.list("provinceOaTasks")) {
            if (ProvinceApi.str(e.getAsJsonObject(), "taskId").equals(taskId)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("任务不存在: " + taskId);
    }

    static String userName(StubServer s, int userId) {
        for (JsonElement e : s.list("sealUsers")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return ProvinceApi.str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    static JsonObject deployment(StubServer s, String deploymentId) {
        for (String list : new String[]{"provinceOaForms", "sealDeployments"}) {
            for (JsonElement e : s.list(list)) {
                if (ProvinceApi.str(e.getAsJsonObject(), "deploymentId").equals(deploymentId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject leave(StubServer s, StubServer.Request r) {
        int userId = ProvinceApi.userId(ProvinceApi.account(s, r));
        for (JsonElement e : s.list("sealAnnualLeave")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("无年假信息");
    }

    /** Whether a lock of the room overlaps the time span (times "yyyy-MM-dd HH:mm:ss" compare as text). */
    static boolean booked(StubServer s, String code, String start, String end) {
        for (JsonElement e : s.list("sealLocks")) {
            JsonObject lock = e.getAsJsonObject();
            if (code.equals(ProvinceApi.str(lock, "meetingRoomCode"))
                    && ProvinceApi.str(lock, "startTime").compareTo(end) < 0 && start.compareTo(ProvinceApi.str(lock, "endTime")) < 0) return true;
        }
        return false;
    }

    static JsonObject goods(StubServer s, String goodsId) {
        for (JsonElement e : s.list("sealGoods")) {
            if (ProvinceApi.str(e.getAsJsonObject(), "goodsId").equals(goodsId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject document(StubServer s, String id) {
        for (JsonElement e : s.list("sealDocuments")) {
            if (ProvinceApi.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("收文不存在: " + id);
    }

    /** {success, message, data}. */
    static JsonObject result(boolean success, String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("message", message);
        out.add("data", data);
        return out;
    }
}
