package gui.evaluation.listeners;

import evaluation.Evaluation;
import evaluation.EvaluationConfiguration;

import gui.evaluation.EvaluationConfigurationPanel;
import gui.evaluation.XStlTreePanel;
import gui.message.MessageTabbedPane;
import gui.tabs.EvaluationTab;
import gui.treeNode.DefaultJamtTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import logging.YJLog;

import nortaTec.NortaTec;
import nortaTec.VisitorBuildGUITree;
import nortaTec.dto.XStlAssertion;
import nortaTec.dto.XStlSpecification;

/**
 * Action listener of the Evaluate button of an evaluation tab.
 * The chosen specification is evaluated on the chosen trace, through the alias file, with the
 * chosen options (see {@link Evaluation}); then the console shows the messages and verdicts, the
 * tree shows the specification with its signals, and the assertion and measurement tables are filled.
 */
public class EvaluationHandler implements ActionListener {
	/** The configuration panel of the evaluation tab. */
	EvaluationConfigurationPanel panel;

	public EvaluationHandler(EvaluationConfigurationPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		EvaluationTab tab = panel.getEvaluationTab();

		panel.updateEvaluationConfiguration();
		EvaluationConfiguration config = panel.getEvaluationConfiguration();

		if (config.getXStlPath() == null || config.getXStlPath().isEmpty()) {
			tab.sendMessageToConsole("[ERROR] No xSTL specification file imported: nothing to evaluate");
			tab.sendMessageToConsole("\n");
			return;
		}
		if (config.getTracePath() == null || config.getTracePath().isEmpty()) {
			tab.sendMessageToConsole("[ERROR] No input signals file (trace) imported: nothing to evaluate");
			tab.sendMessageToConsole("\n");
			return;
		}

		tab.sendMessageToConsole("Evaluation of " + config.getXStlName() + " on " + config.getTraceName());
		if (!config.getAliasName().isEmpty()) {
			tab.sendMessageToConsole(" with " + config.getAliasName());
		}
		tab.sendMessageToConsole("\n");

		Evaluation evaluation = new Evaluation(config);

		try {
			if (!evaluation.evaluate()) {
				tab.sendMessageToConsole(evaluation.getErrors().toString());
				tab.sendMessageToConsole("\n");
				return;
			}
		} catch (Exception ex) {
			YJLog.logg.error("Evaluation failed", ex);
			if (evaluation.getNortaTec() != null && evaluation.getNortaTec().isErrorFound()) {
				tab.sendMessageToConsole(evaluation.getErrors().toString());
				tab.sendMessageToConsole("\n");
			}
			tab.sendMessageToConsole("[ERROR] The evaluation failed: " + ex);
			tab.sendMessageToConsole("\n");
			return;
		}

		NortaTec nortaTec = evaluation.getNortaTec();
		XStlSpecification spec = nortaTec.getXstlSpec();

		for (XStlAssertion assertion : spec.getAssertions()) {
			tab.sendMessageToConsole("assertion " + assertion.getName() + ": " + assertion.getVerdict());
			tab.sendMessageToConsole("\n");
		}

		showTree(tab.getXStlTreePanel(), new VisitorBuildGUITree().visit(spec, nortaTec.getContext()));

		MessageTabbedPane messagePane = tab.getMessageTabbedPane();
		messagePane.getAssertionTab().addRows(spec);
		messagePane.getMeasurementTab().addRows(spec);
	}

	/**
	 * Replaces the content of the xSTL tree by the given node and unfolds it down to the
	 * assertions, declarations and measurements.
	 */
	private void showTree(XStlTreePanel treePanel, DefaultJamtTreeNode node) {

		JTree tree = treePanel.getXStlParseTree();
		DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
		((DefaultJamtTreeNode) model.getRoot()).removeAllChildren();
		treePanel.addNode(node);
		model.reload();

		for (int row = 0; row < tree.getRowCount(); row++) {
			if (tree.getPathForRow(row).getPathCount() <= 3) {
				tree.expandRow(row);
			}
		}
	}

}
