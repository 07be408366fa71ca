/*
 * Starts whatever activity the manifest marks as MAIN/LAUNCHER, resolved from the package
 * manager's launch intent rather than by naming a class. It checks that the activity's list holds
 * 11 voices, each row with an image, and prints the row names. Native graphics mode lets the
 * window actually be drawn into a bitmap, which is then saved as a PNG.
 */
package com.belriren.boytogirlvoicechangeroncall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would: the MAIN/LAUNCHER activity of the manifest. Prints the voice
 * names that its list shows and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

	@Test
	public void launcherShowsTheVoiceList() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// If the manifest had no launcher entry this would be null and the next line would throw.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		ListView list = activity.findViewById(R.id.listView1);
		assertEquals(11, list.getAdapter().getCount());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView builds every row fresh, including rows past the screen.
			View row = list.getAdapter().getView(i, null, list);
			assertNotNull(((ImageView) row.findViewById(R.id.ImageView07)).getDrawable());
			System.out.println("voice " + (i + 1) + ": " + ((TextView) row.findViewById(R.id.textView1)).getText());
		}

		View screen = activity.getWindow().getDecorView();
		// The decor view's size comes from the layout done in setup; a zero width or height makes
		// createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// folder does not exist.
		try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
