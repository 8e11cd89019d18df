package as.seltatia.ui.listadapter;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

// 复用convertView
class PushNotiSlideAdapter$Holder {
	final PushNotiSlideAdapter adapter;
	ToggleButton btn_onoff;
	TextView center_txt;
	ImageView left_icon;

	PushNotiSlideAdapter$Holder(PushNotiSlideAdapter adapter) {
		this.adapter = adapter;
	}

}
