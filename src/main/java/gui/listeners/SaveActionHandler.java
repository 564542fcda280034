package gui.listeners;

import gui.MainFrame;
import gui.MainTabbedPane;
import gui.config.PathConfiguration;
import gui.tabs.AbstractTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Action listener for saving a tab. If it is a new tab, then a filechooser
 * window will pop up and ask for a filename. If it is not new, the tab will
 * be saved to its absolute path.
 */
public class SaveActionHandler implements ActionListener {
    /** The main window. */
    MainFrame frame;
    /** Configuration. */
    PathConfiguration pathConfiguration;

    /**
     * Constructor. Takes the main window because of the main tabbed pane.
     * @param frame main window
     */
    public SaveActionHandler(MainFrame frame) {
	this.frame = frame;
	pathConfiguration = PathConfiguration.getInstance();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	MainTabbedPane tabPane = frame.getMainTabbedPane();
	// With no tabs there is no selected component to cast and save.
	if (tabPane.getTabCount() <= 0)
	    return;

	AbstractTab tab = (AbstractTab) tabPane.getSelectedComponent();
	// A new tab has no file yet, so Save behaves like Save As. Cancelling the dialog leaves the
	// tab new and unsaved.
	if (tab.isNew()) {
	    JFileChooser fc = new JFileChooser(pathConfiguration.getCurrentPath());

	    int code = fc.showSaveDialog(frame);

	    if (code == JFileChooser.APPROVE_OPTION) {
		File saveAsFile = fc.getSelectedFile();
		tab.saveAs(saveAsFile);
		pathConfiguration.setCurrentPath(saveAsFile);
		tabPane.updateTab(saveAsFile.getAbsolutePath(), saveAsFile.getName());
		// The flags change only after saveAs returns, so a save that throws leaves the tab marked
		// unsaved.
		tab.setSaved(true);
		tab.setNew(false);
	    }
	} else {
	    // The id is used as the file path; for opened tabs it holds the absolute path.
	    File saveAsFile = new File(tab.getId());
	    tab.saveAs(saveAsFile);
	    tab.setSaved(true);
	}

    }

}
