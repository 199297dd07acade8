/*
 * The shop server stand-in (not part of the app): its cart paths.
 */
package shopstub;

class Cart {

	static void register(ShopServer shop) {
	}
}
