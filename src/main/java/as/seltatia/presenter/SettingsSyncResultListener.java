/*
 * Result callback that PersonalSettings hands to SettingsModel. Success and failure each show a
 * message through the progress dialog, with style 0 for success and 1 for failure. The code and s
 * arguments are ignored.
 */
package as.seltatia.presenter;

import as.seltatia.presentview.PS_SynBleResult;
import as.golfithr.R;

class SettingsSyncResultListener implements PS_SynBleResult {

    final PersonalSettings settings;

    SettingsSyncResultListener(PersonalSettings personalsettings)
    {
        settings = personalsettings;
    }

    @Override
    public void SynBleSucess(String code)
    {
        settings.progressDialog.show_sucessorFailDiag(0, settings.context.getString(R.string.setting_success));
    }

    @Override
    public void SynBleFail(String s)
    {
        settings.progressDialog.show_sucessorFailDiag(1,settings.context.getString(R.string.setting_failed));
    }
}
