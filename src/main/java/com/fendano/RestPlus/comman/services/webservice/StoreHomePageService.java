package com.fendano.RestPlus.comman.services.webservice;

/**
 * The home page service of the first theme ("1"). This app runs another theme, whose home data
 * StoreHomePageServiceNewTheme_copy fetches, so nothing is called on it.
 */
public class StoreHomePageService {
}
