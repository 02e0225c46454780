/*
 * Implements DBHelper on greenDAO. The constructor opens the named database, starts one session
 * and keeps its Program DAO, which every method then uses. Single-record operations first query by
 * DeviceMac with unique() and then act on the primary key of the match. saveProgram inserts or
 * replaces, while updateProgram writes only when a match exists.
 */
package top.melmevex.kangaroofit.model.db;

import java.util.List;

import org.greenrobot.greendao.database.Database;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.bean.Program;
import top.melmevex.kangaroofit.bean.dao.DaoMaster;
import top.melmevex.kangaroofit.bean.dao.DaoSession;
import top.melmevex.kangaroofit.bean.dao.ProgramDao;

public class DBHelperImpl implements DBHelper {
    private DaoSession mDaoSession;
    private ProgramDao dao;

    private static final String DB_NAME = "kangaroofit.db";

    /**
     * Opens a writable database as soon as the object is built, so each new instance creates its
     * own open helper and session over the same database file.
     */
    public DBHelperImpl() {
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(MyApp.getInstance(),
                DB_NAME);
        Database db = mHelper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
        dao = mDaoSession.getProgramDao();
    }

    @Override
    public void insertProgram(Program pro) {
        dao.insert(pro);
    }

    @Override
    public void deleteAllProgram() {
        dao.deleteAll();
    }

    @Override
    public void deleteProgram(String devMac) {
        // unique() returns null when no row has this MAC, so deleting an unknown device does
        // nothing; greenDAO throws if more than one row matches.
        Program findProgram = dao.queryBuilder().where(ProgramDao.Properties.DeviceMac.eq(devMac)).unique();
        if (findProgram != null) {
            dao.deleteByKey(findProgram.getId());
        }
    }

    @Override
    public void deleteProgram(Program pro) {
        Program findProgram = dao.queryBuilder().where(ProgramDao.Properties.DeviceMac.eq(pro.getDeviceMac())).unique();
        if (findProgram != null) {
            dao.deleteByKey(findProgram.getId());
        }
    }

    @Override
    public List<Program> getProgramList() {
        return dao.loadAll();
    }

    @Override
    public Program getProgram(String devMac) {
        return dao.queryBuilder().where(ProgramDao.Properties.DeviceMac.eq(devMac)).unique();

    }

    @Override
    public void saveProgram(Program pro) {
        // Copying the stored id onto pro makes save() replace the existing row rather than add a
        // second row for the same MAC; with no match the id stays as the caller set it.
        Program findProgram = dao.queryBuilder().where(ProgramDao.Properties.DeviceMac.eq(pro.getDeviceMac())).build().unique();
        if (findProgram != null) {
            pro.setId(findProgram.getId());
        }
        dao.save(pro);
    }

    @Override
    public void updateProgram(Program pro) {
        Program findProgram = dao.queryBuilder().where(ProgramDao.Properties.DeviceMac.eq(pro.getDeviceMac())).build().unique();
        // Unlike saveProgram, nothing is written when no stored row has this MAC, and pro keeps
        // its own id.
        if (findProgram != null) {
            pro.setId(findProgram.getId());
            dao.update(pro);
        }
    }
}
