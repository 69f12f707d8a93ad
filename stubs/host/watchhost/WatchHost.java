/*
 * Stand-in for the phone-side host app and its watch, which are not rebuilt here. Run under
 * Robolectric, it does the host's part and no more: it sends the host's intents through
 * SudokuExtensionReceiver, keeps what the extension registers, and shows each frame the extension
 * draws as a numbered PNG file. main() reads the watch's input from standard input, one line each.
 */
package watchhost;

import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.norrivan.sudokuforsmartwatch.SudokuExtensionService;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchHost {

	public static final String HOST_PACKAGE = "watchhost.app";

	public final List<Bitmap> frames = new ArrayList<Bitmap>();
	public final List<Integer> screenStates = new ArrayList<Integer>();
	public ContentValues registration;
	/** Where frames are written; null keeps them in memory only. */
	public File frameFolder;

	private Application app;
	private ServiceController<SudokuExtensionService> service;
	private int startId;
	private long clock = System.currentTimeMillis();

	/** Usage: WatchHost [128x128|220x176] */
	public static void main(String[] args) {
		System.setProperty("watch", args.length > 0 ? args[0] : "128x128");
		System.exit(new JUnitCore().run(WatchHost.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		frameFolder = new File("frames");
		frameFolder.mkdirs();
		register();
		System.out.println("registered: " + registration);
		String[] size = System.getProperty("watch").split("x");
		start(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
		System.out.println("input: tap X Y | long X Y | swipe | pause | resume | stop | settings");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String input = line.trim();
			String[] word = input.split("\\s+");
			if (word.length == 3 && word[0].matches("tap|long") && (word[1] + word[2]).matches("\\d+")) {
				touch(word[0].equals("tap") ? 2 : 1, Integer.parseInt(word[1]), Integer.parseInt(word[2]));
			} else if (input.matches("swipe|pause|resume|stop")) {
				send(new Intent("liveware.CONTROL_" + input.toUpperCase()));
			} else if (input.equals("settings")) {
				System.out.println("opened " + openSettings().getTitle());
			} else {
				System.out.println("not understood: " + line);
			}
		}
		waitForFrames(3500);
	}

	public void register() {
		send(new Intent(ACTION_REGISTRATION_REQUEST));
	}

	/** Starts the control on a watch of this screen size. */
	public void start(int width, int height) {
		send(new Intent(ACTION_START).putExtra(EXTRA_WIDTH, width).putExtra(EXTRA_HEIGHT, height));
	}

	/** A press, then this action: 1 long press, 2 release. */
	public void touch(int action, int x, int y) {
		for (int a : new int[] {0, action}) {
			send(new Intent(ACTION_TOUCH).putExtra(EXTRA_TOUCH_ACTION, a).putExtra(EXTRA_X, x).putExtra(EXTRA_Y, y));
		}
	}

	/** The host's settings link: starts the activity that the extension registered. */
	public Activity openSettings() throws ClassNotFoundException {
		Class<? extends Activity> settings = Class.forName(registration.getAsString(RegistrationInformation.CONFIGURATION_ACTIVITY)).asSubclass(Activity.class);
		return Robolectric.buildActivity(settings, new Intent(app, settings)).setup().get();
	}

	/** Takes the frames that the extension sends on its own within this time. */
	public void waitForFrames(long millis) throws InterruptedException {
		Thread.sleep(millis);
		catchUp();
	}

	/** Runs what the extension has posted until now: the main looper's clock keeps up with the real one. */
	private void catchUp() {
		long now = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
		clock = now;
	}

	/** Broadcasts the intent as the host does; Android starts the service that the receiver names. */
	public void send(Intent intent) {
		if (app == null) {
			app = RuntimeEnvironment.getApplication();
			IntentFilter filter = new IntentFilter(ACTION_REGISTER);
			filter.addAction(ACTION_DISPLAY);
			filter.addAction(ACTION_SCREEN_STATE);
			app.registerReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent received) {
					receive(received);
				}
			}, filter, Context.RECEIVER_EXPORTED);
		}
		catchUp();
		app.sendBroadcast(intent.putExtra(EXTRA_HOST, HOST_PACKAGE).setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
			service = Robolectric.buildService(SudokuExtensionService.class, started).create();
		}
		service.withIntent(started).startCommand(0, ++startId);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void receive(Intent intent) {
		if (ACTION_REGISTER.equals(intent.getAction())) {
			registration = intent.getParcelableExtra(EXTRA_REGISTRATION);
		} else if (ACTION_SCREEN_STATE.equals(intent.getAction())) {
			screenStates.add(intent.getIntExtra(EXTRA_SCREEN_STATE, -1));
			System.out.println("screen state " + screenStates.get(screenStates.size() - 1));
		} else {
			byte[] png = intent.getByteArrayExtra(EXTRA_DATA);
			frames.add(BitmapFactory.decodeByteArray(png, 0, png.length));
			if (frameFolder != null) {
				File file = new File(frameFolder, String.format("frame-%03d.png", frames.size()));
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(png);
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
				System.out.println("frame " + file);
			}
		}
	}
}
