/*
 * Stub server endpoints for the business meals and meal applications. A meal application is an
 * OA process of the meal form (formKey affairs_user_shop) in the list mealProcesses; starting one
 * gives the applicant's department approver a task in mealTasks, and completing or rejecting
 * that task decides the process. The OA process endpoints are shared with the other OA forms:
 * what is not a meal process is handed on to the handler registered before this one.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

final class MealApi {
    static final String FORM_KEY = "affairs_user_shop";
    /** Process statuses: in approval, withdrawn, approved, rejected, given up. */
    static final int APPROVING = 2001, WITHDRAWN = 3001, APPROVED = 4001, REJECTED = 5001, GIVEN_UP = 7001;

    private MealApi() {
    }

    static void register(StubServer s) {
        // The canteens and restaurants of a tenant
        s.route("permission/affairs/getAllShopList/*", r -> {
            ProvinceApi.account(s, r);
            JsonArray shops = new JsonArray();
            for (JsonElement e : s.list("mealShops")) {
                if (str(e.getAsJsonObject(), "tenantId").equals(r.pathArg)) shops.add(e);
            }
            return shops;
        });
        // A new meal code for the form
        s.routeWhole("oa/form/generateFormByKey/" + FORM_KEY, r -> {
            ProvinceApi.account(s, r);
            JsonArray codes = list(s, "mealOrderCodes");
            String code = "GWC" + (100001 + codes.size());
            codes.add(code);
            return success("", code);
        });
        // The user's meal applications: status 2 those still in approval, 3 the decided ones
        s.route("oa/process/pageCurrentUserAffAirsProcessList", r -> {
            int userId = ProvinceApi.userId(ProvinceApi.account(s, r));
            String begin = r.query.getOrDefault("startTime", ""), end = r.query.getOrDefault("endTime", "");
            String keyword = r.query.getOrDefault("oaName", "");
            boolean approving = r.intParam("status", 2) == 2;
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("mealProcesses")) {
                JsonObject p = e.getAsJsonObject();
                int status = p.get("status").getAsInt();
                String day = str(p, "startTime").length() >= 10 ? str(p, "startTime").substring(0, 10) : "";
                if (p.get("applyUserId").getAsInt() != userId || (status < WITHDRAWN) != approving) continue;
                if (!begin.isEmpty() && day.compareTo(begin) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
                if (!str(p, "oaName").contains(keyword) && !str(p, "mealName").contains(keyword)) continue;
                JsonObject row = p.deepCopy();
                row.addProperty("isOutTime", str(p, "mealTime").startsWith(today) ? "0" : "1");
                rows.add(row);
            }
            r.query.put("pageNum", String.valueOf(r.intParam("pageNo", 1)));
            return StubServer.page(rows, r);
        });
        // The meal tasks assigned to the user; other forms' tasks are the OA lists'
        chain(s, "oa/task/pageCurrentUserToDoTaskList", r -> {
            if (!FORM_KEY.equals(r.query.get("modelKey"))) return null;
            int userId = ProvinceApi.userId(ProvinceApi.account(s, r));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("mealTasks")) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("assigneeUserId").getAsInt() != userId || task.get("done").getAsBoolean()) continue;
                JsonObject row = new JsonObject();
                row.add("process", process(s, str(task, "processInstanceId"), ""));
                JsonObject info = new JsonObject();
                info.add("taskId", task.get("taskId"));
                info.add("claim", task.get("claim"));
                row.add("taskInfo", info);
                rows.add(row);
            }
            return ProvinceApi.pageOf(rows, r);
        });
        chain(s, "oa/process/startProcessWithFormByDeploymentId", r -> {
            if (!FORM_KEY.equals(str(r.body, "formKey"))) return null;
            return start(s, r);
        });
        chain(s, "oa/process/findProcessDetailByCondition", r -> {
            JsonObject p = process(s, r.query.getOrDefault("processInstanceId", ""), r.query.getOrDefault("processId", ""));
            if (p == null) return null;
            JsonObject form = new JsonObject();
            form.addProperty("formKey", FORM_KEY);
            form.add("formData", p.get("formData"));
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"processId", "processInstanceId", "importance"}) detail.add(key, p.get(key));
            detail.add("proposer", p.get("applyUserName"));
            detail.add("formData", form);
            return ProvinceApi.wrap(detail);
        });
        // The flow: the applicant, the department approval, the end
        chain(s, "oa/activity/getApprovalNodeList", r -> {
            JsonObject p = process(s, str(r.body, "procInsId"), str(r.body, "procDefId"));
            if (p == null) return null;
            int status = p.get("status").getAsInt();
            JsonArray nodes = new JsonArray();
            JsonObject applicant = user(p.get("applyUserId").getAsInt(), str(p, "applyUserName"), str(p, "applyUserAvatar"));
            nodes.add(node("StartUserNode", "发起人", APPROVED, "start-" + str(p, "processInstanceId"), applicant));
            JsonObject task = taskOf(s, str(p, "processInstanceId"));
            if (task != null) {
                JsonObject approver = approver(s, str(p, "deptCode"));
                int taskStatus = task.get("done").getAsBoolean() ? status : APPROVING;
                nodes.add(node("DeptApproval", "部门审批", taskStatus, str(task, "taskId"),
                        user(approver.get("userId").getAsInt(), str(approver, "userName"), str(approver, "avatar"))));
            }
            JsonObject last = new JsonObject();
            last.addProperty("id", "EndNode");
            last.addProperty("name", "结束");
            last.addProperty("status", status == APPROVING ? 1001 : status);
            nodes.add(last);
            return ProvinceApi.wrap(nodes);
        });
        chain(s, "oa/task/claimTask/*", r -> {
            JsonObject task = task(s, r.pathArg);
            if (task == null) return null;
            task.addProperty("claim", false);
            return success("领取成功", null);
        });
        chain(s, "oa/task/complete", r -> decide(s, r, APPROVED));
        chain(s, "oa/task/reject", r -> decide(s, r, REJECTED));
        chain(s, "oa/task/listComment", r -> {
            JsonObject task = task(s, r.query.getOrDefault("taskId", ""));
            if (task == null) return null;
            JsonArray comments = new JsonArray();
            String type = r.query.getOrDefault("type", "");
            if (task.has("comment") && ("reject".equals(type) == (task.get("decision").getAsInt() == REJECTED))) {
                JsonObject c = new JsonObject();
                c.add("comment", task.get("comment"));
                comments.add(c);
            }
            return ProvinceApi.wrap(comments);
        });
        // The applicant withdraws an application still in approval
        chain(s, "oa/process/stopProcess", r -> {
            JsonObject p = process(s, str(r.body, "processInstanceId"), str(r.body, "procDefId"));
            if (p == null) return null;
            if (p.get("status").getAsInt() != APPROVING) return success("流程已结束", null, false);
            p.addProperty("status", WITHDRAWN);
            p.addProperty("deleteReason", str(r.body, "deleteReason"));
            JsonObject task = taskOf(s, str(p, "processInstanceId"));
            if (task != null) task.addProperty("done", true);
            return success("已撤回", null);
        });
        // The applicant gives up an approved meal (type 5 in meal time, 6 outside it)
        chain(s, "oa/task/abandoned", r -> {
            JsonObject p = process(s, "", str(r.body, "processId"));
            if (p == null) return null;
            if (p.get("status").getAsInt() != APPROVED) throw new StubServer.Failure("只能放弃已通过的申请");
            p.addProperty("status", GIVEN_UP);
            p.add("abandonType", r.body.get("type"));
            return new JsonObject();
        });
        // The tenant's departments, for a server without another OA area's tree
        if (s.handler("permission/tenant/dept/listTenantDeptTree") == null) {
            s.routeWhole("permission/tenant/dept/listTenantDeptTree", r -> {
                ProvinceApi.account(s, r);
                return ProvinceApi.wrap(s.list("mealDeptTree"));
            });
        }
    }

    /** Answers with mine, or, where mine gives null (not a meal), with the handler registered before. */
    static void chain(StubServer s, String path, Function<StubServer.Request, JsonElement> mine) {
        Function<StubServer.Request, JsonElement> earlier = s.handler(path);
        s.routeWhole(path, r -> {
            JsonElement out = mine.apply(r);
            if (out != null) return out;
            if (earlier != null) return earlier.apply(r);
            throw new StubServer.Failure("流程不存在");
        });
    }

    /** A meal application from the form the app sends; its approver gets a task. */
    static JsonElement start(StubServer s, StubServer.Request r) {
        JsonObject account = ProvinceApi.account(s, r);
        JsonObject form = null;
        for (JsonElement e : s.list("provinceOaForms")) {
            if (str(e.getAsJsonObject(), "deploymentId").equals(str(r.body, "deploymentId"))) form = e.getAsJsonObject();
        }
        if (form == null) return success("流程未部署", null, false);
        JsonObject data = JsonParser.parseString(str(r.body, "formData")).getAsJsonObject();
        JsonObject meal = data.getAsJsonObject("mealInfo");
        int persons = data.getAsJsonArray("accompanyUserList").size();
        JsonObject variables = r.body.has("variables") && r.body.get("variables").isJsonObject()
                ? r.body.getAsJsonObject("variables") : new JsonObject();
        JsonArray processes = list(s, "mealProcesses");
        int processId = 601 + processes.size();
        JsonObject p = new JsonObject();
        p.addProperty("processId", processId);
        p.addProperty("processInstanceId", "pi-" + processId);
        p.add("modelName", form.get("name"));
        p.add("oaName", form.get("name"));
        p.addProperty("ownerProject", "");
        p.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        p.add("applyUserId", account.getAsJsonObject("userInfo").get("userId"));
        p.add("applyUserName", account.getAsJsonObject("userInfo").get("name"));
        p.add("applyUserAvatar", account.getAsJsonObject("userInfo").get("avatar"));
        p.addProperty("deptCode", variables.has("deptCode") ? str(variables, "deptCode") : str(account.getAsJsonObject("deptInfo"), "deptCode"));
        p.addProperty("status", APPROVING);
        p.add("importance", r.body.get("importantLevel"));
        p.addProperty("businessKey", FORM_KEY);
        p.add("deploymentId", r.body.get("deploymentId"));
        p.add("mealName", meal.get("name"));
        p.add("orderCode", data.get("orderCode"));
        p.add("mealTime", data.get("mealTime"));
        p.addProperty("allPersonStandard", String.valueOf(meal.get("personStandard").getAsInt() * persons));
        p.add("reason", data.get("reason"));
        p.add("formData", r.body.get("formData"));
        processes.add(p);
        JsonObject approver = approver(s, str(p, "deptCode"));
        JsonArray tasks = list(s, "mealTasks");
        JsonObject task = new JsonObject();
        task.addProperty("taskId", "mt-" + (901 + tasks.size()));
        task.add("processInstanceId", p.get("processInstanceId"));
        task.add("assigneeUserId", approver.get("userId"));
        task.addProperty("done", false);
        task.addProperty("claim", false);
        tasks.add(task);
        return success("提交成功", null);
    }

    /** Completes an open meal task with the decision and its opinion; the process takes the decision. */
    static JsonElement decide(StubServer s, StubServer.Request r, int decision) {
        JsonObject task = task(s, str(r.body, "taskId"));
        if (task == null) return null;
        if (task.get("done").getAsBoolean()) return success("任务已处理", null, false);
        int userId = ProvinceApi.userId(ProvinceApi.account(s, r));
        if (task.get("assigneeUserId").getAsInt() != userId) return success("无权处理该任务", null, false);
        task.addProperty("done", true);
        task.addProperty("decision", decision);
        task.addProperty("comment", str(r.body, "comment"));
        process(s, str(task, "processInstanceId"), "").addProperty("status", decision);
        return success(decision == APPROVED ? "审批通过" : "已驳回", null);
    }

    /** The meal process with the instance id or, when that is empty, the process id; null if none. */
    static JsonObject process(StubServer s, String instanceId, String processId) {
        for (JsonElement e : s.list("mealProcesses")) {
            JsonObject p = e.getAsJsonObject();
            if (instanceId.isEmpty() ? str(p, "processId").equals(processId) && !processId.isEmpty()
                    : str(p, "processInstanceId").equals(instanceId)) return p;
        }
        return null;
    }

    static JsonObject task(StubServer s, String taskId) {
        for (JsonElement e : s.list("mealTasks")) {
            if (str(e.getAsJsonObject(), "taskId").equals(taskId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject taskOf(StubServer s, String instanceId) {
        for (JsonElement e : s.list("mealTasks")) {
            if (str(e.getAsJsonObject(), "processInstanceId").equals(instanceId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject approver(StubServer s, String deptCode) {
        for (JsonElement e : s.list("mealApprovers")) {
            if (str(e.getAsJsonObject(), "deptCode").equals(deptCode)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("部门没有审批人: " + deptCode);
    }

    static JsonObject node(String id, String name, int status, String taskId, JsonObject assignee) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("name", name);
        node.addProperty("status", status);
        JsonObject task = new JsonObject();
        task.addProperty("id", taskId);
        task.add("assigneeUser", assignee);
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        node.add("activityNodeTasks", tasks);
        return node;
    }

    static JsonObject user(int userId, String name, String avatar) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        u.addProperty("userName", name);
        u.addProperty("avatar", avatar);
        return u;
    }

    static JsonObject success(String message, String data) {
        return success(message, data, true);
    }

    static JsonObject success(String message, String data, boolean success) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("message", message);
        out.addProperty("data", data);
        return out;
    }

    /** The data's list of that name, added to the data when it has none yet. */
    static JsonArray list(StubServer s, String name) {
        JsonArray list = s.list(name);
        if (!s.data().has(name)) s.data().add(name, list);
        return list;
    }

    static String str(JsonObject o, String name) {
        return ProvinceApi.str(o, name);
    }
}
