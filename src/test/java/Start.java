import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app in its host: launches the launcher activity as Android does, lets the looper clock
 * run, and brings up each activity that the current one starts, printing every screen reached.
 * Not a test (the normal run skips it): mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		while (intent != null) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			System.out.println("Screen reached: " + screen.getSimpleName());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}
}
