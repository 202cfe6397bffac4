/*
 * Takes any element's attributes and text and discards them. It has no tag name of its own, so
 * getTagName throws UnsupportedOperationException.
 */
package com.drabenix.bootstrap.startup.processors;

import com.drabenix.bootstrap.startup.StartProfileElementProcessor;

import org.xml.sax.Attributes;

public class DoNothingStartupProfileElementProcessor implements
	StartProfileElementProcessor {

    public String getTagName() {
	throw new UnsupportedOperationException(
		"Get tag name should never be called on the do nothing processor");
    }

    public void processAttributes(Attributes attrs) {
    }

    public void processText(String text) {
    }
}
