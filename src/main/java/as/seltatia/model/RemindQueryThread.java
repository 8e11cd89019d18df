/*
 * Background thread that loads the current band's stored reminders and passes them to the model's
 * queryCallback, which therefore runs on this thread.
 */
package as.seltatia.model;

import as.seltatia.application.BindApp;

import com.cyroren.model.RemindData;

import java.util.List;

class RemindQueryThread extends Thread {

    private long startTime, endTime;
    final RemindModel model;

    public RemindQueryThread(RemindModel model, long t1, long t2) {
        super();
        this.model = model;
        startTime = t1;
        endTime = t2;
    }

    @Override
    public void run() {
        super.run();

        // Assumes a current device and a queryCallback set by queryRemindsAsync.
        List<RemindData> remindList = model.remindDao.loadAlerts(BindApp.getCurrentDevice().deviceName);
        model.queryCallback.getSucess(remindList);
    }
}
