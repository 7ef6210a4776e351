/*
 * Checks that a BranoNiaPanel shows, among all its labels, five system property values and the OS
 * name and version joined by " - ".
 */
package branonia;

import static commons.TestApp.all;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

public class BranoNiaPanelTest {

	@Test
	public void showsTheSystemProperties() {
		List<String> texts = new ArrayList<String>();
		// Labels are gathered from the whole component tree, so nesting inside sub-panels does not
		// matter.
		for (JLabel label : all(new BranoNiaPanel(), JLabel.class)) {
			texts.add(label.getText());
		}
		for (String property : new String[] { "java.version", "user.name", "user.home", "user.dir", "file.encoding" }) {
			assertTrue(property, texts.contains(System.getProperty(property)));
		}
		assertTrue(texts.contains(System.getProperty("os.name") + " - " + System.getProperty("os.version")));
	}
}
