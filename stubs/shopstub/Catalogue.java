/*
 * The shop server stand-in (not part of the app): its catalogue paths.
 */
package shopstub;

class Catalogue {

	static void register(ShopServer shop) {
	}
}
