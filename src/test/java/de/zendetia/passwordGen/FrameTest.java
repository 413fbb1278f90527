/*
 * JUnit tests that drive a Swing password frame on the event thread and check its text field,
 * spinner, check boxes and the system clipboard. Each test gets a fresh frame, built in open and
 * disposed in close. Components are found by their position in the content pane, so the tests
 * depend on that layout order. assertDrawnFrom checks that every character comes from the ticked
 * parts and that each ticked part appears at least once.
 */
package de.zendetia.passwordGen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FrameTest {
	
	/**
	 * The four character sets that start ticked, so a first password must draw from all of them.
	 */
	private static final String[] START_PARTS = { "abcdefghijklmnopqrstuvwxyz", "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
			"0123456789", "%&$_+-*/=" };
	
	private Frame frame;
	private JTextField field;
	private JButton button;
	private JSpinner spinner;
	private Container panel;
	
	@Before
	public void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame = new Frame());
		Container pane = frame.getContentPane();
		field = (JTextField) pane.getComponent(0);
		button = (JButton) pane.getComponent(1);
		panel = (Container) pane.getComponent(2);
		// Index 1 of the nested panel is the length spinner, and the check boxes follow from index
		// 2 (see box).
		spinner = (JSpinner) panel.getComponent(1);
	}
	
	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}
	
	@Test
	public void startShowsPasswordOfTheFourTickedPartsAndCopiesIt() throws Exception {
		assertEquals(10, field.getText().length());
		assertDrawnFrom(field.getText(), START_PARTS);
		assertEquals(field.getText(), clipboard());
	}
	
	@Test
	public void buttonMakesNewPasswordAndCopiesIt() throws Exception {
		String old = field.getText();
		SwingUtilities.invokeAndWait(button::doClick);
		// This relies on a newly drawn password differing from the old one.
		assertNotEquals(old, field.getText());
		assertEquals(field.getText(), clipboard());
	}
	
	@Test
	public void spinnerSetsLength() throws Exception {
		SwingUtilities.invokeAndWait(() -> spinner.setValue(16));
		assertEquals(16, field.getText().length());
	}
	
	@Test
	public void checkBoxesSwitchPartsOffAndOn() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			box(0).doClick();
			box(1).doClick();
			box(3).doClick();
		});
		// Parts 0, 1 and 3 start ticked, so clicking them leaves only part 2, the digits.
		assertDrawnFrom(field.getText(), "0123456789");
		SwingUtilities.invokeAndWait(() -> box(4).doClick());
		assertDrawnFrom(field.getText(), "0123456789", "()?.,#'\"");
		SwingUtilities.invokeAndWait(() -> {
			box(2).doClick();
			box(4).doClick();
		});
		// Clicking parts 2 and 4 leaves no part ticked, and the field is then expected to be
		// empty.
		assertEquals("", field.getText());
	}
	
	@Test
	public void everyPartAppearsOnlyWhileTheLengthAllowsIt() throws Exception {
		// Length 4 still leaves room for one character from each of the four parts.
		SwingUtilities.invokeAndWait(() -> spinner.setValue(4));
		assertDrawnFrom(field.getText(), START_PARTS);
		SwingUtilities.invokeAndWait(() -> spinner.setValue(2));
		// At length 2 not every part can appear, so only the length is checked.
		assertEquals(2, field.getText().length());
	}
	
	private JCheckBox box(int part) {
		// Part n maps to panel component 2 + n.
		return (JCheckBox) panel.getComponent(2 + part);
	}
	
	private static String clipboard() throws Exception {
		// getSystemClipboard throws HeadlessException when no display is available.
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}
	
	private static void assertDrawnFrom(String pw, String... parts) {
		String all = String.join("", parts);
		for(char c: pw.toCharArray()) {
			assertTrue(pw + " has " + c, all.indexOf(c) >= 0);
		}
		for(String part: parts) {
			assertTrue(pw + " lacks " + part, pw.chars().anyMatch(c -> part.indexOf(c) >= 0));
		}
	}
}
