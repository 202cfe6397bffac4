/*
 * Adds the text of each class-path-entry element to the StartupProfile's class path. Each entry is
 * prefixed with the directory root that the given ClassPathRootProcessor holds at that moment. A
 * root element read after an entry does not change that entry.
 */
package com.drabenix.bootstrap.startup.processors;

import com.drabenix.bootstrap.startup.StartProfileElementProcessor;
import com.drabenix.bootstrap.startup.StartupProfile;

import java.io.File;

import org.xml.sax.Attributes;

public class ClassPathEntryProcessor implements StartProfileElementProcessor {
    private final StartupProfile m_startupProfile;
    private final ClassPathRootProcessor m_classPathRootProcessor;
    private static final String CLASS_PATH_ENTRY = "class-path-entry";

    public ClassPathEntryProcessor(
	    StartupProfile startupProfile,
	    ClassPathRootProcessor classPathRootProcessor) {
	m_startupProfile = startupProfile;
	m_classPathRootProcessor = classPathRootProcessor;
    }

    public String getTagName() {
	return CLASS_PATH_ENTRY;
    }

    /**
     * Joins the root and the name with the platform separator, so root "lib" and "a.jar" give
     * "lib/a.jar" on Unix. When no root is set yet, the name is used unchanged.
     */
    private String buildFullPath(String jarnameProvidedNoPath) {
	String directoryRoot = m_classPathRootProcessor.getDirectoryRoot();
	String fullPath = jarnameProvidedNoPath;
	if (directoryRoot != null) {
	    fullPath = directoryRoot + File.separator + fullPath;
	}
	return fullPath;
    }

    public void processAttributes(Attributes attrs) {
    }

    public void processText(String text) {
	m_startupProfile.addClassPathEntry(buildFullPath(text));
    }
}
