/*
 * Sends reminder changes to the band and routes the band's answers back to the caller. Each write
 * keeps the reminder in mRemindData and the caller's callback in syncCallback. RemindReceiver then
 * saves, updates or deletes the local copy when the band confirms, so only one write can be
 * outstanding at a time. Lists come either from the band via queryReminds, answered through the
 * receiver, or from the local store via queryRemindsAsync on a worker thread. The constructor
 * registers the receiver, and the owner must call unregisterReceiver to release it.
 */
package as.seltatia.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.baselibray.util.Logger;
import as.seltatia.cinterface.BaseBindService;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.dao.impl.AlertDao;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;
import as.golfithr.R;

import com.cyroren.model.RemindData;

public class RemindModel implements BaseBindService {


    /**
     * Shared with RemindReceiver and overwritten by each write, so a later call replaces the
     * target of an earlier unanswered one.
     */
    PS_SynBleResult syncCallback;
    private final BroadcastReceiver gattReceiver = new RemindReceiver(this);
    /**
     * The reminder being written; the receiver stores this same object once the band confirms.
     */
    RemindData mRemindData;
    AlertDao remindDao; //闹钟
    private PresentGetBleService mView;
    Context context;
    /**
     * Serves both local and band queries, and is also told of connection failures.
     */
    PS_GetFromSqlResult queryCallback;

    public RemindModel(Context context, PresentGetBleService view) {
        this.context = context;
        mView = view;
        remindDao = new AlertDao();
        registerReceiver();
    }

    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ble.33");
        intentFilter.addAction("com.watch.service.ACTION_GATT_TIMEOUT");
        intentFilter.addAction("com.watch.service.ACTION_GATT_DISCONNECTED");
        context.registerReceiver(gattReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        context.unregisterReceiver(gattReceiver);
    }

    /**
     * The result callback runs on the new thread, not on the caller's.
     */
    public void queryRemindsAsync(long t1, long t2, PS_GetFromSqlResult presentResult) {
        queryCallback = presentResult;
        RemindQueryThread thread = new RemindQueryThread(this, t1, t2);
        thread.start();
    }



    public void addRemind(RemindData d, PS_SynBleResult presentResult) {
        // A clash reported by canAdd fails at once; nothing is sent and the pending fields keep
        // their previous values.
        if (!remindDao.canAdd(d)) {
            presentResult.SynBleFail(context.getString(R.string.str_alert_timesame));//不能添加时间一样的闹钟
        } else {
            syncCallback =  presentResult;
            mRemindData = d;
            // New reminders go out enabled: remindSetOk is 1 and bit 7 of weekRepeat is set, so
            // Monday–Friday 0x1F becomes 0x9F.
            mRemindData.remindSetOk = 1;
            mRemindData.weekRepeat |= (1 << 7);
            mView.GetBleService().sendAddRemind(mRemindData);
        }
    }

    public void deleteRemind(RemindData d, PS_SynBleResult presentResult) {
        syncCallback = presentResult;
        mRemindData = d;
        mView.GetBleService().sendDeleteRemind(mRemindData);
    }

    public void modifyRemind(RemindData d, PS_SynBleResult presentResult) {
        // Uses the same clash check as addRemind, but the enable state is sent unchanged.
        if (!remindDao.canAdd(d)) {
            presentResult.SynBleFail(context.getString(R.string.str_alert_timesame));//不能添加时间一样的闹钟
        } else {
            syncCallback = presentResult;
            mRemindData = d;
            Logger.verbose("test123", "mRemindData.remind_setok:" + mRemindData.remindSetOk + " d.remind_repeat:" + d.weekRepeat);
            mView.GetBleService().sendModifyRemind(mRemindData);
        }
    }

    /**
     * Flips the enable state: 1 becomes 2 with bit 7 cleared (0x9F becomes 0x1F), and any other
     * value becomes 1 with bit 7 set. The change is sent as a modify, so the receiver stores it on
     * an errorCode 1 reply.
     */
    public void toggleRemind(RemindData d, PS_SynBleResult presentResult) {
        syncCallback = presentResult;
        mRemindData = d;
        Logger.verbose("test123", "mRemindData.remind_setok11:" + mRemindData.remindSetOk + " d.remind_repeat:" + d.weekRepeat);
        if (mRemindData.remindSetOk == 1) {
            mRemindData.remindSetOk = 2;
            mRemindData.weekRepeat &= 0x7F;
        } else {
            mRemindData.remindSetOk = 1;
            mRemindData.weekRepeat |= 1 << 7;
        }
        mView.GetBleService().sendModifyRemind(mRemindData);
    }

    /**
     * Asks the band for its list; RemindReceiver replaces the local store with it and answers
     * queryCallback.
     */
    public void queryReminds(PS_GetFromSqlResult presentResult ) {
        queryCallback = presentResult;
        mView.GetBleService().requestRemindList();
    }



}
