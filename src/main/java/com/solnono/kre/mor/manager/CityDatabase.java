/*
 * Copies a bundled SQLite file, InaCity.db, from the app assets into the app's databases directory
 * once, then reads its area table. Rows form a tree: pid points to the parent id, and the leave
 * column gives the level from 1 to 4. Callers start with the top level and pass each chosen id as
 * the pid for the next level. copyDBFile must run before any query, because each query opens the
 * file by path and openOrCreateDatabase would otherwise create an empty database with no area
 * table. Each query opens and closes its own connection, so the methods share no handle.
 */
package com.solnono.kre.mor.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnono.kre.mor.model.LeaveItem;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityDatabase {
    /**
     * Directory path ending in a slash, so file names are appended directly; it is set once in the
     * constructor.
     */
    private String dbPath = "";
    private Context context;

    public CityDatabase(Context context) {
        this.context = context;
        // Takes the parent of the files directory; for a files directory of /data/data/x/files
        // this yields /data/data/x/databases/.
        dbPath = context.getFilesDir().getParentFile().getPath() + "/databases/";

        LogUtils.e("DB_PATH--->" + dbPath);
    }

    public void copyDBFile() {
        File file = new File(dbPath);
        // mkdirs also creates missing parents and its result is not checked; if it fails, opening
        // the output stream throws an IOException, which the catch below handles.
        if (!file.exists()) {
            file.mkdirs();
        }

        File dbFile = new File(dbPath + "InaCity.db");
        // An existing copy is never overwritten, so a changed asset only reaches devices that have
        // no copy yet.
        if (!dbFile.exists()) {
            try (InputStream assetsInput = context.getResources().getAssets().open("InaCity.db");
                 FileOutputStream fileOutputStream = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                while ((length = assetsInput.read(buffer, 0, buffer.length)) > 0) {
                    fileOutputStream.write(buffer, 0, length);
                }
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // a part copy is not kept, so the next call copies again
                dbFile.delete();
            }
        }
    }

    /**
     * Returns every level-1 row as a LeaveItem, in the order the query yields them; an empty table
     * gives an empty list.
     */
    public List<LeaveItem> getAllProvice() {
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbPath + "InaCity.db", null);
        Cursor cursor = sqLiteDatabase.rawQuery("select * from area where leave = 1 ", null);
        List<LeaveItem> leaveItemList = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Column indexes are looked up by name on every row, and all four values are read as
            // strings whatever their stored type.
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String pid = cursor.getString(cursor.getColumnIndex("pid"));
            String leave = cursor.getString(cursor.getColumnIndex("leave"));
            LeaveItem leaveItem = new LeaveItem(id, name,pid, leave);
            leaveItemList.add(leaveItem);
        }
        cursor.close();
        sqLiteDatabase.close();
        return leaveItemList;
    }

    /**
     * Returns the level-2 rows whose pid matches. A null or empty pid skips the database and
     * returns an empty list. The pid is bound as a query argument, not pasted into the SQL.
     */
    public List<LeaveItem> getCities(String pid) {
        List<LeaveItem> leaveItemList = new ArrayList<>();
        if (!StringUtils.isEmpty(pid)){
            SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbPath + "InaCity.db", null);
            Cursor cursor = sqLiteDatabase.rawQuery("select * from area where leave = 2 and pid = ?", new String[]{pid});
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String cpid = cursor.getString(cursor.getColumnIndex("pid"));
                String leave = cursor.getString(cursor.getColumnIndex("leave"));
                LeaveItem leaveItem = new LeaveItem(id, name, cpid, leave);
                leaveItemList.add(leaveItem);
            }
            cursor.close();
            sqLiteDatabase.close();
        }
        return leaveItemList;
    }

    /**
     * Works like getCities one level down: it returns the level-3 rows under the given pid.
     */
    public List<LeaveItem> getDistrict(String pid) {
        List<LeaveItem> leaveItemList = new ArrayList<>();
        if (!StringUtils.isEmpty(pid)){
            SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbPath + "InaCity.db", null);
            Cursor cursor = sqLiteDatabase.rawQuery("select * from area where leave = 3 and pid = ?", new String[]{pid});
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String cpid = cursor.getString(cursor.getColumnIndex("pid"));
                String leave = cursor.getString(cursor.getColumnIndex("leave"));
                LeaveItem leaveItem = new LeaveItem(id, name, cpid, leave);
                leaveItemList.add(leaveItem);
            }
            cursor.close();
            sqLiteDatabase.close();
        }
        return leaveItemList;
    }
    /**
     * Returns the level-4 rows under the given pid, the deepest level queried here.
     */
    public List<LeaveItem> getSmallDistrict(String pid) {
        List<LeaveItem> leaveItemList = new ArrayList<>();
        if (!StringUtils.isEmpty(pid)){
            SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbPath + "InaCity.db", null);
            Cursor cursor = sqLiteDatabase.rawQuery("select * from area where leave = 4 and pid = ?", new String[]{pid});
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String cpid = cursor.getString(cursor.getColumnIndex("pid"));
                String leave = cursor.getString(cursor.getColumnIndex("leave"));
                LeaveItem leaveItem = new LeaveItem(id, name, cpid, leave);
                leaveItemList.add(leaveItem);
            }
            cursor.close();
            sqLiteDatabase.close();
        }
        return leaveItemList;
    }

    /**
     * Looks up the name for an id at any level. It returns an empty string for an empty id or when
     * nothing matches. If several rows share the id, the last one read wins.
     */
    public String getName(String id) {
        String name = "";
        if (!StringUtils.isEmpty(id)){
                SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbPath + "InaCity.db", null);
                Cursor cursor = sqLiteDatabase.rawQuery("select * from area where id = ?", new String[]{id});
                while (cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex("name"));
                }
                cursor.close();
                sqLiteDatabase.close();
            }
        return name;
    }
}
