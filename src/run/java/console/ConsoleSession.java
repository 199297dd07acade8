/*
 * The start command's session (not part of the app): runs MainActivity under Robolectric and
 * carries out the typed commands as a user and the device would. See Console.
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.RestPlus.controllers.MainActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs as one Robolectric test so the app gets an emulated Android runtime. Native graphics mode
 * makes draw() render real pixels, which the shot command saves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsoleSession {

	/**
	 * Prefix of every class a command names. Screens are looked up under views., value classes
	 * under vos., services under comman.services.webservice. and Tags under comman.utils.
	 */
	private static final String APP = "com.fendano.RestPlus.";
	private MainActivity activity;
	/**
	 * Toast count already reported. Comparing against it makes each reply mention only a toast
	 * raised by its own command: with 3 before and 4 after, the newest text is printed.
	 */
	private int toastsSeen;

	@Test
	public void session() throws Exception {
		// setup() drives the activity through create, start, resume and becoming visible. Settling
		// before printing ready lets the launch's loaders and started services finish first.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		settle();
		System.out.println("ready");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Reads one command per line until input ends or quit is typed. Blank lines are skipped
		// and produce no reply.
		for (String line; (line = in.readLine()) != null; ) {
			line = line.trim();
			if (line.isEmpty()) {
				continue;
			}
			if (line.equals("quit")) {
				break;
			}
			// Any failure, including a missing argument that indexes past the words, becomes an
			// error line, and the session goes on with the next command.
			try {
				run(line);
				settle();
			} catch (Throwable e) {
				// App code called by reflection has its exception wrapped in
				// InvocationTargetException, so the cause is printed instead.
				Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
				System.out.println("error: " + cause);
			}
			if (ShadowToast.shownToastCount() > toastsSeen) {
				System.out.println("message: " + ShadowToast.getTextOfLatestToast());
			}
			toastsSeen = ShadowToast.shownToastCount();
			// Every reply, even an empty one, ends with this marker so the reader on the other end
			// knows the command is done.
			System.out.println("--");
			System.out.flush();
		}
		controller.pause().stop().destroy();
	}

	private void run(String line) throws Exception {
		String[] words = line.split("\\s+");
		String[] rest = Arrays.copyOfRange(words, 1, words.length);
		switch (words[0]) {
			// The quote-aware regex splits only at whitespace followed by an even number of
			// quotes, that is, outside a quoted stretch. So Screen a=1 b="x y" gives three words,
			// and the quotes themselves stay in the value.
			case "open":
				// spaces inside "..." stay in the value
				open(line.substring(4).trim().split("\\s+(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"));
				break;
			case "show":
				show(activity.getWindow().getDecorView());
				break;
			// The typed text is the rest of the line after the first occurrence of the id name,
			// trimmed, so it may contain spaces.
			case "type":
				((TextView) find(rest[0], 0)).setText(line.substring(line.indexOf(rest[0]) + rest[0].length()).trim());
				break;
			// An optional second number picks among several visible views sharing that id, counted
			// in layout order.
			case "click":
				find(rest[0], rest.length > 1 ? Integer.parseInt(rest[1]) : 0).performClick();
				break;
			// item takes a list id, a row position and, for an expandable list, an optional child
			// index. Without the child index, -1 is passed and the group row itself is tapped.
			case "item":
				item(find(rest[0], 0), Integer.parseInt(rest[1]), rest.length > 2 ? Integer.parseInt(rest[2]) : -1);
				break;
			// Going through the dispatcher runs the registered back callbacks, as the system back
			// key does.
			case "back":
				activity.getOnBackPressedDispatcher().onBackPressed();
				break;
			// The title is the rest of the line, so it may contain spaces.
			case "menu":
				menu(line.substring(5).trim());
				break;
			case "start":
				startService(rest);
				break;
			case "call":
				call(rest);
				break;
			case "db":
				db(rest[0]);
				break;
			case "shot":
				shot(rest[0]);
				break;
			// An unknown command is printed directly rather than thrown, so the reply still ends
			// with the marker.
			default:
				System.out.println("error: unknown command " + words[0]);
		}
	}

	private Bundle extras(String[] pairs, int from) throws Exception {
		Bundle bundle = new Bundle();
		for (int i = from; i < pairs.length; i++) {
			String[] kv = pairs[i].split("=", 2);
			String value = kv.length > 1 ? kv[1].replace("$SERVER", System.getProperty("restplus.server")) : "";
			int dot = kv[0].indexOf('.');
			// A dotted key sets a static field instead of a bundle entry. open calls this before
			// adding the screen, so the screen sees the value when it is created.
			if (dot > 0) {
				// a static that screens hand on, in Tags (Tags.str_WalletWelcomeBonus=50) or in the
				// opened screen's class (FragmentCouponCode.grandTotal=79.0)
				String owner = kv[0].substring(0, dot);
				Field field = Class.forName(APP + (owner.equals("Tags") ? "comman.utils." : "views.") + owner).getDeclaredField(kv[0].substring(dot + 1));
				field.setAccessible(true);
				// Only double fields are converted; every other field receives the text as a
				// String.
				field.set(null, field.getType() == double.class ? Double.valueOf(value) : value);
				continue;
			}
			// Replacing { by [ lets one indexOf find whichever bracket comes first. For @Abc{...},
			// json is 4, so the class name is Abc and the JSON starts at index 4.
			int json = value.replace('{', '[').indexOf('[');
			if (value.startsWith("@") && json > 0) {
				// @ClassName{json} is a Parcelable of that vos class, @ClassName[json...] a list of them
				Class<?> type = Class.forName(APP + "vos." + value.substring(1, json));
				// A [ means a JSON array. It is read as an ArrayList of that class through a
				// parameterized type, so Gson builds instances of the class rather than maps.
				if (value.charAt(json) == '[') {
					bundle.putParcelableArrayList(kv[0], new Gson().fromJson(value.substring(json), TypeToken.getParameterized(ArrayList.class, type).getType()));
				} else {
					bundle.putParcelable(kv[0], (Parcelable) new Gson().fromJson(value.substring(json), type));
				}
				continue;
			}
			// Any other value is stored as a plain string under its key.
			bundle.putString(kv[0], value);
		}
		return bundle;
	}

	private void open(String[] words) throws Exception {
		// The screen must be a Fragment under views. with a no-argument constructor. Its arguments
		// come from the remaining words, and its class name is passed as the last argument of
		// addFragment.
		Fragment screen = (Fragment) Class.forName(APP + "views." + words[0]).getDeclaredConstructor().newInstance();
		screen.setArguments(extras(words, 1));
		activity.addFragment(screen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, screen.getClass().getName());
	}

	/** Prints the visible views (none that lies off screen): id name, class, text, checked state. */
	private void show(View view) {
		// An invisible view ends the walk for its whole subtree. A view with a size but no part
		// inside the window counts as off screen, while a zero-size view is still walked so its
		// children can print.
		if (view.getVisibility() != View.VISIBLE
				|| view.getWidth() > 0 && view.getHeight() > 0 && !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		// Only ids whose top byte is 0x7f, the app package's resource range, get an entry name.
		// For example, 0x7f0a0123 >>> 24 is 0x7f. Framework and generated ids print as -.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? activity.getResources().getResourceEntryName(view.getId()) : "-";
		StringBuilder text = new StringBuilder(id + "  " + view.getClass().getSimpleName());
		if (view instanceof TextView) {
			text.append("  \"").append(((TextView) view).getText()).append('"');
		}
		if (view instanceof WebView) {
			text.append("  ").append(((WebView) view).getUrl());
		}
		if (view instanceof Checkable) {
			text.append(((Checkable) view).isChecked() ? "  [x]" : "  [ ]");
		}
		// Unnamed views without text are not printed, but their children still are, which limits
		// the output to views a command can name or read.
		if (!id.equals("-") || view instanceof TextView || view instanceof WebView) {
			System.out.println(text);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				show(group.getChildAt(i));
			}
		}
	}

	/** The index-th visible view with that id name. */
	private View find(String name, int index) {
		// getIdentifier gives 0 for an unknown name, and views without an id carry -1, so such a
		// name finds nothing and fails below.
		int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
		List<View> found = new ArrayList<>();
		// Unlike show, collection checks only the visibility flag, so views scrolled off screen
		// still count toward the index.
		collect(activity.getWindow().getDecorView(), id, found);
		if (found.size() <= index) {
			throw new IllegalArgumentException("no visible view " + name + (index > 0 ? " " + index : ""));
		}
		return found.get(index);
	}

	/**
	 * The walk is depth first, parent before children, which fixes the index order used by find. A
	 * hidden view excludes its whole subtree.
	 */
	private void collect(View view, int id, List<View> found) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view.getId() == id) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), id, found);
			}
		}
	}

	/**
	 * Taps a row. ExpandableListView must be tested before AdapterView because it is one. Only
	 * rows currently laid out have a child view or view holder, so an off-screen position ends in
	 * a null and an error reply.
	 */
	private void item(View list, int position, int child) {
		if (list instanceof ExpandableListView) {
			ExpandableListView expandable = (ExpandableListView) list;
			// The group and child numbers are packed and then mapped to the flat row index, which
			// counts group rows and shown child rows together.
			long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(position)
					: ExpandableListView.getPackedPositionForChild(position, child);
			int flat = expandable.getFlatListPosition(packed);
			View row = expandable.getChildAt(flat - expandable.getFirstVisiblePosition());
			expandable.performItemClick(row, flat, expandable.getItemIdAtPosition(flat));
		} else if (list instanceof AdapterView) {
			AdapterView<?> adapterView = (AdapterView<?>) list;
			View row = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
			// a row with a click listener of its own takes the tap, as on the device
			if (row.hasOnClickListeners()) {
				// The row's own listener is used instead of the list's item listener. On the
				// device, a row that consumes the click keeps the list's listener from firing.
				row.performClick();
			} else {
				adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
			}
		} else if (list instanceof RecyclerView) {
			((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
		} else {
			throw new IllegalArgumentException("not a list");
		}
	}

	private void menu(String title) {
		// Matches the entry's exact title text and stops at the first match. The activity then
		// handles it as if the entry were tapped.
		Menu menu = activity.toolbar.getMenu();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem entry = menu.getItem(i);
			if (title.contentEquals(entry.getTitle())) {
				activity.onOptionsItemSelected(entry);
				return;
			}
		}
		throw new IllegalArgumentException("no menu entry " + title);
	}

	private void startService(String[] words) throws Exception {
		// Services are named by simple name under comman.services.webservice. The remaining words
		// become the intent's extras, and the work runs at once on this thread.
		Intent intent = new Intent(activity, Class.forName(APP + "comman.services.webservice." + words[0]));
		intent.putExtras(extras(words, 1));
		runService(intent);
	}

	/** Runs an IntentService's work for one intent, as the device would. */
	private void runService(Intent intent) throws Exception {
		// Started intents of other service types are ignored without a message, so no ran line
		// appears for them.
		Class<?> type = Class.forName(intent.getComponent().getClassName());
		if (!IntentService.class.isAssignableFrom(type)) {
			return;
		}
		@SuppressWarnings("unchecked")
		IntentService service = Robolectric.buildIntentService((Class<IntentService>) type, intent).create().get();
		// onHandleIntent is protected, hence the reflective call. Calling it directly runs the
		// work synchronously instead of on the IntentService's worker thread; create() has already
		// run onCreate.
		Method work = type.getDeclaredMethod("onHandleIntent", Intent.class);
		work.setAccessible(true);
		work.invoke(service, intent);
		// Ends the service's lifecycle after its one intent, as an IntentService does once its
		// queue is empty.
		service.onDestroy();
		System.out.println("service " + type.getSimpleName() + " ran");
	}

	private void call(String[] words) throws Exception {
		Class<?> type;
		// Classes are looked for first in the webservice package and then in its requestutils
		// subpackage.
		try {
			type = Class.forName(APP + "comman.services.webservice." + words[0]);
		} catch (ClassNotFoundException e) {
			type = Class.forName(APP + "comman.services.webservice.requestutils." + words[0]);
		}
		String server = System.getProperty("restplus.server");
		// A method matches when its name is the second word and its count of non-Context
		// parameters equals the remaining words. For a (Context, String, String) method and words
		// Cls m a b, texts is 2 and the values become activity, a, b. Among overloads of equal
		// count, the first one getMethods lists wins, in no fixed order.
		for (Method method : type.getMethods()) {
			Class<?>[] params = method.getParameterTypes();
			int texts = 0;
			for (Class<?> param : params) {
				texts += Context.class.isAssignableFrom(param) ? 0 : 1;
			}
			if (!method.getName().equals(words[1]) || texts != words.length - 2) {
				continue;
			}
			Object[] values = new Object[params.length];
			for (int i = 0, next = 2; i < params.length; i++) {
				if (Context.class.isAssignableFrom(params[i])) {
					values[i] = activity;
					continue;
				}
				// Arguments come from whitespace splitting, so none can hold a space. A word made
				// of just two quote marks stands for an empty string.
				String word = words[next++].replace("$SERVER", server).replaceAll("^\"\"$", "");
				// Strings pass through, and int, double and boolean are parsed. Any other type is
				// read as JSON using the parameter's generic type, so lists of vos classes come
				// out typed.
				values[i] = params[i] == String.class ? word
						: params[i] == int.class || params[i] == Integer.class ? Integer.valueOf(word)
						: params[i] == double.class || params[i] == Double.class ? Double.valueOf(word)
						: params[i] == boolean.class || params[i] == Boolean.class ? Boolean.valueOf(word)
						: new Gson().fromJson(word, method.getGenericParameterTypes()[i]);
			}
			// Each call uses a fresh instance built by the no-argument constructor, so no state
			// carries over between calls.
			Object result = method.invoke(type.getDeclaredConstructor().newInstance(), values);
			System.out.println(json().toJson(result));
			return;
		}
		throw new IllegalArgumentException("no public method " + words[1] + " with " + (words.length - 2) + " arguments");
	}

	/**
	 * org.json values are printed by reparsing their own toString, so they appear as their JSON
	 * text rather than as their internal fields.
	 */
	private static Gson json() {
		JsonSerializer<Object> raw = (src, type, context) -> JsonParser.parseString(src.toString());
		return new GsonBuilder().setPrettyPrinting()
				.registerTypeHierarchyAdapter(JSONObject.class, raw)
				.registerTypeHierarchyAdapter(JSONArray.class, raw).create();
	}

	private void db(String table) {
		// A table name cannot be bound as an SQL parameter, so it is limited to word characters
		// before being concatenated into the query.
		if (!table.matches("\\w+")) {
			throw new IllegalArgumentException("not a table name: " + table);
		}
		// Opens a separate read-only connection to the app's database file. It is closed in
		// finally even if the query fails.
		SQLiteDatabase database = SQLiteDatabase.openDatabase(activity.getDatabasePath("Qesdemo_v5.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor rows = database.rawQuery("SELECT * FROM " + table, null)) {
			// Prints a header line of column names, then one line per row with the columns joined
			// by " | ". An SQL NULL prints as null.
			System.out.println(String.join(" | ", rows.getColumnNames()));
			while (rows.moveToNext()) {
				String[] row = new String[rows.getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rows.getString(i);
				}
				System.out.println(String.join(" | ", row));
			}
		} finally {
			database.close();
		}
	}

	/** Draws a frame of the window, as the device's screen would (scrolls advance on drawing). */
	private Bitmap draw() {
		View root = activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so a window not yet laid out still gets a 1
		// by 1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		return bitmap;
	}

	private void shot(String file) throws Exception {
		Bitmap bitmap = draw();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect. A relative file path
			// resolves against the working directory.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file);
	}

	/** Lets the main looper, the loaders' threads and the started services finish. */
	private void settle() throws Exception {
		int quiet = 0;
		// Counts consecutive quiet rounds. The loop ends after 8 of them or after 400 rounds at
		// most, which is 40 seconds of looper time and at least 10 seconds of real sleep.
		for (int round = 0; round < 400 && quiet < 8; round++) {
			// Advances the main looper's clock so posted and delayed tasks run. draw() then lets
			// drawing-driven scrolling progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			draw();
			// Taking the intent removes it from the queue, so each started service runs once. A
			// service run resets the quiet count, since its work may start more.
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			if (started != null) {
				runService(started);
				quiet = 0;
				continue;
			}
			// The real sleep gives loader threads time, since idleFor only moves the main looper.
			// For example, a service started in round 3 leaves rounds 4 to 11 quiet, and the loop
			// ends after round 11.
			Thread.sleep(25);
			quiet = shadowOf(Looper.getMainLooper()).isIdle() && !workersBusy() ? quiet + 1 : 0;
		}
	}

	/** Whether a loader of the activity or of a screen is still at work. */
	private boolean workersBusy() {
		// Checks the activity's loaders and those of each added fragment. The isAdded test comes
		// first, so LoaderManager.getInstance is never asked about a fragment that is not
		// attached.
		boolean busy = LoaderManager.getInstance(activity).hasRunningLoaders();
		for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
			busy |= screen.isAdded() && LoaderManager.getInstance(screen).hasRunningLoaders();
		}
		return busy;
	}
}
