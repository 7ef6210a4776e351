/*
 * Checks the three lookups of JoIconFactory: an absent resource gives one shared 16-pixel missing
 * icon from each, while present resources give their own 16-pixel icons.
 */
package branonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.swing.ImageIcon;

import org.junit.Test;

public class JoIconFactoryTest {

	@Test
	public void iconsAreLoadedOrTheMissingIconIsGiven() {
		JoIconFactory factory = new JoIconFactory();
		ImageIcon missing = factory.getJoIcon("fam/absent.png");
		assertEquals(16, missing.getIconWidth());
		// assertSame proves all three lookups return one missing-icon instance, not a new one per
		// call.
		assertSame(missing, factory.getIconAsStream(JoIconFactory.class, "absent.png"));
		assertSame(missing, factory.getIconFromUrl("/absent.png"));

		for (ImageIcon icon : new ImageIcon[] { factory.getJoIcon("fam/error.png"),
				factory.getIconAsStream(JoIconFactory.class, "fam/eye.png"),
				factory.getIconFromUrl("/branonor/fam/comment.png") }) {
			assertNotSame(missing, icon);
			assertEquals(16, icon.getIconWidth());
		}
	}
}
