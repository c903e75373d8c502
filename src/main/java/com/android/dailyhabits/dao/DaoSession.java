/*
 * greenDAO session that owns one DAO each for Habits, HabitsBase and HabitsLog. The constructor
 * clones each DaoConfig from the shared map and gives the clone an identity scope of the requested
 * type. It then builds the DAO on that clone and registers it by entity class. clear empties those
 * scopes, so entities are loaded again from the database.
 */
package com.android.dailyhabits.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig habitsDaoConfig;
    public final DaoConfig habitsBaseDaoConfig;
    public final DaoConfig habitsLogDaoConfig;

    public final HabitsDao habitsDao;
    public final HabitsBaseDao habitsBaseDao;
    public final HabitsLogDao habitsLogDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same config map. A missing map entry fails here with a NullPointerException.
        habitsDaoConfig = daoConfigMap.get(HabitsDao.class).clone();
        habitsDaoConfig.initIdentityScope(type);

        habitsBaseDaoConfig = daoConfigMap.get(HabitsBaseDao.class).clone();
        habitsBaseDaoConfig.initIdentityScope(type);

        habitsLogDaoConfig = daoConfigMap.get(HabitsLogDao.class).clone();
        habitsLogDaoConfig.initIdentityScope(type);

        habitsDao = new HabitsDao(habitsDaoConfig, this);
        habitsBaseDao = new HabitsBaseDao(habitsBaseDaoConfig, this);
        habitsLogDao = new HabitsLogDao(habitsLogDaoConfig, this);

        // Registering by entity class lets the base session's generic entity operations find the
        // right DAO.
        registerDao(Habits.class, habitsDao);
        registerDao(HabitsBase.class, habitsBaseDao);
        registerDao(HabitsLog.class, habitsLogDao);
    }

    /**
     * Call this after tables are changed outside these DAOs; otherwise later loads can return
     * stale cached objects.
     */
    public void clear() {
        habitsDaoConfig.clearIdentityScope();
        habitsBaseDaoConfig.clearIdentityScope();
        habitsLogDaoConfig.clearIdentityScope();
    }

    public HabitsDao getHabitsDao() {
        return habitsDao;
    }

    public HabitsBaseDao getHabitsBaseDao() {
        return habitsBaseDao;
    }

    public HabitsLogDao getHabitsLogDao() {
        return habitsLogDao;
    }

}
