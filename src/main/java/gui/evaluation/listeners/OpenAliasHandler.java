package gui.evaluation.listeners;

import gui.evaluation.EvaluationConfigurationPanel;
import gui.message.AliasTab;
import gui.message.MessageTabbedPane;
import gui.tabs.EvaluationTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Action listener of the view button of the alias file in an evaluation tab:
 * the imported alias file is shown, read-only, in the message pane of the tab.
 */
public class OpenAliasHandler implements ActionListener {
	/** The configuration panel of the evaluation tab. */
	EvaluationConfigurationPanel panel;

	public OpenAliasHandler(EvaluationConfigurationPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		EvaluationTab tab = panel.getEvaluationTab();
		String path = panel.getAliasPath();

		if (path == null || path.isEmpty()) {
			tab.sendMessageToConsole("[WARNING] No alias file imported");
			tab.sendMessageToConsole("\n");
			return;
		}

		MessageTabbedPane messagePane = tab.getMessageTabbedPane();
		AliasTab view = messagePane.getAliasTab();
		view.updateText(new File(path));
		messagePane.setSelectedComponent(view);
	}

}
