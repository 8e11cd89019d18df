package com.cyroren.core;

import com.cyroren.model.TimeStampRecord;
import com.cyroren.model.TimedValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepAnalyzer {
    public static long getDeepDuration(Map<String, List<TimeSpan>> map) {
        long duration = 0l;
        if (map != null) {
            List<TimeSpan> deeps = map.get("DEEP");
            if (deeps != null) {
                for (TimeSpan t : deeps) {
                    duration += t.end - t.start;
                }
            }
        }
        return duration;
    }

    public static long getAwakeDuration(Map<String, List<TimeSpan>> map) {
        long duration = 0l;
        if (map != null) {
            List<TimeSpan> awakes = map.get("AWAKE");
            if (awakes != null) {
                for (TimeSpan t : awakes) {
                    duration += t.end - t.start;
                }
            }
        }
        return duration;
    }

    public static long getLightDuration(Map<String, List<TimeSpan>> map) {
        long duration = 0l;
        if (map != null) {
            List<TimeSpan> lights = map.get("LIGHT");
            if (lights != null) {
                for (TimeSpan t : lights) {
                    duration += t.end - t.start;
                }
            }
        }
        return duration;
    }
    public static Map<String, List<TimeSpan>> groupSleepStages(List<TimedValue> list) {
        if (list == null || list.size() < 2) {
            return null;
        }

        Map<String, List<TimeSpan>> results = new HashMap<String,List<TimeSpan>>();
        List<TimeSpan> awakes = new ArrayList<TimeSpan>();
        List<TimeSpan> lights = new ArrayList<TimeSpan>();
        List<TimeSpan> deeps = new ArrayList<TimeSpan>();
        List<TimeSpan> signals = new ArrayList<TimeSpan>();
        List<TimeSpan> awakes2 = new ArrayList<TimeSpan>();
        int lastStage = list.get(0).value;
        long lastTime = list.get(0).timestamp;
        for (int i = 1; i < list.size(); i++) {
            switch (list.get(i).value) {
                case 0:
                    if (lastStage != -1) {
                        if (lastStage == 0) {
                            deeps.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        } else if (lastStage == 1) {
                            lights.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        } else if (lastStage == 2) {
                            TimeSpan t = new TimeSpan(lastTime, list.get(i).timestamp);
                            awakes.add(t);
                            awakes2.add(t);
                        } else if (lastStage == 3) {
                            signals.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        }
                    }
                    lastStage = list.get(i).value;
                    lastTime = list.get(i).timestamp;

                    break;
                case 1:
                    if (lastStage != -1) {
                        if (lastStage == 0) {
                            deeps.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        } else if (lastStage == 1) {
                            lights.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        } else if (lastStage == 2) {
                            TimeSpan t = new TimeSpan(lastTime, list.get(i).timestamp);
                            awakes.add(t);
                            awakes2.add(t);
                        } else if (lastStage == 3) {
                            TimeSpan t = new TimeSpan(lastTime, list.get(i).timestamp);
                            signals.add(t);
                            awakes.add(t);
                        } else if (lastStage == 16) {
                            TimeSpan t = new TimeSpan(lastTime, list.get(i).timestamp);
                            signals.add(t);
                            awakes.add(t);
                        }
                    }
                    lastStage = list.get(i).value;
                    lastTime = list.get(i).timestamp;

                    break;
                case 2:
                    if (lastStage != -1) {
                        if (lastStage == 0) {
                            deeps.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        } else if (lastStage == 1) {
                            lights.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        } else if (lastStage == 2) {
                            TimeSpan t = new TimeSpan(lastTime, list.get(i).timestamp);
                            awakes.add(t);
                            if (i < list.size() - 1) {
                                if (list.get(i + 1).value != 4 && list.get(i + 1).value != 2 && list.get(i + 1).value != 18) {
                                    awakes2.add(t);
                                }
                            }
                        } else if (lastStage == 3) {
                            signals.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        }
                    }
                    lastStage = list.get(i).value;
                    lastTime = list.get(i).timestamp;

                    break;
                case 3:
                    if (lastStage != -1) {
                        if (lastStage == 0) {
                            deeps.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        } else if (lastStage == 1) {
                            lights.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        } else if (lastStage == 2) {
                            awakes.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        }else if (lastStage == 4) {
                        } else if (lastStage == 16) {
                            signals.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        } else if (lastStage == 17) {
                            signals.add(new TimeSpan(lastTime, list.get(i).timestamp));
                        }
                    }

                    lastStage = list.get(i).value;
                    lastTime = list.get(i).timestamp;

                    break;

                case 16:
                    if (lastStage == -1) {

                    }
                    else if (lastStage == 0) {
                        deeps.add(new TimeSpan(lastTime, list.get(i).timestamp));
                    }
                    else if (lastStage == 1) {
                        lights.add(new TimeSpan(lastTime, list.get(i).timestamp));
                    }
                    else if (lastStage == 2) {
                        awakes.add(new TimeSpan(lastTime, list.get(i).timestamp));
                    }
                    else if (lastStage == 3) {

                        signals.add(new TimeSpan(lastTime, list.get(i).timestamp));
                    }
                    else if (lastStage == 4) {

                    }
                    else if (lastStage == 16) {
                    }
                    else if (lastStage == 17) {

                        signals.add(new TimeSpan(lastTime, list.get(i).timestamp));
                    }

                    lastStage = list.get(i).value;
                    lastTime = list.get(i).timestamp;

                    break;
                case 17:
                    if (lastStage == -1) {

                    }
                    else if (lastStage == 0) {
                        deeps.add(new TimeSpan(lastTime,  list.get(i).timestamp));
                    }
                    else if (lastStage == 1) {
                        lights.add(new TimeSpan(lastTime,  list.get(i).timestamp));
                    }
                    else if (lastStage == 2) {
                        awakes.add(new TimeSpan(lastTime,  list.get(i).timestamp));
                    }
                    else if (lastStage == 3) {
                        signals.add(new TimeSpan(lastTime,  list.get(i).timestamp));
                    }
                    else if (lastStage == 4) {


                    }
                    else if (lastStage == 16) {
                        signals.add(new TimeSpan(lastTime, list.get(i).timestamp));
                    }

                    lastStage = list.get(i).value;
                    lastTime = list.get(i).timestamp;
                    break;
                default:

                    break;
            }

        }

        if (awakes.size() == 0 && lights.size() == 0 && deeps.size() == 0)
            return null;
        else {
            results.put("AWAKE", awakes);
            results.put("LIGHT", lights);
            results.put("DEEP", deeps);
            results.put("SLEEP", signals);
            results.put("AWAKE2", awakes2);
            return results;
        }
    }
    public static List<TimeStampRecord> buildSleepReports(List<TimedValue> list) {
        List<TimeStampRecord> tsrs = new  ArrayList<TimeStampRecord>();
        if (list == null || list.size() < 2) {
            return tsrs;
        }

        long sleepStart = 0;
        // 上一个已处理片段的起点，每个起点只处理一次
        int lastStart = -100;
        int start = 0;
        int end = -100;
        Map<String, List<TimeSpan>> results = new HashMap<String,List<TimeSpan>>();
        for (TimedValue t : list) {
            if (t.value == 3) {
                start = list.indexOf(t);
                sleepStart = t.timestamp;
                if (start != 0 && t.timestamp == list.get(start - 1).timestamp)
                    start--;
            } else if (t.value == 17) {
                end = list.indexOf(t);
                if (list.size() > end + 1 && t.timestamp == list.get(end + 1).timestamp) {
                    end++;
                }
                results = new HashMap<String, List<TimeSpan>>();
                if (start > -1 && end > start) {
                    if (start > lastStart) {
                        List<TimedValue> divide = new ArrayList<TimedValue>();
                        divide.addAll(list.subList(start, end + 1));
                        results = groupSleepStages(divide);
                        if (results != null) {
                            long deep = getDeepDuration(results);
                            long light = getLightDuration(results);
                            long awake = getAwakeDuration(results);

                            TimeStampRecord tsr = new TimeStampRecord();
                            tsr.count = (int) (light) / 60;
                            tsr.type = (int) (deep) / 60;
                            tsr.flags = (int) (awake) / 60;
                            tsr.startTime = sleepStart;
                            tsr.endTime = t.timestamp;
                            tsrs.add(tsr);
                        }
                        lastStart = start;
                    }
                }
            }
        }
        return tsrs;
    }
}
