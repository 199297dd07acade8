package com.fendano.RestPlus.comman.services.gsonvo;

/**
 * A product of the home page's lists (recently viewed). The recently viewed list is kept as the
 * reply's JSON in a file, so no field is read into it.
 */
public class StoreCategoryVO {
}
