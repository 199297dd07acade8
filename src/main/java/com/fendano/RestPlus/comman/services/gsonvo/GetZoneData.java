/*
 * Describes the zones reply for Gson: data holds the status, the message and a list of zones, each
 * with region id, code and name, bound to JSON keys by field name.
 */
package com.fendano.RestPlus.comman.services.gsonvo;

import java.util.List;

/**
 * The zones reply, {"data": {"status", "msg", "detail": [{"region_id", "code", "name"}]}}, as
 * Gson reads it.
 */
public class GetZoneData {

	private Data data;

	public static class Data {
		private String status;
		private String msg;
		private List<Zone> detail;
	}

	public static class Zone {
		private String region_id;
		private String code;
		private String name;
	}
}
