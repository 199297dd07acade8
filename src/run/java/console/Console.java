/*
 * The start command's console (not part of the app): it does the device's part. It starts the
 * shop server stand-in, points the app at it, launches MainActivity under Robolectric and then
 * reads commands from standard input, one a line, answering each on standard output.
 */
package console;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import shopstub.ShopServer;

public class Console {

	public static void main(String[] args) throws Exception {
		ShopServer shop = ShopServer.start();
		// ConsoleSession replaces $SERVER in command words with this property, so it must be set
		// before the session starts.
		System.setProperty("restplus.server", shop.url());
		System.out.println("shop server stand-in at " + shop.url());
		// JUnitCore runs the session as a test so that the Robolectric runner provides the Android
		// environment. It returns only when input ends or quit is typed.
		Result result = new JUnitCore().run(ConsoleSession.class);
		for (Failure failure : result.getFailures()) {
			System.out.println("error: " + failure.getTrace());
		}
		shop.stop();
		// The exit code is 1 if the session's test failed and 0 otherwise.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
