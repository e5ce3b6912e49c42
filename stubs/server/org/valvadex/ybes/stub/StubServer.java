// Stand-in for the app's web services: AndroidV1/*.ashx (:16008), the QztApi (:16007) and SyModel.ashx (:18000).
package org.valvadex.ybes.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small working server for the app's three base URLs, over H2 storage seeded from seed.sql.
 * Requests are url-encoded UTF-8 form posts; replies are HttpFormat {success, message:{message},
 * result} on :16008 and :18000 and QztApiData {success, msg, data} on :16007, with dates written
 * as .NET does ("\/Date(ms)\/").
 */
public final class StubServer {
	private static final int V1 = 0, API = 1, SY = 2;
	private static final String[] PROPERTIES = { "ybes.proxy.url", "ybes.api.url", "ybes.proxy2.url" };
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final String PAGE = " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";

	private static HttpServer[] servers;
	private static Store store;

	/**
	 * Starts the three services on free ports once per class loader and points the app's base URLs
	 * at them (again on every call, as another class loader may have pointed them at its own).
	 */
	public static synchronized void start() {
		try {
			if (servers == null)
				open(0, 0, 0);
		} catch (Exception e) {
			throw new IllegalStateException("stand-in server did not start", e);
		}
		for (int i = 0; i < servers.length; i++)
			System.setProperty(PROPERTIES[i], "http://127.0.0.1:" + servers[i].getAddress().getPort() + "/");
	}

	/** Drops all data and seeds it again; the version comes from ybes.stub.versionCode / ybes.stub.versionName. */
	public static synchronized void reset() {
		try {
			Path seed = Paths.get(System.getProperty("ybes.stub.seed", "stubs/server/seed.sql"));
			if (!Files.isRegularFile(seed))
				throw new IllegalStateException("seed data not found: " + seed.toAbsolutePath() + " (set ybes.stub.seed)");
			store.reseed(seed, Integer.parseInt(System.getProperty("ybes.stub.versionCode", "1")),
					System.getProperty("ybes.stub.versionName", "1.0"));
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("stand-in server could not seed its data", e);
		}
	}

	/** A stored record of a kind (loanreguser, loreguser, projectreg, enroll, …), as the server keeps it. */
	public static synchronized JsonObject record(String kind, int id) throws Exception {
		return store.find(kind, id);
	}

	private static synchronized void open(int... ports) throws Exception {
		store = new Store("jdbc:h2:mem:ybes" + System.nanoTime() + ";DB_CLOSE_DELAY=-1");
		servers = new HttpServer[ports.length];
		for (int i = 0; i < ports.length; i++) {
			final int service = i;
			servers[i] = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), ports[i]), 0);
			servers[i].createContext("/", exchange -> serve(exchange, service));
			servers[i].start();
		}
	}

	/** A reply before it is written in the shape of its service. */
	private static final class Reply {
		final boolean success;
		final String message;
		final Object data;

		Reply(boolean success, String message, Object data) {
			this.success = success;
			this.message = message;
			this.data = data;
		}
	}

	private static Reply ok(String message, Object data) {
		return new Reply(true, message, data);
	}

	private static Reply refuse(String message) {
		return new Reply(false, message, null);
	}

	/** The record itself, or a refusal when there is none. */
	private static Reply found(String message, JsonObject record) {
		return record == null ? refuse("记录不存在") : ok(message, record);
	}

	private static void serve(HttpExchange exchange, int service) throws IOException {
		int status = 200;
		byte[] body;
		try {
			String path = exchange.getRequestURI().getPath().substring(1);
			Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			Reply reply;
			synchronized (StubServer.class) {
				try {
					reply = route(service, path, form, exchange.getRequestHeaders().getFirst("userId"));
				} catch (Exception e) {
					reply = refuse("请求处理失败: " + e.getMessage());
				}
			}
			if (reply == null) {
				status = 404;
				body = ("no such service: " + path).getBytes(StandardCharsets.UTF_8);
			} else {
				body = write(reply, service).getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String write(Reply reply, int service) {
		JsonObject json = new JsonObject();
		json.addProperty("success", reply.success);
		JsonElement data = reply.data == null ? null : Store.netDates(GSON.toJsonTree(reply.data));
		if (service == API) {
			json.addProperty("msg", reply.message);
			json.add("data", data);
		} else {
			JsonObject message = new JsonObject();
			message.addProperty("message", reply.message);
			json.add("message", message);
			json.add("result", data);
		}
		return GSON.toJson(json).replaceAll("\"/Date\\((-?\\d+)\\)/\"", "\"\\\\/Date($1)\\\\/\"");
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty())
				continue;
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return form;
	}

	/** The endpoint's reply, or null for a path the service does not have. */
	private static Reply route(int service, String path, Map<String, String> form, String headerUserId) throws Exception {
		boolean sy = path.equals("AndroidV1/SyModel.ashx");
		if (sy != (service == SY) || path.startsWith("AndroidV1/") != (service != API))
			return null;
		String action = form.getOrDefault("action", "");
		switch (path) {
		case "AndroidV1/Version.ashx":
			return "LastVersion".equals(action) ? ok("", store.first("SELECT * FROM app_version")) : unknown(action);
		case "AndroidV1/Per_User.ashx":
			return user(action, data(form));
		case "AndroidV1/Jobs.ashx":
			return jobs(action, form);
		case "AndroidV1/Per_ResumeProfile.ashx":
			return resumeProfile(action, form, headerUserId);
		case "AndroidV1/Per_OfferNote.ashx":
			return userPages("offernote", action, form);
		case "AndroidV1/Per_JobFavorite.ashx":
			return userPages("favorite", action, form);
		case "AndroidV1/Per_Soc_BasicDocument.ashx":
			return resumeRecord("basic", action, form, true);
		case "AndroidV1/Per_Soc_OtherLang.ashx":
			return resumeRecord("otherlang", action, form, true);
		case "AndroidV1/Per_Soc_Education.ashx":
			return resumeRecord("education", action, form, false);
		case "AndroidV1/Per_Soc_Train.ashx":
			return resumeRecord("train", action, form, false);
		case "AndroidV1/Per_Soc_Worked.ashx":
			return resumeRecord("worked", action, form, false);
		case "AndroidV1/SyModel.ashx":
			if ("Update".equals(action)) {
				JsonObject data = data(form);
				return Store.id("sy", data) == null ? ok("保存成功", store.insert("sy", data)) : found("保存成功", store.update("sy", data));
			}
			return "FindBySyId".equals(action) ? found("", store.find("sy", number(form, "syId", 0))) : unknown(action);
		case "EdtProject/ProjectList": {
			int[] page = page(form, "StartRecord", "MaxRecord");
			return ok("", store.records("project", "ORDER BY id" + PAGE, page[0], page[1]));
		}
		case "EdtProject/ProjectRegister":
			return ok("报名成功", store.insert("projectreg", data(form)));
		case "LoRegUser/ApplyFor":
			return ok("申请成功", store.insert("loreguser", data(form)));
		case "LoanRegUser/ApplyFor":
			return ok("申请成功", store.insert("loanreguser", data(form)));
		case "Train/CourseList": {
			int[] page = page(form, "StartRecord", "MaxRecord");
			return ok("", store.records("course", "AND code = ? ORDER BY id" + PAGE, form.getOrDefault("DeptCode", ""), page[0], page[1]));
		}
		case "Train/CourseRegister":
			return ok("报名成功", store.insert("enroll", data(form)));
		default:
			return null;
		}
	}

	private static Reply user(String action, JsonObject data) throws Exception {
		String loginName = Store.text(data, "loginName"), pwd = Store.text(data, "pwd");
		if ("Register".equals(action)) {
			if (loginName == null || loginName.isEmpty() || pwd == null || pwd.isEmpty())
				return refuse("帐号和密码不能为空");
			if (store.first("SELECT userId FROM users WHERE loginName = ?", loginName) != null)
				return refuse("该帐号已被注册");
			store.update("INSERT INTO users(loginName, pwd) VALUES(?, ?)", loginName, pwd);
			return ok("注册成功", store.first("SELECT * FROM users WHERE loginName = ?", loginName));
		}
		if ("Login".equals(action)) {
			JsonObject user = store.first("SELECT * FROM users WHERE loginName = ? AND pwd = ?", loginName, pwd);
			return user == null ? refuse("帐号或密码错误") : ok("登录成功", user);
		}
		return unknown(action);
	}

	private static Reply jobs(String action, Map<String, String> form) throws Exception {
		if ("Find".equals(action))
			return found("", store.first("SELECT * FROM jobs WHERE jobsId = ?", number(form, "jobsId", 0)));
		if ("JobsCount".equals(action))
			return ok("", store.first("SELECT COUNT(*) AS n FROM jobs").get("N").getAsString());
		if (!"QueryLimit".equals(action))
			return unknown(action);
		// Area and job post are tree codes: a parent code takes its children too.
		StringBuilder sql = new StringBuilder("SELECT * FROM jobs WHERE 1 = 1");
		List<Object> args = new ArrayList<Object>();
		String[][] filters = { { "FkBase_WorkArea", " AND fkBase_WorkArea LIKE ?", "%" },
				{ "FkBase_Salary", " AND fkBase_Salary = ?", "" }, { "FkBase_JobPost", " AND fkBase_JobPost LIKE ?", "%" } };
		for (String[] filter : filters) {
			String value = form.get(filter[0]);
			if (value != null && !value.isEmpty()) {
				sql.append(filter[1]);
				args.add(value + filter[2]);
			}
		}
		// ssdGetCondition is SQL by design (" AND JobsName LIKE '%…%'"): it goes in as given.
		String condition = form.get("ssdGetCondition");
		if (condition != null)
			sql.append(' ').append(condition);
		sql.append(" ORDER BY jobsId").append(PAGE);
		for (int value : page(form, "startRecord", "maxRecord"))
			args.add(value);
		return ok("", store.select(sql.toString(), args.toArray()));
	}

	private static Reply resumeProfile(String action, Map<String, String> form, String headerUserId) throws Exception {
		if ("QueryUserList".equals(action))
			return ok("", store.records("profile", "AND userId = ? ORDER BY id", number(form, "userId", 0)));
		JsonObject data = data(form);
		if ("Insert".equals(action)) {
			if (Store.integer(data, "fkPer_UserId") == null && headerUserId != null && headerUserId.matches("\\d+"))
				data.addProperty("fkPer_UserId", Integer.valueOf(headerUserId));
			if (!data.has("createDate"))
				data.addProperty("createDate", Store.now());
			JsonObject profile = store.insert("profile", data);
			// A new resume comes with an empty basic document, which the app loads and then fills in.
			JsonObject basic = new JsonObject();
			basic.add("fkPer_ResumeProfileId", profile.get("resumeProfileId"));
			basic.add("fkPer_UserId", profile.get("fkPer_UserId"));
			basic.addProperty("createDate", Store.now());
			store.insert("basic", basic);
			return ok("简历创建成功", profile);
		}
		if ("Delete".equals(action)) {
			JsonObject profile = store.delete("profile", Store.id("profile", data));
			if (profile != null)
				store.update("DELETE FROM rec WHERE profileId = ? AND kind IN ('basic', 'education', 'train', 'worked', 'otherlang')",
						Store.id("profile", profile));
			return found("删除成功", profile);
		}
		return unknown(action);
	}

	/** Offer notes (Insert) and favourites (Delete), listed by user page by page, newest first. */
	private static Reply userPages(String kind, String action, Map<String, String> form) throws Exception {
		if ("FindListByUserId".equals(action)) {
			int max = Math.max(1, number(form, "maxRecord", 20)), pageIndex = Math.max(1, number(form, "pageIndex", 1));
			return ok("", store.records(kind, "AND userId = ? ORDER BY id DESC" + PAGE, number(form, "userId", 0),
					(pageIndex - 1) * max, max));
		}
		if ("Insert".equals(action) && kind.equals("offernote")) {
			JsonObject note = data(form);
			if (store.find("profile", Store.integer(note, "fkPer_ResumeProfileId")) == null)
				return refuse("请选择简历");
			note.addProperty("createDate", Store.now());
			return ok("应聘意向已发送", store.insert(kind, note));
		}
		if ("Delete".equals(action) && kind.equals("favorite"))
			return found("删除成功", store.delete(kind, Store.id(kind, data(form))));
		return unknown(action);
	}

	/**
	 * A record of a resume. single: one per resume (basic document, other languages), saved by
	 * Update; otherwise many (education, training, work), with Find, Insert, Update and Delete.
	 */
	private static Reply resumeRecord(String kind, String action, Map<String, String> form, boolean single) throws Exception {
		if ("FindByResumeProfileId".equals(action)) {
			List<JsonObject> records = store.records(kind, "AND profileId = ? ORDER BY id", number(form, "resumeProfileId", 0));
			return ok("", single ? (records.isEmpty() ? null : records.get(0)) : records);
		}
		if ("Find".equals(action) && !single)
			return found("", store.find(kind, number(form, form.containsKey("id") ? "id" : kind + "Id", 0)));
		JsonObject data = data(form);
		if ("Delete".equals(action) && !single)
			return found("删除成功", store.delete(kind, Store.id(kind, data)));
		if ("Insert".equals(action) && !single || "Update".equals(action)) {
			Integer profileId = Store.integer(data, "fkPer_ResumeProfileId");
			if (store.find("profile", profileId) == null)
				return refuse("该简历不存在");
			if (single && Store.id(kind, data) == null) {
				List<JsonObject> existing = store.records(kind, "AND profileId = ?", profileId);
				if (!existing.isEmpty())
					data.add(Store.idField(kind), existing.get(0).get(Store.idField(kind)));
			}
			if ("Insert".equals(action) || Store.id(kind, data) == null)
				return ok("保存成功", store.insert(kind, data));
			return found("保存成功", store.update(kind, data));
		}
		return unknown(action);
	}

	private static Reply unknown(String action) {
		return refuse("未知的操作: " + action);
	}

	private static JsonObject data(Map<String, String> form) {
		String data = form.get("data");
		if (data == null || data.isEmpty())
			throw new IllegalArgumentException("缺少 data");
		return JsonParser.parseString(data).getAsJsonObject();
	}

	private static int number(Map<String, String> form, String field, int otherwise) {
		String value = form.get(field);
		return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
	}

	/** {offset, rows} of a page given by a 1-based record number and a size (all rows when the size is not positive). */
	private static int[] page(Map<String, String> form, String start, String max) {
		int rows = number(form, max, 0);
		return new int[] { Math.max(0, number(form, start, 1) - 1), rows > 0 ? rows : Integer.MAX_VALUE };
	}
}
