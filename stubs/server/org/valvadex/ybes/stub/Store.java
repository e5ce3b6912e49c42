// Stand-in for the app's web services: the H2 storage of StubServer (seeded from stubs/server/seed.sql).
package org.valvadex.ybes.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;

/**
 * Users, jobs and the version live in real columns; every other record is a row of table rec holding
 * the record as JSON (the app's field names) plus the key columns filtered on: userId (fkPer_UserId),
 * profileId (fkPer_ResumeProfileId) and code (deptCode). Ids are numbered per kind.
 */
final class Store {
	static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");

	/** Column label (H2 reports it in upper case) → the model's field name. */
	private static final Map<String, String> FIELDS = new HashMap<String, String>();
	/** Record kind → the field holding its id. */
	private static final Map<String, String> ID_FIELDS = new HashMap<String, String>();
	static {
		String names = "userId loginName pwd versionCode versionName targetUrl kind id profileId code body "
				+ "jobsId fkQZTCorp_CompanyId qZTCompanyName fkQZTCorp_UserId qZTLoginName fkCorp_CompanyId companyName fkCorp_UserId "
				+ "jobsName fkBase_JobPost jobPostName fkBase_WorkArea workAreaName fkBase_Education educationName isAgeLimit ageBegin ageEnd "
				+ "fkBase_WorkType workTypeName beginDate endDate fkBase_WorkExperience workExperienceName fkBase_Salary salaryName num "
				+ "description lastUpdateDate contactName contactPhone contactFax contactEmail contactAddress interviewAddress interviewDesc "
				+ "fkBase_JobsStatus jobsStatusName checkStatus createBy createName createDate modifyBy modifyName modifyDate "
				+ "spare1 spare2 spare3 spare4 spare5 spare6";
		for (String name : names.split(" "))
			FIELDS.put(name.toUpperCase(Locale.ROOT), name);
		String[] ids = { "profile", "resumeProfileId", "basic", "basicDocumentId", "education", "educationId",
				"train", "trainId", "worked", "workedId", "otherlang", "otherLangId", "offernote", "offerNoteId",
				"favorite", "jobFavoriteId", "course", "courseId", "project", "projectId", "enroll", "enrollId",
				"projectreg", "registerId", "loreguser", "regUserId", "loanreguser", "userId", "sy", "syId" };
		for (int i = 0; i < ids.length; i += 2)
			ID_FIELDS.put(ids[i], ids[i + 1]);
	}

	private final Connection db;

	Store(String url) throws SQLException {
		db = new org.h2.Driver().connect(url, new Properties());
	}

	/** Drops everything and runs the seed script again. */
	void reseed(Path seed, int versionCode, String versionName) throws SQLException, IOException {
		try (Statement st = db.createStatement()) {
			st.execute("DROP ALL OBJECTS");
		}
		try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
			RunScript.execute(db, reader);
		}
		update("UPDATE app_version SET versionCode = ?, versionName = ?", versionCode, versionName);
	}

	/** Rows as JSON objects named after the model fields; timestamps become date strings. */
	List<JsonObject> select(String sql, Object... args) throws SQLException {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				JsonObject row = new JsonObject();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					String label = md.getColumnLabel(i);
					String name = FIELDS.getOrDefault(label.toUpperCase(Locale.ROOT), label);
					Object value = rs.getObject(i);
					if (value instanceof Timestamp)
						row.addProperty(name, format((Timestamp) value));
					else if (value instanceof Number)
						row.addProperty(name, (Number) value);
					else if (value instanceof Boolean)
						row.addProperty(name, (Boolean) value);
					else if (value != null)
						row.addProperty(name, value.toString());
				}
				rows.add(row);
			}
		}
		return rows;
	}

	JsonObject first(String sql, Object... args) throws SQLException {
		List<JsonObject> rows = select(sql, args);
		return rows.isEmpty() ? null : rows.get(0);
	}

	int update(String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = prepare(sql, args)) {
			return ps.executeUpdate();
		}
	}

	private PreparedStatement prepare(String sql, Object... args) throws SQLException {
		PreparedStatement ps = db.prepareStatement(sql);
		for (int i = 0; i < args.length; i++)
			ps.setObject(i + 1, args[i]);
		return ps;
	}

	/** The records of a kind that match the rest of the given SQL (which starts with AND or ORDER BY). */
	List<JsonObject> records(String kind, String rest, Object... args) throws SQLException {
		Object[] all = new Object[args.length + 1];
		all[0] = kind;
		System.arraycopy(args, 0, all, 1, args.length);
		List<JsonObject> records = new ArrayList<JsonObject>();
		for (JsonObject row : select("SELECT id, body FROM rec WHERE kind = ? " + rest, all)) {
			JsonObject record = JsonParser.parseString(row.get("body").getAsString()).getAsJsonObject();
			record.addProperty(ID_FIELDS.get(kind), row.get("id").getAsInt());
			records.add(record);
		}
		return records;
	}

	JsonObject find(String kind, Integer id) throws SQLException {
		List<JsonObject> found = records(kind, "AND id = ?", id);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Stores the record under the next id of its kind and answers it with that id. */
	JsonObject insert(String kind, JsonObject record) throws SQLException {
		JsonObject next = first("SELECT COALESCE(MAX(id), 0) + 1 AS id FROM rec WHERE kind = ?", kind);
		record.addProperty(ID_FIELDS.get(kind), next.get("id").getAsInt());
		update("INSERT INTO rec(kind, id, userId, profileId, code, body) VALUES(?, ?, ?, ?, ?, ?)", kind,
				next.get("id").getAsInt(), integer(record, "fkPer_UserId"), integer(record, "fkPer_ResumeProfileId"),
				text(record, "deptCode"), record.toString());
		return record;
	}

	/** Writes the given fields over the stored record; null when there is none with that id. */
	JsonObject update(String kind, JsonObject changes) throws SQLException {
		JsonObject record = find(kind, id(kind, changes));
		if (record == null)
			return null;
		for (Map.Entry<String, JsonElement> field : changes.entrySet())
			record.add(field.getKey(), field.getValue());
		update("UPDATE rec SET userId = ?, profileId = ?, code = ?, body = ? WHERE kind = ? AND id = ?",
				integer(record, "fkPer_UserId"), integer(record, "fkPer_ResumeProfileId"), text(record, "deptCode"),
				record.toString(), kind, id(kind, record));
		return record;
	}

	/** Removes the record and answers what it was; null when there is none with that id. */
	JsonObject delete(String kind, Integer id) throws SQLException {
		JsonObject record = find(kind, id);
		if (record != null)
			update("DELETE FROM rec WHERE kind = ? AND id = ?", kind, id);
		return record;
	}

	static String idField(String kind) {
		return ID_FIELDS.get(kind);
	}

	/** The record's id, or null when it has none yet (absent, null or not positive, as -1 for new). */
	static Integer id(String kind, JsonObject record) {
		Integer id = integer(record, ID_FIELDS.get(kind));
		return id == null || id <= 0 ? null : id;
	}

	static Integer integer(JsonObject record, String field) {
		JsonElement value = record.get(field);
		return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsInt();
	}

	static String text(JsonObject record, String field) {
		JsonElement value = record.get(field);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	static String now() {
		return format(new Date());
	}

	private static String format(Date date) {
		return new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	/**
	 * Copies a reply tree with every "yyyy-MM-dd HH:mm:ss" string turned into "/Date(ms)/"; the
	 * writer then escapes its slashes as .NET does.
	 */
	static JsonElement netDates(JsonElement e) {
		if (e.isJsonObject()) {
			JsonObject copy = new JsonObject();
			for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet())
				copy.add(field.getKey(), netDates(field.getValue()));
			return copy;
		}
		if (e.isJsonArray()) {
			JsonArray copy = new JsonArray();
			for (JsonElement item : e.getAsJsonArray())
				copy.add(netDates(item));
			return copy;
		}
		if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && DATE.matcher(e.getAsString()).matches()) {
			try {
				return new JsonPrimitive("/Date(" + new SimpleDateFormat(DATE_FORMAT).parse(e.getAsString()).getTime() + ")/");
			} catch (ParseException notADate) {
				return e;
			}
		}
		return e;
	}
}
