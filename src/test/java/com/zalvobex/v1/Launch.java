/*
 * Each screen waits for an activity start, prints its visible text, and then the next activity is
 * built from that intent, so its extras such as pid carry over. The walk ends at the first screen
 * that starts nothing.
 */
package com.zalvobex.v1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import com.zalvobex.v1.ui.activity.AdverActivity;

/** Runs the app against stubs/ApiServer.java, printing each screen that it opens. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Activity screen = Robolectric.setupActivity(AdverActivity.class);
		while (screen != null) {
			Intent next = null;
			// Each of the 50 rounds sleeps 100 ms, so background network work can finish, and
			// advances the main clock 100 ms, so the 3000 ms advert delay passes within 30 rounds.
			for (int i = 0; i < 50 && next == null; i++) {
				Thread.sleep(100);
				ShadowLooper.idleMainLooper(100);
				next = shadowOf(screen).getNextStartedActivity();
			}
			System.out.println(screen.getClass().getSimpleName() + ": " + ShadowView.innerText(screen.getWindow().getDecorView()));
			screen = next == null ? null : Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
	}
}
