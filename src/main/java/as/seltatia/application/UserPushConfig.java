package as.seltatia.application;

import app.seltatia.dao.dbentity.UserInfo;

import com.cyroren.callback.PushConfig;

/**
 * The user's phone-alert choice, as the settings tab stores it in the current band's UserInfo:
 * calls, missed calls, SMS and e-mail each have a flag. The other app notifications (chat apps,
 * calendar) come from the same notification listener as e-mail and follow its flag; telling the
 * band a call is over follows the call flag. Read afresh each time, so a change counts at once.
 */
final class UserPushConfig implements PushConfig {

  private static UserInfo user() {
    if (BindApp.userDao != null && BindApp.currentDevice != null) {
      BindApp.userInfo = BindApp.userDao.getOrCreateUser(BindApp.currentDevice.deviceName);
      return BindApp.userInfo;
    }
    return null;
  }

  @Override
  public boolean isSmsPushEnabled() {
    UserInfo user = user();
    return user != null && user.isNotiSms();
  }

  @Override
  public boolean isCallPushEnabled() {
    UserInfo user = user();
    return user != null && user.isNotiCall();
  }

  @Override
  public boolean isMissedCallPushEnabled() {
    UserInfo user = user();
    return user != null && user.isNotiMissCall();
  }

  @Override
  public boolean isEmailPushEnabled() {
    UserInfo user = user();
    return user != null && user.isNotiEmail();
  }

  @Override
  public boolean isCalendarPushEnabled() {
    return isEmailPushEnabled();
  }

  @Override
  public boolean isSocialPushEnabled() {
    return isEmailPushEnabled();
  }

  @Override
  public boolean isCallOverPushEnabled() {
    return isCallPushEnabled();
  }
}
