/*
 * Dialog owned by the application's main frame that shows the given content panel and is sized by
 * pack to its preferred size. It is disposed when closed and keeps the frame service for callers
 * through frameService().
 */
package commons.gui.basics.panels;

import commons.gui.JFrameServiceItf;
import commons.gui.basics.GenericWindowListener;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class CommonDialog extends JDialog {

	private JFrameServiceItf frameService;

	public CommonDialog(JFrameServiceItf frameService, String title, JPanel content) {
		super(frameService.getMainFrame(), title);
		add(content);
		this.frameService = frameService;
		new GenericWindowListener<CommonDialog>(this, this, "generic_close");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		pack();
	}

	public JFrameServiceItf frameService() {
		return frameService;
	}
}
