/*
 * Tests for MelreDexPanel, driven through a Line subclass with fixed per-column behaviour. init
 * installs two column titles and a listener that records selections and mouse releases in events,
 * then adds one line per data string. The tests check that the renderer takes text, colors, icon,
 * font, alignment and tips from the line. They also check that sorted view rows map back to the
 * right lines, and that widths, search, refresh, reset and removal work.
 */
package melredex;

import static commons.TestApp.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

import org.junit.Test;

public class MelreDexPanelTest {

	static final Font FONT = new Font("Serif", Font.ITALIC, 15);

	/**
	 * Column 0 shows the data and column 1 its upper case, so "b" renders as "B". Only column 1 is
	 * editable.
	 */
	static class Line extends MelreDexLine<String> {
		ImageIcon icon = new ImageIcon();
		String edited;
		boolean tipless;

		Line(MelreDexPanel table, String data) {
			super(table, data);
		}

		public Object getValueAt(int index) {
			return index == 0 ? data : data.toUpperCase();
		}

		public void setValueAt(int index, Object obj) {
			// Records the edit as "index:value" so a test can tell which line, and which column,
			// received it.
			edited = index + ":" + obj;
		}

		public boolean isEditable(int index) {
			return index == 1;
		}

		public ImageIcon getIcon(int index) {
			return icon;
		}

		public Color getFgColor(int index) {
			return Color.BLUE;
		}

		public Font getFont(int index) {
			return FONT;
		}

		public int getHorizontalAlignment(int index) {
			return ALIGN_RIGHT;
		}

		public String getTips(int index) {
			// The tip is the data followed by the column index, such as "b1"; tipless turns it off
			// on demand.
			return tipless ? null : data + index;
		}
	}

	private List<String> events = new ArrayList<String>();
	private MelreDexPanel<String> panel = new MelreDexPanel<String>();
	private JTable table = panel.getTable();
	private List<Line> lines = new ArrayList<Line>();

	/**
	 * The titles and listener are set before any line is added. lines keeps insertion (model)
	 * order, so tests compare rows against it by identity.
	 */
	private void init(String... data) throws MelreDexException {
		panel.init(new String[] { "Name", "Upper" }, new MelreDexEventItf() {
			public void selection(MelreDexLine line) {
				events.add("selection " + line.getData());
			}

			public void mouseReleased(int x, int y, int count, MelreDexLine line) {
				// The line may be null when the release is not over a row.
				events.add("released " + count + " " + (line == null ? null : line.getData()));
			}
		});
		for (String d : data) {
			Line line = new Line(panel, d);
			lines.add(line);
			panel.addLine(line);
		}
		panel.setSize(400, 300);
		panel.doLayout();
	}

	/**
	 * Asks the table's renderer directly, using the table's current value and no focus.
	 */
	private JLabel cell(int row, int column, boolean selected) {
		return (JLabel) table.getCellRenderer(row, column).getTableCellRendererComponent(table,
				table.getValueAt(row, column), selected, false, row, column);
	}

	@Test
	public void emptyTitlesAreRefused() {
		// A zero-length title array throws even though the listener is null.
		assertThrows(MelreDexException.class, () -> panel.init(new String[0], null));
	}

	@Test
	public void eachCellIsDrawnByItsLine() throws Exception {
		edt(() -> {
			init("b", "a");
			Color[] colors = panel.getConfiguration().getColorsLine();
			JLabel cell = cell(0, 1, false);
			assertEquals("B", cell.getText());
			// Unselected rows alternate backgrounds: row 0 uses colors[0] and row 1 uses
			// colors[1].
			assertEquals(colors[0], cell.getBackground());
			assertEquals(Color.BLUE, cell.getForeground());
			assertSame(lines.get(0).icon, cell.getIcon());
			assertEquals(FONT, cell.getFont());
			assertEquals(MelreDexLine.ALIGN_RIGHT, cell.getHorizontalAlignment());
			assertEquals("b1", cell.getToolTipText());
			// The tip is read again on each render, so this change affects the next call for row
			// 1.
			lines.get(1).tipless = true;
			assertNull(cell(1, 0, false).getToolTipText());
			assertEquals(colors[1], cell(1, 0, false).getBackground());
			assertEquals(table.getSelectionBackground(), cell(1, 0, true).getBackground());
		});
	}

	@Test
	public void sortedRowsGiveTheirOwnLines() throws Exception {
		edt(() -> {
			init("b", "a", "c");
			table.getRowSorter().setSortKeys(List.of(new RowSorter.SortKey(0, SortOrder.DESCENDING)));
			table.setRowSelectionInterval(0, 0);
			assertSame(lines.get(2), panel.getSelectedLine());
			Rectangle r = table.getCellRect(1, 0, true);
			// A double release on view row 1 reports line "b" with count 2. Only a release is
			// sent, and the expected events show the selection stays on "c".
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, r.x + 2, r.y + 2, 2, false, MouseEvent.BUTTON1));
			table.setValueAt("x", 0, 1);
			assertEquals("1:x", lines.get(2).edited);

			panel.selectLine(lines.get(1));
			// Line "a" sits on view row 2 under the descending sort.
			assertEquals(2, table.getSelectedRow());
			panel.removeSelectedLine();
			assertEquals(2, panel.getLineCount());
			assertEquals("c0", cell(0, 0, false).getToolTipText());
			// With "a" removed, the view rows are c then b.
			assertEquals("b0", cell(1, 0, false).getToolTipText());
		});
		assertEquals(List.of("selection c", "released 2 b", "selection a"), events);
	}

	@Test
	public void tableOperations() throws Exception {
		edt(() -> {
			init("b", "a", "c");
			// The asserts show that the second array sets column 0's preferred width to 60 and the
			// fourth sets its maximum to 100.
			panel.setColumnsWidth(new int[] { 50, -1 }, new int[] { 60, 0 }, new int[] { 10, 0 }, new int[] { 100, 0 });
			assertEquals(60, table.getColumnModel().getColumn(0).getPreferredWidth());
			assertEquals(100, table.getColumnModel().getColumn(0).getMaxWidth());
			// Without a sort, the last line is "c" and the first is "b".
			panel.selectLastLine();
			assertSame(lines.get(2), panel.getSelectedLine());
			panel.selectFirstLine();
			assertSame(lines.get(0), panel.getSelectedLine());
			// Matches when the line's data equals the criteria; searchLine gives null when nothing
			// matches.
			MelreDexPanel.lineComparator byData = (line, criteria) -> line.getData().equals(criteria);
			assertSame(lines.get(1), panel.searchLine("a", byData));
			assertNull(panel.searchLine("z", byData));
			// The data is changed in place, and refresh makes the table show "Z" at row 1, column
			// 1.
			lines.get(1).data = "z";
			panel.refresh();
			assertEquals("Z", table.getValueAt(1, 1));
			panel.reset();
			// reset drops every line but keeps both columns.
			assertEquals(0, panel.getLineCount());
			assertEquals(2, table.getColumnCount());
			// On an empty panel these calls do not throw, and nothing becomes selected.
			panel.selectFirstLine();
			panel.removeSelectedLine();
			assertNull(panel.getSelectedLine());
		});
	}
}
