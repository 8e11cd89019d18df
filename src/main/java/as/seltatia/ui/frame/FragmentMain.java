/*
 * Shows the settings menu: the app name as the title, the version name prefixed with "V", and five
 * text entries. Tapping an entry sends the activity callback this fragment plus a code string ("1"
 * to "4", or "rfs") that tells the activity which entry was chosen. The callback must be
 * registered through `Regsiter_ToActivityCb` before any entry is tapped, since the click handler
 * calls it without a check.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.baselibray.util.AppUtil;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

public class FragmentMain extends Fragment{
    private View RootView;
    /**
     * Set only by `Regsiter_ToActivityCb`; every click in `onClickTxt` goes through it.
     */
    FrameToActivityCb mToActivityCb;

    private TextView apk_version;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RootView = inflater.inflate(R.layout.frame_layout_settmain, container, false);
        As_initView();
        return RootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("logdel","FragmentMain onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("logdel","FragmentMain onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("logdel","FragmentMain onDestroy");
    }
    public void Regsiter_ToActivityCb(FrameToActivityCb cb){
        mToActivityCb=cb;
    }
    private void As_initView() {
        TextView  mTitleTxt =(TextView)RootView. findViewById(R.id.title);
        // The shared title view is made visible here so it shows the app name on this screen.
        mTitleTxt.setVisibility(View.VISIBLE);
        mTitleTxt.setText(getString(R.string.app_name));

        TextView txt_usersett=(TextView)RootView. findViewById(R.id.txt_usersett);
        // All five entries share one listener, which tells them apart by view id.
        txt_usersett.setOnClickListener(onClickTxt);
        TextView txt_update=(TextView)RootView. findViewById(R.id.txt_update);
        txt_update.setOnClickListener(onClickTxt);
        TextView txt_blepair=(TextView)RootView. findViewById(R.id.txt_blepair);
        txt_blepair.setOnClickListener(onClickTxt);
        TextView txt_noti=(TextView)RootView. findViewById(R.id.txt_noti);
        txt_noti.setOnClickListener(onClickTxt);
        TextView txt_restore=(TextView)RootView. findViewById(R.id.txt_restore);
        txt_restore.setOnClickListener(onClickTxt);
        apk_version=(TextView)RootView.findViewById(R.id.apk_version);
        // The version name comes from the installed package through `AppUtil` and gets a "V"
        // prefix.
        apk_version.setText("V"+ AppUtil.getVersionName(getActivity()));
    }
    private View.OnClickListener onClickTxt =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
             if(v.getId()==R.id.txt_usersett)
            {
                mToActivityCb.Cb_Activity(FragmentMain.this,"1");
            }
            else if(v.getId()==R.id.txt_update)
            {
                mToActivityCb.Cb_Activity(FragmentMain.this,"2");
            }
            else if(v.getId()==R.id.txt_blepair)
            {
                mToActivityCb.Cb_Activity(FragmentMain.this,"3");

            }
             else if(v.getId()==R.id.txt_noti)
             {
                 mToActivityCb.Cb_Activity(FragmentMain.this,"4");
             }
             else if(v.getId()==R.id.txt_restore)
             {
                 mToActivityCb.Cb_Activity(FragmentMain.this,"rfs");
             }
        }
    };
}
