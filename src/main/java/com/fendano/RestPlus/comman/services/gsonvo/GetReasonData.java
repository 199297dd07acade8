/*
 * The cancel and return reasons reply with the shop's policy text. The whole object, nested Data
 * and reason list included, is parcelled as one Gson JSON string and rebuilt by Gson as a new
 * instance on the other side.
 */
package com.fendano.RestPlus.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendano.RestPlus.vos.ReasonVO;
import com.google.gson.Gson;

import java.util.List;

/**
 * The cancel and return reasons with the shop's policy, {"data": {"status", "policy", "reason":
 * [{"reason_id", "return_reason"}...]}}, as Gson reads it; handed on in a Bundle as its JSON.
 */
public class GetReasonData implements Parcelable {

	/**
	 * Null when the reply has no data key; the getter returns it as it is.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String status;
		private String policy;
		/**
		 * ReasonVO rows are read by Gson through field names, both when parsing the reply and when
		 * unparcelling.
		 */
		private List<ReasonVO> reason;

		public String getStatus() {
			return status;
		}

		public String getPolicy() {
			return policy;
		}

		public List<ReasonVO> getReason() {
			return reason;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes a single string, so the read side must read exactly one string.
		dest.writeString(new Gson().toJson(this));
	}

	public static final Creator<GetReasonData> CREATOR = new Creator<GetReasonData>() {
		@Override
		public GetReasonData createFromParcel(Parcel in) {
			// The rebuilt object is new, with nothing shared with the sender's instance.
			return new Gson().fromJson(in.readString(), GetReasonData.class);
		}

		@Override
		public GetReasonData[] newArray(int size) {
			return new GetReasonData[size];
		}
	};
}
