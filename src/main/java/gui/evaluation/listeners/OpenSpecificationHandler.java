package gui.evaluation.listeners;

import gui.evaluation.EvaluationConfigurationPanel;
import gui.message.SpecificationROTab;
import gui.message.MessageTabbedPane;
import gui.tabs.EvaluationTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Action listener of the view button of the xSTL specification in an evaluation tab:
 * the imported xSTL specification is shown, read-only, in the message pane of the tab.
 */
public class OpenSpecificationHandler implements ActionListener {
	/** The configuration panel of the evaluation tab. */
	EvaluationConfigurationPanel panel;

	public OpenSpecificationHandler(EvaluationConfigurationPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		EvaluationTab tab = panel.getEvaluationTab();
		String path = panel.getSpecificationPath();

		if (path == null || path.isEmpty()) {
			tab.sendMessageToConsole("[WARNING] No xSTL specification imported");
			tab.sendMessageToConsole("\n");
			return;
		}

		MessageTabbedPane messagePane = tab.getMessageTabbedPane();
		SpecificationROTab view = messagePane.getSpecificationROTab();
		view.updateText(new File(path));
		messagePane.setSelectedComponent(view);
	}

}
