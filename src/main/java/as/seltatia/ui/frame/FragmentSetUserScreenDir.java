/*
 * Lets the user choose horizontal or vertical screen direction from a two-row list, with a tick on
 * the current choice. screendir holds the value read from PersonalSettings, and temscreendir holds
 * the pending choice from the latest tap. Each tap redraws the ticks and shows or hides the save
 * button by comparing the tapped index with screendir. The save button writes temscreendir through
 * the presenter and adopts it as the new baseline.
 */
package as.seltatia.ui.frame;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import as.seltatia.presenter.PersonalSettings;
import as.golfithr.R;

import java.util.HashMap;
import java.util.Map;

public class FragmentSetUserScreenDir extends FragmentSetUserBase {

    /**
     * Hiding the button after saving matches UpdateListShow, since the pending and saved values
     * are now equal.
     */
    private View.OnClickListener title_click = new View.OnClickListener() {
        public void onClick(View v) {
            if (v.getId() == R.id.title_right_txt) {// 添加对右面按钮的监听事件
                mPS_BaseSetting.setScreenDirection(temscreendir);
                screendir=temscreendir;
                txt_right.setVisibility(View.GONE);
            }
        }

    };
    /**
     * Position in this array is the stored direction value: 0 for horizontal, 1 for vertical.
     */
    int[] usersett = {R.string.str_user_screendir_h,
            R.string.str_user_screendir_v};
    /**
     * Value read at load or last saved; the save button is shown only while the pending choice
     * differs from it.
     */
    private int screendir;
    /**
     * Pending choice. It differs from screendir only between a tap on the other row and a save.
     */
    int temscreendir=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RootView = inflater.inflate(R.layout.frame_layout_setuser, container,false);
        mPS_BaseSetting=new PersonalSettings(getActivity(), mGetBleService);
        As_initView();
        As_InitDate();
        if (txt_right != null)
            txt_right.setOnClickListener(title_click);
        return RootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("logdel", "FragmentSetUserScreenDir onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("logdel", "FragmentSetUserScreenDir onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("logdel", "FragmentSetUserScreenDir onDestroy");
    }

    /**
     * Rewrites every row's label and tick in place rather than rebuilding the list, then refreshes
     * the adapter once. For example, with screendir 1, UpdateListShow(0) ticks the horizontal row
     * and shows save, and UpdateListShow(1) hides it again.
     */
    final void UpdateListShow(int index) {

        for (int i = 0; i < usersett.length; ++i) {
            Map<String, Object> map = listItem.get(i);
            map.put("leftText", getActivity().getString(usersett[i]));
            if (i == index) {
                map.put("icon_more", R.drawable.select);
            } else {
                map.put("icon_more", 0);
            }
        }
        // Compares with the saved value rather than the previous pending one, so toggling back to
        // the original row hides save.
        if (screendir != index) {
            txt_right.setVisibility(View.VISIBLE);
            txt_right.setText(getActivity().getString(R.string.str_save));
        } else {
            txt_right.setVisibility(View.GONE);
        }
        mSimpleAdapter.notifyDataSetChanged();
    }

    private void As_InitDate() {
        TextTitle.setText(R.string.str_user_screendir);
        // A stored value other than 0 or 1 leaves both rows unticked, and save then appears on the
        // first tap.
        screendir=mPS_BaseSetting.getScreenDirection();
        temscreendir=screendir;
        for (int i = 0; i < usersett.length; ++i) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("left_icon", 0);
            map.put("leftText", getActivity().getString(usersett[i]));
            if (i == screendir) {
                map.put("icon_more", R.drawable.select);
            } else {
                map.put("icon_more", 0);
            }
            listItem.add(map);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // temscreendir is set after the redraw. UpdateListShow reads only its argument, so
                // this order does not affect what is shown.
                switch (usersett[position]) {
                    case R.string.str_user_screendir_h:
                        UpdateListShow(0);
                        temscreendir = 0;
                        break;
                    case R.string.str_user_screendir_v:
                        UpdateListShow(1);
                        temscreendir = 1;
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
