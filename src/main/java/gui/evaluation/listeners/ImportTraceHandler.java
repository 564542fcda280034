package gui.evaluation.listeners;

import gui.config.PathConfiguration;
import gui.evaluation.EvaluationConfigurationPanel;
import gui.fileOpenFilter.EasiIcCsvFileOpenFilter;
import gui.fileOpenFilter.VcdFileOpenFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Action listener of the import button of the trace (input signals file) in an evaluation tab.
 * A file chooser pops up; the chosen file becomes the trace (input signals file) of the evaluation and its name is shown.
 */
public class ImportTraceHandler implements ActionListener {
	/** The configuration panel of the evaluation tab. */
	EvaluationConfigurationPanel panel;
	/** Configuration for paths. */
	PathConfiguration pathConfiguration;

	public ImportTraceHandler(EvaluationConfigurationPanel panel) {
		this.panel = panel;
		pathConfiguration = PathConfiguration.getInstance();
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		JFileChooser fc = new JFileChooser(pathConfiguration.getCurrentPath());
		fc.addChoosableFileFilter(VcdFileOpenFilter.instance);
		fc.addChoosableFileFilter(EasiIcCsvFileOpenFilter.instance);
		fc.setFileFilter(VcdFileOpenFilter.instance);
		int code = fc.showOpenDialog(panel);

		if (code == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			pathConfiguration.setCurrentPath(new File(file.getAbsolutePath()));
			panel.setTracePath(file.getAbsolutePath());
			panel.setTraceFilenameLabel(file.getName());
		}
	}

}
