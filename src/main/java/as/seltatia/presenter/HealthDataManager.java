/*
 * Presents sport, sleep and heart services as one object, all built on the same
 * PresentGetBleService. Range queries are routed by a type string, and the today helpers compute
 * the current day's window before routing. The sync calls go straight to a service, and stopAll
 * unregisters the receivers of all three.
 */
package as.seltatia.presenter;

import android.content.Context;

import as.baselibray.util.DateUtils;
import as.seltatia.cinterface.BaseBindService;
import as.seltatia.cinterface.PresentGetBleService;
import as.seltatia.presentview.PS_GetFromSqlResult;
import as.seltatia.presentview.PS_SynBleResult;
import as.seltatia.model.HeartBindService;
import as.seltatia.model.SleepBindService;
import as.seltatia.model.SportBindService;

import java.util.Calendar;

public class HealthDataManager implements BaseBindService {
    private Context context;
    private SportBindService sportService;
    private SleepBindService sleepService;
    private HeartBindService heartService;

    public HealthDataManager(Context context, PresentGetBleService service) {
        this.context = context;
        // Runs before any service exists, so init cannot rely on the service fields.
        this.init();
        this.sportService = new SportBindService(this.context, service);
        this.sleepService = new SleepBindService(this.context, service);
        this.heartService = new HeartBindService(this.context, service);
    }

    public void init() {
    }

    public void stopAll() {
        if (this.sportService != null) {
            this.sportService.unregisterReceivers();
        }

        if (this.sleepService != null) {
            this.sleepService.unregisterReceivers();
        }

        if (this.heartService != null) {
            this.heartService.unregisterReceivers();
        }

    }

    /**
     * type must be non-null. A value other than sport, sleep or heart does nothing, and result is
     * never called.
     */
    public void queryByType(String type, long start, long end, PS_GetFromSqlResult result) {
        if (type.equals("sport")) {
            this.sportService.queryRange(start, end, result);
        } else if (type.equals("sleep")) {
            this.sleepService.queryRange(start, end, result);
        } else if (type.equals("heart")) {
            this.heartService.queryRange(start, end, result);
        }

    }

    public void syncByType(String type, PS_SynBleResult result) {
        // Every type string, including sleep or heart, is passed to the sport service.
        this.sportService.startSync(type, result);
    }

    public void querySportToday(PS_GetFromSqlResult result) {
        long dayStart = DateUtils.getStartOfDay(Calendar.getInstance());
        // The window is the day start plus 86399, inclusive. A start of 5000 gives 5000 through
        // 91399.
        this.queryByType("sport", dayStart, dayStart + 86400L - 1L, result);
    }

    public void querySleepToday(PS_GetFromSqlResult result) {
        long dayStart = DateUtils.getStartOfDay(Calendar.getInstance());
        this.queryByType("sleep", dayStart, dayStart + 86400L - 1L, result);
    }

    public void syncSleep(PS_SynBleResult result) {
        this.sleepService.startSync(result);
    }

    public void syncHeart(PS_SynBleResult result) {
        this.heartService.startSync(result);
    }

    public void queryHeartToday(PS_GetFromSqlResult result) {
        long dayStart = DateUtils.getStartOfDay(Calendar.getInstance());
        this.queryByType("heart", dayStart, dayStart + 86400L - 1L, result);
    }
}
