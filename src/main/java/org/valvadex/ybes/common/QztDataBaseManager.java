/*
 * Base for classes bound to one local table: subclasses name the table and share a single static
 * database handle. getDatabase opens that handle lazily, first copying the bundled QZTV1_0.db from
 * assets into the data directory if it is absent.
 */
package org.valvadex.ybes.common;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.valvadex.ybes.app.Global;

public abstract class QztDataBaseManager {
	private static SQLiteDatabase mDatabase;

	/**
	 * 本地表名
	 */
	protected abstract String getTableName();

	protected SQLiteDatabase getDatabase() {
		String qztDbPath = Global.getInstance().getApplicationInfo().dataDir
				+ "/databases/QZTV1_0.db";
		// The first call copies and opens the file; later calls, from any subclass, reuse the
		// handle. A failed copy is only printed, and opening still creates an empty file.
		if (mDatabase == null) {
			try {
				this.checkDatabaseFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			mDatabase = SQLiteDatabase.openOrCreateDatabase(qztDbPath, null);
		}
		return mDatabase;
	}

	private void checkDatabaseFile() throws IOException {
		String filePath = Global.getInstance().getApplicationInfo().dataDir
				+ "/databases/";
		String fileName = "QZTV1_0.db";

		File dbDir = new File(filePath);
		if (!dbDir.exists())
			dbDir.mkdir();

		File dbFile = new File(filePath + fileName);
		if (!dbFile.exists()) {
			InputStream dbis = Global.getInstance().getAssets()
					.open("databases/QZTV1_0.db");
			byte[] dbBuffer = new byte[dbis.available()];
			dbis.read(dbBuffer);
			FileOutputStream dbFos = new FileOutputStream(filePath + fileName);
			dbFos.write(dbBuffer);
			dbFos.flush();
			dbFos.close();
			dbis.close();
		}
	}
}
