/*
 * Plugs into Html.fromHtml as its tag handler and writes bullets and line breaks straight into the
 * text being built.
 */
package com.fendano.RestPlus.comman.utils.ui;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Handles the tags that Html.fromHtml leaves to it: list items become bulleted lines (Android
 * before 7.0 knows no lists).
 */
public class MyTagHandler implements Html.TagHandler {

	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		if (tag.equalsIgnoreCase("li") && opening) {
			// Starts each item on its own line unless the output is empty or already ends in a
			// newline. For example, <ul><li>A</li><li>B</li></ul> becomes "• A", a newline, "• B",
			// then the newline written when the list closes.
			if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
				output.append('\n');
			}
			output.append("\u2022 ");
		} else if ((tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) && !opening) {
			output.append('\n');
		}
	}
}
