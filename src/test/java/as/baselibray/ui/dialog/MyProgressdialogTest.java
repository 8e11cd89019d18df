package as.baselibray.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import as.baselibray.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyProgressdialogTest {

	private static String text(SweetAlertDialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static int shown(SweetAlertDialog d, int id) {
		return d.findViewById(id).getVisibility();
	}

	@Test
	public void showsProgressThenSuccessThenFailure() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyProgressdialog dialogs = new MyProgressdialog(activity);

		dialogs.ShowProgressDiag("Syncing");
		SweetAlertDialog progress = dialogs.getDialog();
		assertTrue(progress.isShowing());
		assertEquals("Syncing", text(progress, R.id.title_text));
		assertEquals(View.VISIBLE, shown(progress, R.id.progress_dialog));
		assertEquals(View.GONE, shown(progress, R.id.confirm_button));

		// Success turns the open dialog into a success mark with the text, then closes it.
		dialogs.show_sucessorFailDiag(0, "Saved");
		assertSame(progress, dialogs.getDialog());
		assertEquals("Saved", text(progress, R.id.content_text));
		assertEquals(View.VISIBLE, shown(progress, R.id.success_frame));
		assertEquals(View.GONE, shown(progress, R.id.progress_dialog));
		assertEquals(View.GONE, shown(progress, R.id.confirm_button));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(progress.isShowing());
		assertNull(dialogs.getDialog());

		// Failure with no text opens a warning with the default text that stays until OK.
		dialogs.show_sucessorFailDiag(1, null);
		SweetAlertDialog failure = dialogs.getDialog();
		assertTrue(failure.isShowing());
		assertEquals(activity.getString(R.string.setting_failed), text(failure, R.id.content_text));
		assertEquals(View.VISIBLE, shown(failure, R.id.warning_frame));
		assertEquals(View.GONE, shown(failure, R.id.error_frame));
		assertEquals(activity.getString(android.R.string.ok), text(failure, R.id.confirm_button));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(failure.isShowing());
		failure.findViewById(R.id.confirm_button).performClick();
		assertFalse(failure.isShowing());
	}

	@Test
	public void successTimerLeavesANewerDialogAndTheWheelClosesWithoutPlaceholder() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyProgressdialog dialogs = new MyProgressdialog(activity);

		// A question opened within the success dialog's two seconds stays open.
		dialogs.show_sucessorFailDiag(0, "Saved");
		dialogs.show_Ask("Delete?", "Yes", null, "No", null);
		SweetAlertDialog ask = dialogs.getDialog();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(ask.isShowing());
		assertSame(ask, dialogs.getDialog());

		dialogs.Show_ProgressWheel(0.4f);
		SweetAlertDialog wheel = dialogs.getDialog();
		assertEquals(View.GONE, shown(wheel, R.id.title_text));
		dialogs.Close_ProgressWheel();
		assertFalse(wheel.isShowing());
	}
}
