package com.cyroren.core;

import com.cyroren.callback.SwitchStateProvider;
import com.cyroren.model.ActivityData;
import com.cyroren.model.RecordInfo;
import com.cyroren.model.RemindData;
import com.cyroren.model.SetResult;
import com.cyroren.model.SleepRecord;
import com.cyroren.model.StepData;
import com.cyroren.model.SyncRequest;
import com.cyroren.model.TargetData;
import com.cyroren.model.TimeStampRecord;
import com.cyroren.model.UserProfile;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

/**
 * The band's wire protocol, chosen once here; BluetoothLeService writes the requests, the holder
 * reads the replies.
 *
 * GATT: service WATCH_SERVICE holds WATCH_NOTIFY (notify, replies), WATCH_DATA (write, requests)
 * and STATUS (write, one byte); service G01 holds MAP_DATA (write and notify, map upload). A18 is
 * optional. UUIDs are c1d0XXXX-7a3e-4b5c-9d21-5f0e8a6b4c30 with XXXX 0001 WATCH_SERVICE, 0002
 * WATCH_NOTIFY, 0003 WATCH_DATA, 0004 STATUS, 0010 G01, 0011 MAP_DATA, 0020/0021/0022 A18
 * service/notify/descriptor; the CCCD is the standard 0x2902.
 *
 * Frame, both ways: [0]=0x00 [1]=cmd [2]=N (0..127) [3..3+N)=payload, then the 16-bit sum of
 * bytes 0..3+N, low byte first. Requests go out in writes of at most 20 bytes, one at a time; the
 * band answers each with a frame of the same cmd. Integers are little-endian, times epoch seconds.
 *
 * cmd  request payload                          reply payload              -> broadcast "data"
 * 0x01 firmware version: -                      ASCII text "1.4"           -> RecordInfo.label
 * 0x02 time: secs(4) offsetMin(2, signed)       status(1)                  -> SetResult
 * 0x03 user: gender age height(2) weight(2)     status                     -> SetResult
 * 0x04 switches: bits call,missedCall,sms,email,extra,spare                -> SetResult
 * 0x05 reset today's data: -                    status                     -> SetResult
 * 0x06 enter OTA (DFU) mode: -                  status                     -> SetResult
 * 0x21 alarms: op(0 add,1 modify,2 delete) slot minute(2) week type
 *              op 0..2 reply: op status         -> SetResult{status, errorCode=op}
 *              op 3 (list) request: op          reply: 3 n, n x (slot minute(2) week type)
 *                                                                          -> ArrayList<RemindData>
 *              slot is 1-based (app index + 1; 0 asks the band to append); week bit 7 = on
 * 0x27 heart-rate alarm: bpm(2)                 status                     -> SetResult
 * 0x2C display: item(1 screen-on time, 2 direction, 3 screen time, 4 12/24 h) value(2) -> SetResult
 * 0x50 sport: op 0 today                        0 secs(4) steps(4) cal(4) metres(4) -> SleepRecord
 *             op 1 history, op 2 next page      op n, n x (secs(4) steps(2) cal(2) metres(2))
 *             (op 2 confirms the last page)     -> ArrayList<SleepRecord>, empty when done;
 *             SleepRecord: timestamp, kind = steps, size = cal (kcal x 1000), ratio = metres
 * 0x51 sleep: -                                 n, n x (start(4) end(4) deep(2) light(2) awake(2))
 *                                               minutes -> ArrayList<TimeStampRecord{startTime,
 *                                               endTime, count = deep, type = light, flags = awake}>
 * 0x52 heart: -                                 n, n x (secs(4) bpm(1)) -> ArrayList<StepData
 *                                               {timestamp, steps = bpm}>; n = 0 -> SetResult
 * 0x54 golf rounds: -                           n, n x (index year(2) month day nameLen name
 *                                               18 x (par score)) -> ArrayList<ActivityData{total =
 *                                               index, sampleCount = year, interval = month, offset
 *                                               = day, label = name, rawData}>; n = 0 -> SetResult
 * 0x60 targets: steps(4) distance(4) cal(4)     status                     -> SetResult
 * 0x61 pre-sleep: on(0/255) start(2) end(2)     status                     -> SetResult
 * 0x70 incoming call, 0x71 missed call, 0x72 SMS, 0x73 e-mail, 0x74 calendar, 0x75 social:
 *      secs(4) titleLen title text (UTF-8)      status                     -> SetResult
 * 0x76 call over: -                             status                     -> SetResult
 * Replies the table does not name carry status(1), 0 = done. A list reply holds what fits in one
 * frame; the band hands out the rest on the next request. After 0x06 the band reboots into its
 * updater.
 *
 * Time, switches and the pushes (0x70..0x76) time out silently; any other request the band leaves
 * unanswered for BluetoothLeService.REPLY_TIMEOUT (5 s) ends in ACTION_GATT_TIMEOUT. Requests
 * made while the link is not ready wait for it and start the connection timeout.
 *
 * Map upload on MAP_DATA, outside the frame queue: the app writes MAP_BEGIN, the band notifies
 * MAP_OK; per chunk the app writes MAP_DATA_CHUNK offset(4) count(2), then count raw bytes in writes
 * of up to 20, and the band notifies MAP_OK once it has them all; MAP_END closes the upload.
 */
public final class WatchProtocol {

    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID WATCH_SERVICE = uuid(0x01);
    public static final UUID WATCH_NOTIFY = uuid(0x02);
    public static final UUID WATCH_DATA = uuid(0x03);
    public static final UUID STATUS = uuid(0x04);
    public static final UUID SERVICE_G01 = uuid(0x10);
    public static final UUID MAP_DATA = uuid(0x11);
    public static final UUID A18_SERVICE = uuid(0x20);
    public static final UUID A18_NOTIFY = uuid(0x21);
    public static final UUID A18_DESCRIPTOR = uuid(0x22);

    public static final int CMD_FIRMWARE = 0x01, CMD_TIME = 0x02, CMD_USER = 0x03,
            CMD_SWITCHES = 0x04, CMD_RESET = 0x05, CMD_OTA = 0x06, CMD_REMIND = 0x21,
            CMD_HEART_ALARM = 0x27, CMD_DISPLAY = 0x2C, CMD_SPORT = 0x50, CMD_SLEEP = 0x51,
            CMD_HEART = 0x52, CMD_GOLF = 0x54, CMD_TARGET = 0x60, CMD_PRE_SLEEP = 0x61,
            CMD_CALL = 0x70, CMD_MISSED_CALL = 0x71, CMD_SMS = 0x72, CMD_EMAIL = 0x73,
            CMD_CALENDAR = 0x74, CMD_SOCIAL = 0x75, CMD_CALL_OVER = 0x76;
    public static final int REMIND_ADD = 0, REMIND_MODIFY = 1, REMIND_DELETE = 2, REMIND_LIST = 3;
    public static final int SPORT_TODAY = 0, SPORT_HISTORY = 1, SPORT_NEXT = 2;
    public static final int DISPLAY_SCREEN_ON = 1, DISPLAY_DIRECTION = 2, DISPLAY_SCREEN_TIME = 3,
            DISPLAY_TIME_FORMAT = 4;
    public static final int MAP_BEGIN = 0x01, MAP_DATA_CHUNK = 0x02, MAP_END = 0x03, MAP_OK = 0x10;
    public static final int MAX_PAYLOAD = 127, PACKET_SIZE = 20;

    private WatchProtocol() {
    }

    /** True for the requests whose lost reply nobody waits for. */
    public static boolean isSilent(int cmd) {
        return cmd == CMD_TIME || cmd == CMD_SWITCHES || cmd >= CMD_CALL;
    }

    private static UUID uuid(int n) {
        return UUID.fromString(String.format("c1d0%04x-7a3e-4b5c-9d21-5f0e8a6b4c30", n));
    }

    public static byte[] frame(int cmd, byte... payload) {
        byte[] frame = new byte[payload.length + 5];
        frame[1] = (byte) cmd;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        int sum = checksum(frame, payload.length + 3);
        frame[payload.length + 3] = (byte) sum;
        frame[payload.length + 4] = (byte) (sum >> 8);
        return frame;
    }

    public static int checksum(byte[] data, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += data[i] & 0xFF;
        }
        return sum & 0xFFFF;
    }

    public static boolean isValid(byte[] frame) {
        if (frame == null || frame.length < 5 || frame[0] != 0 || frame.length != frame[2] + 5) {
            return false;
        }
        return readLE(frame, frame.length - 2, 2) == checksum(frame, frame.length - 2);
    }

    public static byte[] le(long value, int size) {
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            out[i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    public static long readLE(byte[] data, int offset, int size) {
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    public static byte[] join(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }

    /** UTF-8 bytes of the text, shortened by whole characters to at most max bytes. */
    static byte[] utf8(String text, int max) {
        String s = text == null ? "" : text;
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        while (bytes.length > max) {
            s = s.substring(0, s.length() - 1);
            bytes = s.getBytes(StandardCharsets.UTF_8);
        }
        return bytes;
    }

    public static byte[] time(Calendar calendar) {
        long ms = calendar.getTimeInMillis();
        return frame(CMD_TIME, join(le(ms / 1000, 4), le(calendar.getTimeZone().getOffset(ms) / 60000, 2)));
    }

    public static byte[] switches(SwitchStateProvider p) {
        int bits = (p.isCallAlertEnabled() ? 1 : 0) | (p.isMissedCallAlertEnabled() ? 2 : 0)
                | (p.isSmsAlertEnabled() ? 4 : 0) | (p.isEmailAlertEnabled() ? 8 : 0)
                | (p.isExtraSwitchEnabled() ? 16 : 0) | (p.isSpareSwitchEnabled() ? 32 : 0);
        return frame(CMD_SWITCHES, (byte) bits);
    }

    public static byte[] userProfile(UserProfile u) {
        return frame(CMD_USER, join(new byte[]{u.gender, u.age}, le(u.height, 2), le(u.weight, 2)));
    }

    public static byte[] target(TargetData t) {
        return frame(CMD_TARGET, join(le(t.stepGoal, 4), le(t.distanceGoal, 4), le(t.calorieGoal, 4)));
    }

    public static byte[] preSleep(SyncRequest r) {
        return frame(CMD_PRE_SLEEP, join(new byte[]{(byte) (r.vibrate ? 255 : 0)}, le(r.timeout, 2), le(r.volume, 2)));
    }

    public static byte[] remind(int op, RemindData r) {
        if (op == REMIND_LIST) {
            return frame(CMD_REMIND, (byte) op);
        }
        return frame(CMD_REMIND, join(new byte[]{(byte) op, (byte) (r.remindIndex + 1)}, le(r.minuteOfDay, 2),
                new byte[]{(byte) r.weekRepeat, (byte) r.alertType}));
    }

    public static byte[] display(int item, int value) {
        return frame(CMD_DISPLAY, join(new byte[]{(byte) item}, le(value, 2)));
    }

    public static byte[] push(int cmd, String title, String text, long seconds) {
        byte[] head = utf8(title, 40);
        byte[] body = utf8(text, MAX_PAYLOAD - 5 - head.length);
        return frame(cmd, join(le(seconds, 4), new byte[]{(byte) head.length}, head, body));
    }

    /** The model object a reply frame carries, as the app's "ble.N" receivers read it. */
    public static Serializable parse(byte[] frame) {
        int cmd = frame[1] & 0xFF;
        byte[] p = new byte[frame[2]];
        System.arraycopy(frame, 3, p, 0, p.length);
        int n = p.length > 1 ? p[1] & 0xFF : 0;
        switch (cmd) {
            case CMD_FIRMWARE:
                RecordInfo info = new RecordInfo();
                info.label = new String(p, StandardCharsets.US_ASCII);
                return info;
            case CMD_REMIND:
                if (p[0] != REMIND_LIST) {
                    SetResult result = status(p[1]);
                    result.errorCode = p[0];
                    return result;
                }
                ArrayList<RemindData> reminds = new ArrayList<RemindData>();
                for (int i = 0, at = 2; i < n; i++, at += 5) {
                    reminds.add(new RemindData(p[at] & 0xFF, p[at + 3] & 0xFF, p[at + 4] & 0xFF,
                            (int) readLE(p, at + 1, 2), null));
                }
                return reminds;
            case CMD_SPORT:
                if (p[0] == SPORT_TODAY) {
                    return sport(p, 1, 4);
                }
                ArrayList<SleepRecord> page = new ArrayList<SleepRecord>();
                for (int i = 0; i < n; i++) {
                    page.add(sport(p, 2 + i * 10, 2));
                }
                return page;
            case CMD_SLEEP:
                ArrayList<TimeStampRecord> nights = new ArrayList<TimeStampRecord>();
                for (int i = 0, at = 1; i < (p[0] & 0xFF); i++, at += 14) {
                    TimeStampRecord night = new TimeStampRecord();
                    night.startTime = readLE(p, at, 4);
                    night.endTime = readLE(p, at + 4, 4);
                    night.count = (int) readLE(p, at + 8, 2);
                    night.type = (int) readLE(p, at + 10, 2);
                    night.flags = (int) readLE(p, at + 12, 2);
                    nights.add(night);
                }
                return nights;
            case CMD_HEART:
                if (p[0] == 0) {
                    return status((byte) 0);
                }
                ArrayList<StepData> beats = new ArrayList<StepData>();
                for (int i = 0, at = 1; i < (p[0] & 0xFF); i++, at += 5) {
                    StepData beat = new StepData();
                    beat.timestamp = readLE(p, at, 4);
                    beat.steps = p[at + 4] & 0xFF;
                    beats.add(beat);
                }
                return beats;
            case CMD_GOLF:
                if (p[0] == 0) {
                    return status((byte) 0);
                }
                ArrayList<ActivityData> rounds = new ArrayList<ActivityData>();
                for (int i = 0, at = 1; i < (p[0] & 0xFF); i++) {
                    ActivityData round = new ActivityData();
                    round.total = p[at] & 0xFF;
                    round.sampleCount = (int) readLE(p, at + 1, 2);
                    round.interval = p[at + 3];
                    round.offset = p[at + 4];
                    int nameLength = p[at + 5] & 0xFF;
                    round.label = new String(p, at + 6, nameLength, StandardCharsets.UTF_8);
                    at += 6 + nameLength;
                    System.arraycopy(p, at, round.rawData, 0, round.rawData.length);
                    at += round.rawData.length;
                    rounds.add(round);
                }
                return rounds;
            default:
                return status(p.length > 0 ? p[0] : (byte) 0);
        }
    }

    private static SleepRecord sport(byte[] p, int at, int size) {
        SleepRecord record = new SleepRecord();
        record.timestamp = readLE(p, at, 4);
        record.kind = (int) readLE(p, at + 4, size);
        record.size = (int) readLE(p, at + 4 + size, size);
        record.ratio = readLE(p, at + 4 + 2 * size, size);
        return record;
    }

    private static SetResult status(byte status) {
        SetResult result = new SetResult();
        result.status = status;
        return result;
    }
}
