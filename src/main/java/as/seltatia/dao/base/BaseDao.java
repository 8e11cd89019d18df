/*
 * Wraps the greenDAO session shared through DatabaseManager with generic insert, update, delete
 * and query helpers for entity type T. The write helpers catch and log exceptions, then report
 * success as a boolean or not at all. The query helpers let exceptions propagate. Subclasses pass
 * the entity class to each query explicitly, and the unchecked cast to List<T> relies on the
 * caller matching that class to T.
 */
package as.seltatia.dao.base;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import android.util.Log;

import app.baselibray.util.Logger;
import app.seltatia.dao.dbentity.DaoSession;
import as.seltatia.dao.impl.DatabaseManager;

import java.util.List;

public class BaseDao<T> {
    public static final String TAG = BaseDao.class.getSimpleName();
    public DatabaseManager dbManager;
    /**
     * Taken once at construction; DatabaseManager caches its session in a static field, so this is
     * the same object the other methods get from dbManager.getDaoSession().
     */
    public DaoSession session;
    //初始化的时候，得到当前的DaoSession
    public BaseDao() {
        this.dbManager = DatabaseManager.getInstance();
        //通过dbManager来获取到DaoSession,获取到了查询的类。
        this.session = this.dbManager.getDaoSession();
    }

    // 添加
    public boolean insert(T t) {
        boolean flag = false;
        try {
            // greenDAO returns the new row id, so success means any id other than -1; an
            // exception, such as a constraint failure, is logged and yields false.
            flag = dbManager.getDaoSession().insert(t) != -1;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return flag;
    }

    // 添加,有主键就更新
    public boolean insertOrReplace(T t) {
        boolean flag = false;
        try {
            // Same result rule as insert, but a row whose key already exists is overwritten
            // instead of failing.
            flag = dbManager.getDaoSession().insertOrReplace(t) != -1;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return flag;
    }

    public boolean insertBatch(final List<T> list) {
        boolean flag = false;
        // A null or empty list does nothing and reports false, not true.
        if (list == null || list.isEmpty()) {
            return flag;
        }
        try {
            // runInTx runs every insertOrReplace inside one transaction, so an exception part way
            // through rolls back the whole batch and leaves flag false; rows that share a key with
            // stored ones replace them.
            dbManager.getDaoSession().runInTx(new BatchInsertTask(this, list));
            flag = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        Logger.verbose("logdebug", "insertMultObject: flag:" + flag);
        return flag;
    }

    public void update(T t) {
        try {
            // A null entity is skipped silently, and failures are only logged, so callers cannot
            // tell whether the row changed.
            if (null != t) {
                dbManager.getDaoSession().update(t);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    //删除所有的实体
    public boolean deleteAll(Class clazz) {
        boolean flag = false;
        try {
            // Removes every row in the given entity's table, not just the rows of one device.
            dbManager.getDaoSession().deleteAll(clazz);
            flag=true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return flag;
    }

    //删除一个实体
    public void delete(T t) {
        try {
            this.session.delete(t);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

//    查询这个type
    public List<T> queryWhere(Class entityClass, WhereCondition where) {
        // Unlike the write helpers, query failures are not caught and reach the caller.
        QueryBuilder<?> qb = this.session.getDao(entityClass).queryBuilder();
        qb.where(where);
        return (List<T>) qb.list();
    }

    public List<T> queryWhereMore(Class entityClass, WhereCondition where, WhereCondition... wheres) {
        QueryBuilder<?> qb = this.session.getDao(entityClass).queryBuilder();
        // All conditions are joined with AND.
        qb.where(where, wheres);
        return (List<T>) qb.list();
    }

    public List<T> queryWhereOrdered(Class entityClass, Property order, WhereCondition where, WhereCondition... wheres) {
        QueryBuilder<?> qb = this.session.getDao(entityClass).queryBuilder();
        // Results are filtered by the ANDed conditions and then sorted ascending by order.
        qb.where(where, wheres).orderAsc(order);
        return (List<T>) qb.list();
    }

    public List<T> loadAll(final Class clazz) {
        List<T> list = null;
        try {
            // On failure the result stays null, so callers must handle a null list.
            list = (List<T>) this.session.getDao(clazz).loadAll();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return list;
    }
}
