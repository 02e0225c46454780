/*
 * Per-session holder of ProgramDao: it copies the master's config, gives the copy its own identity
 * scope, and registers the DAO so that generic session calls on Program reach it.
 */
package top.melmevex.kangaroofit.bean.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import top.melmevex.kangaroofit.bean.Program;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig programDaoConfig;

    private final ProgramDao programDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity cache stays separate from other sessions built on
        // the same master config.
        programDaoConfig = daoConfigMap.get(ProgramDao.class).clone();
        programDaoConfig.initIdentityScope(type);

        programDao = new ProgramDao(programDaoConfig, this);

        registerDao(Program.class, programDao);
    }

    public void clear() {
        // Empties the identity cache only; rows in the database are untouched.
        programDaoConfig.clearIdentityScope();
    }

    public ProgramDao getProgramDao() {
        return programDao;
    }

}
