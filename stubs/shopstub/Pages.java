/*
 * The shop server stand-in (not part of the app): its pages paths.
 */
package shopstub;

class Pages {

	static void register(ShopServer shop) {
	}
}
