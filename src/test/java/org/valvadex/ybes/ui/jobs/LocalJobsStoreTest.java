/*
 * Fetches job 7 from the server with QZTCorp_JobsProxy, stores it through QZTCorp_Jobs.insert,
 * then opens the database file read-only and checks the stored row column by column.
 */
package org.valvadex.ybes.ui.jobs;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.valvadex.ybes.ServerTest;
import org.valvadex.ybes.app.Global;
import org.valvadex.ybes.data.locale.QZTCorp_Jobs;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;
import org.valvadex.ybes.data.proxy.http.QZTCorp_JobsProxy;

/** QZTCorp_Jobs.insert stores a job in the QZTV1_0.db asset database. */
public class LocalJobsStoreTest extends ServerTest {

	@Test
	public void insertWritesARowIntoQZTV1_0() throws Exception {
		QZTCorp_JobsInfo job = new QZTCorp_JobsProxy().Find(7).getResult();
		new QZTCorp_Jobs().insert(job);

		// Android keeps a database that is opened by name under the app's data directory, in
		// databases.
		String path = Global.getInstance().getApplicationInfo().dataDir + "/databases/QZTV1_0.db";
		SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		// Try-with-resources closes the cursor; the finally closes the database even when an
		// assertion fails.
		try (Cursor cursor = db.rawQuery("SELECT jobsName, qZTCompanyName, isAgeLimit, ageBegin, beginDate FROM QZTCorp_Jobs WHERE jobsId = ?", new String[] { "7" })) {
			assertEquals(1, cursor.getCount());
			cursor.moveToFirst();
			assertEquals("嵌入式软件工程师", cursor.getString(0));
			assertEquals("惠州市华丰电器有限公司", cursor.getString(1));
			// isAgeLimit is stored as an int (1 here), and beginDate as the epoch milliseconds of
			// the job's Date.
			assertEquals(1, cursor.getInt(2));
			assertEquals(22, cursor.getInt(3));
			assertEquals(job.getBeginDate().getTime(), cursor.getLong(4));
		} finally {
			db.close();
		}
	}
}
