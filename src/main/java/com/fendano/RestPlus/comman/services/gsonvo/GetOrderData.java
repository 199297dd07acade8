/*
 * Holds only the nested ProductList, filled by Gson or through its setters.
 * DBService.insertAllWishlist stores each product's sku, name, product id and detail type for a
 * user, together with the fixed supplier id.
 */
package com.fendano.RestPlus.comman.services.gsonvo;

/**
 * Product lists of a reply (search suggestions, the wishlist): one ProductList per product.
 */
public class GetOrderData {

	public static class ProductList {
		/**
		 * A primitive, so it reads false until set.
		 */
		private boolean status;
		private String msg;
		private String sku;
		private String name;
		private String product_id;
		/**
		 * Stored as the wishlist row's detail type exactly as given.
		 */
		private String product_detail_type;

		public void setStatus(boolean status) {
			this.status = status;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getSku() {
			return sku;
		}

		public void setSku(String sku) {
			this.sku = sku;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getProduct_id() {
			return product_id;
		}

		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}

		public String getProduct_detail_type() {
			return product_detail_type;
		}

		public void setProduct_detail_type(String product_detail_type) {
			this.product_detail_type = product_detail_type;
		}
	}
}
