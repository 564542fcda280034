package gui.listeners;

import gui.MainFrame;
import gui.config.PathConfiguration;
import gui.fileOpenFilter.AliasFileOpenFilter;
import gui.fileOpenFilter.EasiIcCsvFileOpenFilter;
import gui.fileOpenFilter.EvalFileOpenFilter;
import gui.fileOpenFilter.StlFileOpenFilter;
import gui.fileOpenFilter.VcdFileOpenFilter;
import gui.tabs.AbstractTab;
import gui.tabs.EvaluationTab;
import gui.tabs.SignalTab;
import gui.tabs.SpecificationTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Action listener for opening a new tab.
 */
public class OpenActionHandler implements ActionListener {
    /** The main window. */
    MainFrame frame;
    /** Configuration for paths. */
    PathConfiguration pathConfiguration;

    public OpenActionHandler(MainFrame frame) {
	this.frame = frame;
	pathConfiguration = PathConfiguration.getInstance();
    }

    @Override
    public void actionPerformed(ActionEvent e) {

	JFileChooser fc = new JFileChooser(pathConfiguration.getCurrentPath());
	// Without the accept-all filter, the selected filter is always one of the five added below.
	// createTab relies on this to pick the tab type.
	fc.setAcceptAllFileFilterUsed(false);

	// add our filters
	fc.addChoosableFileFilter(EvalFileOpenFilter.instance);
	fc.addChoosableFileFilter(StlFileOpenFilter.instance);
	fc.addChoosableFileFilter(AliasFileOpenFilter.instance);
	fc.addChoosableFileFilter(VcdFileOpenFilter.instance);
	fc.addChoosableFileFilter(EasiIcCsvFileOpenFilter.instance);

	int code = fc.showOpenDialog(frame);

	File file = null;

	if (code == JFileChooser.APPROVE_OPTION) {
	    file = fc.getSelectedFile();
	    File currentPath = new File(file.getAbsolutePath());
	    // The selected file's absolute path is stored as the starting location for the next file
	    // chooser.
	    pathConfiguration.setCurrentPath(currentPath);

	    createTab(fc, file);
	}
    }

    /**
     * This creates different tabs, depending on the selected file filter. Since
     * each filter has its own specification, it is possible to directly set these.
     * 
     * @param fc
     *            The file chooser.
     * @param file
     *            The file.
     */
    private void createTab(JFileChooser fc, File file) {
	// The tab type follows the filter chosen in the dialog, not the file's extension. The filters
	// are shared instances matched with instanceof.
	FileFilter ff = fc.getFileFilter();
	AbstractTab tab = null;
	String name = file.getName();
	// The absolute path becomes the tab id, which SaveActionHandler uses as the target when saving
	// a tab that is not new.
	String fullName = file.getAbsolutePath();

	if (ff instanceof EvalFileOpenFilter) {
	    tab = new EvaluationTab(fullName, name, true, false, frame);
	} else if ((ff instanceof StlFileOpenFilter) || (ff instanceof AliasFileOpenFilter)) {
	    tab = new SpecificationTab(fullName, name, true, false, file);
	} else if ((ff instanceof VcdFileOpenFilter) || (ff instanceof EasiIcCsvFileOpenFilter)) {
	    tab = new SignalTab(fullName, name, true, false);
	}

	tab.open(file); // open and represent the content

	if (tab != null)
	    frame.getMainTabbedPane().addTab(tab);
    }

}
