/*
 * Stores the text of a class-name element as the startup class name on the shared StartupProfile.
 * The element's attributes are ignored.
 */
package com.drabenix.bootstrap.startup.processors;

import com.drabenix.bootstrap.startup.StartProfileElementProcessor;
import com.drabenix.bootstrap.startup.StartupProfile;

import org.xml.sax.Attributes;

public class ClassNameProcessor implements StartProfileElementProcessor {
    private final StartupProfile m_startupProfile;
    private static final String CLASS_NAME = "class-name";

    public ClassNameProcessor(StartupProfile startupProfile) {
        m_startupProfile = startupProfile;
    }

    public String getTagName() {
        return CLASS_NAME;
    }

    public void processAttributes(Attributes attrs) {
    }

    /**
     * The text is passed on as is, with no trimming and no check for null or empty.
     */
    public void processText(String text) {
        m_startupProfile.setStartupClassName(text);
    }
}
