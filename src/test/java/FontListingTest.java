/*
 * Tests FontListing by calling its static helpers and by running main, then finding the visible
 * frame titled "Font Listing" and searching its component tree for text areas. The first text area
 * must hold each available font family name followed by a newline. The second must contain the
 * Dialog faces line and end, after its first blank line, with the system properties sorted by key.
 * The frame is disposed in a finally block.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeSet;

import javax.swing.JTextArea;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// By name, so that fontFaces() is called before main has run.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FontListingTest {

	@Test
	public void mainOpensWindowWithBothPanes() {
		// The search right after this call assumes main has made the window visible before it
		// returns.
		FontListing.main(new String[0]);
		Frame frame = null;
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; ++i) {
			// If several frames match, the last one in getFrames order is kept.
			if (frames[i].isVisible() && "Font Listing".equals(frames[i].getTitle())) {
				frame = frames[i];
			}
		}
		assertNotNull(frame);
		try {
			List<JTextArea> areas = new ArrayList<JTextArea>();
			collectTextAreas(frame, areas);
			// Areas are collected depth first in child order, so index 0 is the first text area
			// found.
			assertEquals(2, areas.size());

			StringBuffer families = new StringBuffer();
			String[] names = GraphicsEnvironment.getLocalGraphicsEnvironment()
					.getAvailableFontFamilyNames(Locale.getDefault());
			for (int i = 0; i < names.length; ++i) {
				families.append(names[i]).append("\n");
			}
			assertEquals(families.toString(), areas.get(0).getText());

			String lower = areas.get(1).getText();
			assertTrue(lower.contains("\nDialog:  Dialog.bold, Dialog.bolditalic, Dialog.italic, Dialog.plain\n"));
			// Everything after the first blank line is compared; with no "\n\n", indexOf gives -1
			// and the substring starts at index 1.
			String properties = lower.substring(lower.indexOf("\n\n") + 2);
			StringBuffer sorted = new StringBuffer();
			Properties p = System.getProperties();
			// TreeSet orders the keys naturally, so the expected text is sorted by key.
			for (Object name : new TreeSet<Object>(p.keySet())) {
				sorted.append(name).append("=").append(p.getProperty((String) name)).append("\n");
			}
			assertEquals(sorted.toString(), properties);
		} finally {
			// Runs even when an assertion fails, so the window does not outlive the test.
			frame.dispose();
		}
	}

	/**
	 * A JTextArea is added without searching its own children; other containers are searched
	 * recursively.
	 */
	private static void collectTextAreas(Container c, List<JTextArea> areas) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; ++i) {
			if (children[i] instanceof JTextArea) {
				areas.add((JTextArea) children[i]);
			} else if (children[i] instanceof Container) {
				collectTextAreas((Container) children[i], areas);
			}
		}
	}

	@Test
	public void arrayToStringJoinsWithCommas() {
		assertEquals("A, B, C", FontListing.arrayToString(new String[] {"A", "B", "C"}));
		// A single element gives no separator.
		assertEquals("A", FontListing.arrayToString(new String[] {"A"}));
	}

	@Test
	public void fontFacesGroupsFacesByFamilyWithoutWindow() {
		// The map's value for a family key is the array of its face names, in the order shown.
		assertArrayEquals(new String[] {"Dialog.bold", "Dialog.bolditalic", "Dialog.italic", "Dialog.plain"},
				FontListing.fontFaces().get("Dialog"));
	}
}
