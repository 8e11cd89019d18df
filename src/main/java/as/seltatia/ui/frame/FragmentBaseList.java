/*
 * Base fragment for screens that show one list of string-keyed row maps through a
 * ListViewITTIaAdapter, with a second title above it. A subclass must set RootView before calling
 * As_initView, because the title and list are looked up inside it. Rows are changed in listItem,
 * which the adapter reads directly.
 */
package as.seltatia.ui.frame;

import android.app.Fragment;
import android.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import as.baselibray.ui.ListViewITTIaAdapter;
import as.seltatia.ui.FrameToActivityCb;
import as.golfithr.R;

import java.util.ArrayList;
import java.util.Map;

public class FragmentBaseList extends Fragment {
	public View RootView;
	/** 列表 **/
	public ListView mListView;
	private FrameToActivityCb mToActivityCb;
	public FragmentManager fragmentManager;
	public ArrayList<Map<String, Object>> listItem;
	public ListViewITTIaAdapter mSimpleAdapter;
	public TextView msecondTitle;

	public FragmentBaseList() {
		super();
		// Created here so the adapter built later always receives a non-null list, even before any
		// row exists.
		listItem = new ArrayList<Map<String, Object>>();
	}

	public void onResume() {
		super.onResume();
		Log.v("logdel", "FragmentBaseList onResume");

	}

	public void onPause() {
		super.onPause();
		Log.v("logdel", "FragmentBaseList onPause");
	}

	public void onDestroy() {
		super.onDestroy();
		Log.v("logdel", "FragmentBaseList onDestroy");
	}

	public void Regsiter_ToActivityCb(FrameToActivityCb tocb) {
		mToActivityCb = tocb;
	}
	/**
	 * UI控件初始化
	 */
	public void As_initView() {
		// RootView must already be inflated; otherwise this lookup fails before any view is bound.
		msecondTitle=(TextView)RootView.findViewById(R.id.secondttitle);
		mListView = (ListView) RootView.findViewById(R.id.baselist);
		mSimpleAdapter = new ListViewITTIaAdapter(getActivity(),listItem, R.layout.listview_item_itti);
		mListView.setAdapter(mSimpleAdapter);
	}



}
