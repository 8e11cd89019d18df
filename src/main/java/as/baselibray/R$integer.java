package as.baselibray;

/**
 * These are resource IDs for integer values, type byte 0x7f08. For example, 2131296256 is
 * 0x7f080000. The integer itself has to be read through Resources.getInteger.
 */
public final class R$integer {
	public static final int abc_config_activityDefaultDur = 2131296257;
	public static final int abc_config_activityShortDur = 2131296258;
	public static final int abc_max_action_buttons = 2131296256;
	public static final int cancel_button_image_alpha = 2131296259;
	public static final int status_bar_notification_info_maxnum = 2131296260;
}
