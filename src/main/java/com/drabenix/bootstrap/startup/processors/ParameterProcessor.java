/*
 * Passes the text of each parameter element to the StartupProfile as a class parameter and ignores
 * the element's attributes.
 */
package com.drabenix.bootstrap.startup.processors;

import com.drabenix.bootstrap.startup.StartProfileElementProcessor;
import com.drabenix.bootstrap.startup.StartupProfile;

import org.xml.sax.Attributes;

public class ParameterProcessor implements StartProfileElementProcessor {
    private final StartupProfile m_startupProfile;
    private static final String PARAMETER = "parameter";

    public ParameterProcessor(StartupProfile startupProfile) {
	m_startupProfile = startupProfile;
    }

    public String getTagName() {
	return PARAMETER;
    }

    public void processAttributes(Attributes attrs) {
    }

    /**
     * The text is handed on as is, with no trimming and no check for null or empty.
     */
    public void processText(String text) {
	m_startupProfile.addClassParameter(text);
    }
}
