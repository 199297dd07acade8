/*
 * Passes the coupon list across a Parcel by writing it as one Gson JSON string and reading that
 * string back in the Parcel constructor; CREATOR is the factory the platform calls to rebuild it.
 */
package com.fendano.RestPlus.vos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The checkout charges handed to the coupon screen: the coupons on offer.
 */
public class TaxChargeVO2 implements Parcelable {

	/**
	 * Starts empty, so a new instance parcels as "[]".
	 */
	private ArrayList<CounponlistTypeVO> coupon_list = new ArrayList<>();

	public TaxChargeVO2() {
	}

	protected TaxChargeVO2(Parcel in) {
		coupon_list = new Gson().fromJson(in.readString(), new TypeToken<ArrayList<CounponlistTypeVO>>() {
		}.getType());
	}

	public ArrayList<CounponlistTypeVO> getCounponlistTypeVOS() {
		return coupon_list;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes exactly one string, the single value the Parcel constructor reads; both sides
		// must change together.
		dest.writeString(new Gson().toJson(coupon_list));
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	public static final Creator<TaxChargeVO2> CREATOR = new Creator<TaxChargeVO2>() {
		@Override
		public TaxChargeVO2 createFromParcel(Parcel in) {
			return new TaxChargeVO2(in);
		}

		@Override
		public TaxChargeVO2[] newArray(int size) {
			return new TaxChargeVO2[size];
		}
	};
}
