/*
 * The shop server stand-in (not part of the app): its orders paths.
 */
package shopstub;

class Orders {

	static void register(ShopServer shop) {
	}
}
