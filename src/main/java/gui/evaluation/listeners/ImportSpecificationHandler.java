package gui.evaluation.listeners;

import gui.config.PathConfiguration;
import gui.evaluation.EvaluationConfigurationPanel;
import gui.fileOpenFilter.StlFileOpenFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Action listener of the import button of the xSTL specification in an evaluation tab.
 * A file chooser pops up; the chosen file becomes the xSTL specification of the evaluation and its name is shown.
 */
public class ImportSpecificationHandler implements ActionListener {
	/** The configuration panel of the evaluation tab. */
	EvaluationConfigurationPanel panel;
	/** Configuration for paths. */
	PathConfiguration pathConfiguration;

	public ImportSpecificationHandler(EvaluationConfigurationPanel panel) {
		this.panel = panel;
		pathConfiguration = PathConfiguration.getInstance();
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		JFileChooser fc = new JFileChooser(pathConfiguration.getCurrentPath());
		fc.setFileFilter(StlFileOpenFilter.instance);
		int code = fc.showOpenDialog(panel);

		if (code == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			pathConfiguration.setCurrentPath(new File(file.getAbsolutePath()));
			panel.setSpecificationPath(file.getAbsolutePath());
			panel.setSpecificationFilenameLabel(file.getName());
		}
	}

}
