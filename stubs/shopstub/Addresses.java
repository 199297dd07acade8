/*
 * The shop server stand-in (not part of the app): its addresses paths.
 */
package shopstub;

class Addresses {

	static void register(ShopServer shop) {
	}
}
