/*
 * Reads code tables from a bundled SQLite file, copying it from the app assets into the data
 * directory on first use and opening it once into a static handle. Both getList overloads
 * construct an instance only to make sure that handle is open. They then map every row of a table
 * to a QztElementInfo with Name, Code and, where the column exists, IsUsed.
 */
package org.valvadex.ybes.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.valvadex.ybes.app.Global;

public class BaseDataManager {
	private static SQLiteDatabase mDatabase;
	private static BaseDataManager mManager = null;

	private BaseDataManager() {
		String baseDbPath = Global.getInstance().getApplicationInfo().dataDir
				+ "/databases/baseV1_0.db";
		// Only the first construction copies and opens the file; later ones find mManager set and
		// do nothing. If copying fails, the trace is printed and opening goes on, creating an
		// empty database when no file exists.
		if (mManager == null) {
			try {
				this.checkDatabaseFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			mDatabase = SQLiteDatabase.openOrCreateDatabase(baseDbPath, null);
			mManager = this;
		}
	}

	private void checkDatabaseFile() throws IOException {
		String filePath = Global.getInstance().getApplicationInfo().dataDir
				+ "/databases/";
		String fileName = "baseV1_0.db";

		File dbDir = new File(filePath);
		if (!dbDir.exists())
			dbDir.mkdir();

		File dbFile = new File(filePath + fileName);
		if (!dbFile.exists()) {
			InputStream dbis = Global.getInstance().getAssets()
					.open("databases/baseV1_0.db");
			// The buffer is sized from available() and filled by one read; the copy runs only
			// while no file exists, so a file already present is never overwritten.
			byte[] dbBuffer = new byte[dbis.available()];
			dbis.read(dbBuffer);
			FileOutputStream dbFos = new FileOutputStream(filePath + fileName);
			dbFos.write(dbBuffer);
			dbFos.flush();
			dbFos.close();
			dbis.close();
		}
	}
	
	public static List<QztElementInfo> getList(String tableName){
		//确保数据库已打开
		new BaseDataManager();
		
		String strWhere = null;
		
		Cursor cousor = mDatabase.query(tableName, null, strWhere, null, null,
				null, null);
		
		List<QztElementInfo> data = new ArrayList<QztElementInfo>();
		
		while (cousor.moveToNext()) {			
			QztElementInfo element = new QztElementInfo();
			// Name and Code must be non-NULL in every row, since toString() is called on the value
			// getString returns.
			element.setName(cousor.getString(cousor.getColumnIndex("Name")).toString());
			element.setCode(cousor.getString(cousor.getColumnIndex("Code")).toString());
			if(cousor.getColumnIndex("IsUsed") > -1){
				element.setIsUsed(cousor.getString(cousor.getColumnIndex("IsUsed")));
			}
			
			data.add(element);
		}
		cousor.close();
		return data;
	}
	
	public static List<QztElementInfo> getList(String tableName,
			String strWhere) {
		//确保数据库已打开
		new BaseDataManager();
		
		// strWhere is passed as raw SQL with no selection arguments, e.g. "IsUsed='1'"; null means
		// all rows.
		Cursor cousor = mDatabase.query(tableName, null, strWhere, null, null,
				null, null);
		
		List<QztElementInfo> data = new ArrayList<QztElementInfo>();
		
		while (cousor.moveToNext()) {			
			QztElementInfo element = new QztElementInfo();
			element.setName(cousor.getString(cousor.getColumnIndex("Name")).toString());
			element.setCode(cousor.getString(cousor.getColumnIndex("Code")).toString());
			if(cousor.getColumnIndex("IsUsed") > -1){
				element.setIsUsed(cousor.getString(cousor.getColumnIndex("IsUsed")));
			}
			
			data.add(element);
		}
		cousor.close();
		return data;
	}
}
