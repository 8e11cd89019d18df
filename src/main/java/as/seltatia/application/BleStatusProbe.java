/*
 * Answers SwitchStateProvider's alert-switch questions from the stored user record of the current
 * band. It re-reads that record on each query and caches it in BindApp.userInfo.
 */
package as.seltatia.application;

import com.cyroren.callback.SwitchStateProvider;

final class BleStatusProbe implements SwitchStateProvider {

  /**
   * Returns false when no device is current or loadUserInfo has not yet created userDao; otherwise
   * it returns the call flag of the freshly read record. The next three methods follow the same
   * steps with the missed-call, SMS and email flags.
   */
  @Override
  public boolean isCallAlertEnabled() {
    boolean flag = false;
    if (BindApp.userDao != null && BindApp.currentDevice != null) {
      BindApp.userInfo = BindApp.userDao.getOrCreateUser(BindApp.currentDevice.deviceName);
      if (BindApp.userInfo != null)
        flag = BindApp.userInfo.isNotiCall();
    }
    return flag;
  }

  @Override
  public boolean isMissedCallAlertEnabled() {
    boolean flag = false;
    if (BindApp.userDao != null && BindApp.currentDevice != null) {
      BindApp.userInfo = BindApp.userDao.getOrCreateUser(BindApp.currentDevice.deviceName);
      if (BindApp.userInfo != null)
        flag = BindApp.userInfo.isNotiMissCall();
    }
    return flag;
  }

  @Override
  public boolean isSmsAlertEnabled() {
    boolean flag = false;
    if (BindApp.userDao != null && BindApp.currentDevice != null) {
      BindApp.userInfo = BindApp.userDao.getOrCreateUser(BindApp.currentDevice.deviceName);
      if (BindApp.userInfo != null)
        flag = BindApp.userInfo.isNotiSms();
    }
    return flag;
  }

  @Override
  public boolean isEmailAlertEnabled() {
    boolean flag = false;
    if (BindApp.userDao != null && BindApp.currentDevice != null) {
      BindApp.userInfo = BindApp.userDao.getOrCreateUser(BindApp.currentDevice.deviceName);
      if (BindApp.userInfo != null)
        flag = BindApp.userInfo.isNotiEmail();
    }
    return flag;
  }

  /**
   * This switch and the next one always report false, whatever the user record holds.
   */
  @Override
  public boolean isExtraSwitchEnabled() {
    return false;
  }


  @Override
  public boolean isSpareSwitchEnabled() {
    return false;
  }
}
