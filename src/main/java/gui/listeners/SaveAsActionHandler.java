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
 * Action listener for saving a tab.
 * A filechooser window will pop up and the tab's content will be saved 
 * to the selected path.
 */
public class SaveAsActionHandler implements ActionListener {
    /**
     * The main window.
     */
    MainFrame frame;
    /**
     * The configuration.
     */
    PathConfiguration pathConfiguration;

    public SaveAsActionHandler(MainFrame frame) {
	this.frame = frame;
	pathConfiguration = PathConfiguration.getInstance();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	MainTabbedPane tabPane = frame.getMainTabbedPane();
	if (tabPane.getTabCount() <= 0)
	    return;

	// Always prompts, even for tabs that already have a file. On approval the tab is re-pointed to
	// the chosen file.
	AbstractTab tab = (AbstractTab) tabPane.getSelectedComponent();
	JFileChooser fc = new JFileChooser(pathConfiguration.getCurrentPath());

	int code = fc.showSaveDialog(frame);

	if (code == JFileChooser.APPROVE_OPTION) {
	    File saveAsFile = fc.getSelectedFile();
	    tab.saveAs(saveAsFile);
	    pathConfiguration.setCurrentPath(saveAsFile);
	    tabPane.updateTab(saveAsFile.getAbsolutePath(), saveAsFile.getName());
	    // The flags change only after saveAs returns, so a save that throws leaves the tab
	    // unsaved.
	    tab.setSaved(true);            
	    tab.setNew(false);
	}

    }

}
