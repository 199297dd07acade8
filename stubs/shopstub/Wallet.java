/*
 * The shop server stand-in (not part of the app): its wallet paths.
 */
package shopstub;

class Wallet {

	static void register(ShopServer shop) {
	}
}
