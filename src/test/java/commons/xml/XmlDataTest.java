/*
 * Exercises the XML data layer on a small model: a Campaign root holding an Items list of Item
 * elements, kept by a Storage whose new files hold a bare campaign element. Tags are registered
 * once with the shared engine, then each test creates or loads a file in a temporary folder and
 * checks save and reload, error logging, typed attributes, references, ordered insertion, link
 * lists and tree views. Error and warning counts are read from the TestApp log.
 */
package commons.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import commons.LoggerItf;
import commons.SwingCommonService;
import commons.TestApp;
import commons.gui.basics.panels.tree.JTreeDisplayItf;
import commons.gui.basics.panels.tree.JTreeNode;
import commons.tools.DataUtility;
import commons.xml.gui.SwingXmlDataNode;
import commons.xml.gui.XmlDataNode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlDataTest {

	/**
	 * Leaf element with no display children; its display name is its name attribute, which the
	 * tests use to identify items.
	 */
	public static class Item extends XmlData {
		public Item(LoggerItf log) {
			super(log);
		}

		public int getDisplayChildCount() {
			return 0;
		}

		public XmlData getDisplayChildAt(int index) {
			return null;
		}

		public String getDisplayName() {
			return getAttribute("name");
		}
	}

	/**
	 * List of Item; its item children are bound to Item by registerListContent below.
	 */
	public static class Items extends XmlDataList<Item> {
		public Items(LoggerItf log) {
			super(log);
		}
	}

	/**
	 * Root element; registerChilds creates the items list and attaches it, filling the field the
	 * tests navigate through.
	 */
	public static class Campaign extends XmlRootData<Storage> {
		Items items;

		public Campaign(LoggerItf log) {
			super(log);
		}

		protected void registerChilds() {
			items = new Items(log);
			addChild(items);
		}
	}

	/**
	 * Supplies the content of a new file and a new empty Campaign root.
	 */
	public static class Storage extends XmlDataStorage<Campaign> {
		public Storage(LoggerItf log) {
			super(log);
		}

		protected String emptyContent() {
			return "<campaign/>";
		}

		protected Campaign newEmptyRoot() {
			return new Campaign(log);
		}
	}

	/**
	 * Never registered with the engine, so it serves to check refusal.
	 */
	public static class Unregistered extends Item {
		public Unregistered(LoggerItf log) {
			super(log);
		}
	}

	/**
	 * View class registered for Item, expected as the data of Item tree nodes.
	 */
	public static class ItemView extends XmlDataNode<Item> {
		public ItemView(SwingCommonService service, Item item) {
			super(service, item);
		}
	}

	/**
	 * The engine is shared, so registration runs once before all tests: each class gets its tag
	 * and display name, and Items learns that its item children are Item objects.
	 */
	@BeforeClass
	public static void register() {
		XmlGenericEngine engine = XmlGenericEngine.get();
		engine.register(Campaign.class, "campaign", "Campaign");
		engine.register(Items.class, "items", "Items");
		engine.registerListContent(Items.class, "item", Item.class);
		engine.register(Item.class, "item", "Item", "comment");
		engine.registerGuiDesc(Item.class, ItemView.class);
		engine.register(XmlDataLinkList.class, "links", "Links");
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private TestApp app = new TestApp();
	/**
	 * Both are new per test, so log counts are not affected by other tests.
	 */
	private Storage storage = new Storage(app.service.log());

	/**
	 * Each test gets its own file in its own temporary folder.
	 */
	private Campaign create() throws Exception {
		return storage.createEmptyStorage(new File(tmp.getRoot(), "data.xml").getPath());
	}

	private Item item(Items items, String name) {
		Item item = items.createChildInList();
		item.setAttribute("name", name);
		return item;
	}

	private List<String> names(XmlData list) {
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < list.getDisplayChildCount(); i++) {
			result.add(list.getDisplayChildAt(i).getDisplayName());
		}
		return result;
	}

	/**
	 * Pattern.quote keeps the brackets literal, and limit -1 keeps trailing empty pieces, so two
	 * matches give three pieces and a count of 2 even when the log ends with the tag.
	 */
	private int count(String tag) {
		return app.log().split(java.util.regex.Pattern.quote(tag), -1).length - 1;
	}

	@Test
	public void storageSavesAndLoadsAccentedText() throws Exception {
		// Accented text must survive the file round trip, and the log must confirm the save with
		// its path.
		Campaign campaign = create();
		assertSame(storage, campaign.getStorage());
		item(campaign.items, "été");
		campaign.save();

		Campaign back = storage.loadCampaign(campaign.getFile());
		assertEquals(Arrays.asList("été"), names(back.items));
		assertTrue(app.log().contains("Enregistrement " + campaign.getFile() + " ok"));
	}

	@Test
	public void missingOrBrokenFileIsAnErrorInTheLog() throws Exception {
		// An unclosed element breaks parsing; the absent and the broken file must each throw and
		// log one error, 2 in all.
		File broken = tmp.newFile();
		Files.writeString(broken.toPath(), "<campaign>");
		assertThrows(XmlDataException.class, () -> storage.loadCampaign(tmp.getRoot() + "/absent.xml"));
		assertThrows(XmlDataException.class, () -> storage.loadCampaign(broken.getPath()));
		assertEquals(2, count("[ERROR]"));
	}

	@Test
	public void attributesReferencesAndChildrenSurviveSaveAndLoad() throws Exception {
		Campaign campaign = create();
		Item a = item(campaign.items, "a");
		Item b = item(campaign.items, "b");
		Date day = DataUtility.parseDate("24/12/2020");
		a.setAttribute("n", 3);
		a.setAttribute("d", 2.5);
		a.setAttribute("ok", true);
		a.setAttribute("day", day);
		a.setLongAttribute("comment", "long text");
		a.addReference("ref", "b");
		a.addReference("ref", "x");
		// x is renamed to y, then b's reference is removed, so only y remains after reload.
		a.renameReference("ref", "x", "y");
		assertTrue(a.containReferenceTo("ref", "y"));
		assertFalse(a.containReferenceTo("ref", "x"));
		a.removeReference("ref", "b");
		// getChild finds the list by the name items, and getRootData climbs from an item back to
		// the campaign.
		assertSame(campaign.items, campaign.getChild("items"));
		assertSame(campaign, a.getRootData());
		assertSame(b, campaign.items.getDisplayChildByName("b"));
		campaign.items.remove(b);
		campaign.save();

		Items items = storage.loadCampaign(campaign.getFile()).items;
		assertEquals(Arrays.asList("a"), names(items));
		Item back = items.getDisplayChildAt(0);
		// Each typed getter must read back exactly the value set before the save.
		assertEquals(3, back.getAttributeAsInt("n"));
		assertEquals(2.5, back.getAttributeAsDouble("d"), 0);
		assertTrue(back.getAttributeAsBool("ok"));
		assertEquals(day, back.getAttributeAsDate("day"));
		assertEquals("long text", back.getLongAttribute("comment"));
		assertEquals(Arrays.asList("y"), back.getReferenceList("ref"));
	}

	@Test
	public void badFormatsFallBackAndWarn() throws Exception {
		Item a = item(create().items, "a");
		int warnings = count("[WARN ]");
		// Text that is no number or date falls back to 0, 0.0 and null; a missing long attribute
		// gives an empty string and non-boolean text gives false. Four new warnings are expected
		// for these five fallbacks.
		a.setAttribute("n", "x");
		a.setAttribute("d", "y");
		a.setAttribute("day", "z");
		assertEquals(0, a.getAttributeAsInt("n"));
		assertEquals(0.0, a.getAttributeAsDouble("d"), 0);
		assertNull(a.getAttributeAsDate("day"));
		assertEquals("", a.getLongAttribute("nothing"));
		assertFalse(a.getAttributeAsBool("name"));
		assertEquals(warnings + 4, count("[WARN ]"));
	}

	@Test
	public void unregisteredClassIsRefused() throws Exception {
		// Creating an unregistered subclass must open an option pane, answered OK, then fail with
		// a RuntimeException.
		assertThrows(RuntimeException.class,
				() -> TestApp.answer(JOptionPane.OK_OPTION, () -> new Unregistered(app.logger)));
	}

	@Test
	public void listInsertionsKeepTheirOrderInTheFile() throws Exception {
		Campaign campaign = create();
		Items items = campaign.items;
		// Inserting next to null must throw and log one error each.
		assertThrows(XmlDataException.class, () -> items.createChildInListBefore(null));
		assertThrows(XmlDataException.class, () -> items.createChildInListAfter(null));
		assertEquals(2, count("[ERROR]"));

		// From b: d goes after b, a before b, c at index 2 between b and d, and e after d, giving
		// a b c d e.
		Item b = item(items, "b");
		items.createChildInListAfter(b).setAttribute("name", "d");
		items.createChildInListBefore(b).setAttribute("name", "a");
		items.createChildInListAtIndex(2).setAttribute("name", "c");
		items.createChildInListAfter(items.search("d", "name")).setAttribute("name", "e");
		assertEquals(Arrays.asList("a", "b", "c", "d", "e"), names(items));
		// After removing a and reordering, the reload must read b c d e.
		items.remove(items.search("a", "name"));
		items.reorderXmlChildren();
		campaign.save();

		assertEquals(Arrays.asList("b", "c", "d", "e"), names(storage.loadCampaign(campaign.getFile()).items));
	}

	@Test
	public void insertionInAnIndentedFileFollowsTheList() throws Exception {
		File file = tmp.newFile();
		// The hand-written file is indented; b inserted at index 1 must reload between a and c.
		Files.writeString(file.toPath(), "<campaign>\n <items>\n  <item name=\"a\"/>\n  <item name=\"c\"/>\n </items>\n</campaign>");
		Campaign campaign = storage.loadCampaign(file.getPath());
		campaign.items.createChildInListAtIndex(1).setAttribute("name", "b");
		campaign.save();
		assertEquals(Arrays.asList("a", "b", "c"), names(storage.loadCampaign(file.getPath()).items));
	}

	@Test
	public void linkListsAreBuiltFromReferencesAndSearches() throws Exception {
		Campaign campaign = create();
		Item a = item(campaign.items, "a");
		Item b = item(campaign.items, "b");
		a.setLongAttribute("comment", "long");
		b.setAttribute("kind", "y");
		// No item is named ghost, so the reference list keeps only a and logs the invalid
		// reference.
		b.addReference("ref", "a");
		b.addReference("ref", "ghost");

		XmlDataLinkList<Item> refs = new XmlDataLinkList<Item>(app.logger);
		b.buildReferenceList(refs, b, campaign.items, "ref");
		assertEquals(Arrays.asList("a"), names(refs));
		assertTrue(app.log().contains("référence invalide vers ghost"));

		// Each search keeps matching items: kind y gives b, comment long gives a, and a reference
		// to a gives b.
		XmlDataLinkList<Item> byAtt = new XmlDataLinkList<Item>(app.logger);
		campaign.buildListUponSearchOnAtt(byAtt, campaign.items, "kind", "y");
		assertEquals(Arrays.asList("b"), names(byAtt));
		XmlDataLinkList<Item> byLongAtt = new XmlDataLinkList<Item>(app.logger);
		campaign.buildListUponSearchOnLongAtt(byLongAtt, campaign.items, "comment", "long");
		assertEquals(Arrays.asList("a"), names(byLongAtt));
		XmlDataLinkList<Item> byRef = new XmlDataLinkList<Item>(app.logger);
		campaign.buildListUponSearchOnReference(byRef, campaign.items, "ref", "a");
		assertEquals(Arrays.asList("b"), names(byRef));
	}

	@Test
	public void treeViewsOfDataUseTheRegisteredViewClass() throws Exception {
		Campaign campaign = create();
		Item a = item(campaign.items, "a");
		// This view over the campaign must give null for child 0 and log a view error.
		SwingXmlDataNode<Campaign> noView = new SwingXmlDataNode<Campaign>(app.service, campaign) {};
		assertNull(noView.getChildAt(0));
		assertTrue(app.log().contains("[ERROR] - XmlDataNode : Erreur de visalisation"));

		// Tree nodes over the items list wrap each item in its registered view, and the node's
		// data is the item's own view object.
		JTreeNode<JTreeDisplayItf> root = new JTreeNode<JTreeDisplayItf>(
				new XmlDataNode<Items>(app.service, campaign.items) {});
		JTreeNode<?> child = (JTreeNode<?>) root.getChildAt(0);
		assertEquals("a", child.toString());
		assertTrue(child.getData() instanceof ItemView);
		assertSame(a.getView(), child.getData());
	}
}
