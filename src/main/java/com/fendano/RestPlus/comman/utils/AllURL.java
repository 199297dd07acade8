/*
 * The property is read once, when the class loads, and the field stays public and reassignable
 * afterwards.
 */
package com.fendano.RestPlus.comman.utils;

/**
 * The shop server's base address: the system property "restplus.server" where it is set,
 * else the shop's own host.
 */
public class AllURL {

	public static String NEW_CRM1_URL = System.getProperty("restplus.server", "http://crm.shop.example/");
}
