/*
 * Holds the running Application in a static field, loads the local user list at start, and builds
 * the database helper lazily the first time it is asked for.
 */
package top.melmevex.kangaroofit;

import android.app.Application;

import top.melmevex.kangaroofit.db.LocalData;
import top.melmevex.kangaroofit.model.db.DBHelper;
import top.melmevex.kangaroofit.model.db.DBHelperImpl;

public class MyApp extends Application {
    private static MyApp instance;
    private DBHelper db;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LocalData.readData(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * Synchronized so concurrent first calls build one helper; it reads instance, so onCreate must
     * already have run.
     */
    public static synchronized DBHelper getDb() {
        if (instance.db == null) {
            instance.db = new DBHelperImpl();
        }
        return instance.db;
    }
}
