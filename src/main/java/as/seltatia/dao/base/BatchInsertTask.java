/*
 * Runnable that calls insertOrReplace on each element of the list through the owner's shared
 * session; BaseDao.insertBatch runs it inside one transaction.
 */
package as.seltatia.dao.base;

import java.util.List;

class BatchInsertTask implements Runnable {
    final BaseDao owner;
    final List list;

    BatchInsertTask(BaseDao owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        for (Object obj : list) {
            owner.dbManager.getDaoSession().insertOrReplace(obj);
        }
    }
}
