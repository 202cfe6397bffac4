package com.drabenix.bootstrap.startup;

import org.xml.sax.Attributes;

/**
 * Handler for one startup-profile tag. The profile picks it by getTagName, then passes that tag's
 * attributes and its text, whitespace included.
 */
public interface StartProfileElementProcessor
{
	/**
	 * Method called by SAX parser for each tag processed.
	 *
	 * @param attributes   attributes of the tag, as
	 *                     provided by the SAX parser
	 */
	void processAttributes(Attributes attributes);

	/**
	 * Method called by SAX parser for the character inside
	 * of a tag provided by the parser.  It is also called by
	 * the SAX parser for whitespace between tags.
	 *
	 * @param characters   text inside of a tag
	 */
	void processText(String characters);

	/**
	 * method called on a StartProfileElementProcessor by the
	 * startup profile, in order to determine which tag this
	 * processor is responsible for processing.
	 *
	 * @return String   the tag name
	 */
	String getTagName();
}
