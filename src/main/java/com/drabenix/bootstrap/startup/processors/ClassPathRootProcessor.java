/*
 * Keeps the class path root directory from a class-path-root element so that
 * ClassPathEntryProcessor can prefix it onto later entries. The element's text is ignored.
 */
package com.drabenix.bootstrap.startup.processors;

import com.drabenix.bootstrap.startup.StartProfileElementProcessor;
import com.drabenix.bootstrap.startup.StartupProfile;

import org.xml.sax.Attributes;

public class ClassPathRootProcessor implements StartProfileElementProcessor {
    private final StartupProfile m_startupProfile;
    private String m_fileRootDirectoryString;
    private static final String CLASS_PATH_ROOT = "class-path-root";

    public ClassPathRootProcessor(StartupProfile startupProfile) {
	m_startupProfile = startupProfile;
	// Null means no root has been read yet, and entries are then left without a prefix.
	m_fileRootDirectoryString = null;
    }

    public String getTagName() {
	return CLASS_PATH_ROOT;
    }

    public String getDirectoryRoot() {
	return m_fileRootDirectoryString;
    }

    /**
     * Each call replaces the stored root, so later entries use the most recent one.
     */
    public void processAttributes(Attributes attrs) {
	// the root directory is taken from the element's first attribute
	m_fileRootDirectoryString = attrs.getValue(0);
    }

    public void processText(String text) {
    }
}
