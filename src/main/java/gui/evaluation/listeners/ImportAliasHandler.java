package gui.evaluation.listeners;

import gui.config.PathConfiguration;
import gui.evaluation.EvaluationConfigurationPanel;
import gui.fileOpenFilter.AliasFileOpenFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Action listener of the import button of the alias file in an evaluation tab.
 * A file chooser pops up; the chosen file becomes the alias file of the evaluation and its name is shown.
 */
public class ImportAliasHandler implements ActionListener {
	/** The configuration panel of the evaluation tab. */
	EvaluationConfigurationPanel panel;
	/** Configuration for paths. */
	PathConfiguration pathConfiguration;

	public ImportAliasHandler(EvaluationConfigurationPanel panel) {
		this.panel = panel;
		pathConfiguration = PathConfiguration.getInstance();
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		JFileChooser fc = new JFileChooser(pathConfiguration.getCurrentPath());
		fc.setFileFilter(AliasFileOpenFilter.instance);
		int code = fc.showOpenDialog(panel);

		if (code == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			pathConfiguration.setCurrentPath(new File(file.getAbsolutePath()));
			panel.setAliasPath(file.getAbsolutePath());
			panel.setAliasFilenameLabel(file.getName());
		}
	}

}
