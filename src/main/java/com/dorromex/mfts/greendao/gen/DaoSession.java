/*
 * Builds the session's single DAO, CityDao, from a clone of the master's config for it. The clone
 * keeps this session's identity scope out of the shared config map. registerDao links City to that
 * DAO for session-level calls.
 */
package com.dorromex.mfts.greendao.gen;

import com.dorromex.mfts.greendao.City;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one database connection.
 */
public class DaoSession extends AbstractDaoSession {

    private final CityDao cityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // DaoMaster's constructor registers CityDao.class, so this map lookup finds an entry.
        DaoConfig cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        cityDao = new CityDao(cityDaoConfig, this);

        registerDao(City.class, cityDao);
    }

    public CityDao getCityDao() {
        return cityDao;
    }

}
