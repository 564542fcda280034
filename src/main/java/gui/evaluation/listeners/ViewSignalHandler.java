package gui.evaluation.listeners;

import gui.evaluation.XStlTreePanel;
import gui.treeNode.DefaultJamtTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener of the view button of the xSTL tree: the signal or measurement of the
 * selected node is drawn in the chart container of the evaluation tab.
 */
public class ViewSignalHandler implements ActionListener {
	/** The tree panel of the evaluation tab. */
	XStlTreePanel panel;

	public ViewSignalHandler(XStlTreePanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		DefaultJamtTreeNode node = (DefaultJamtTreeNode) panel.getXStlParseTree().getLastSelectedPathComponent();
		panel.getEvaluationTab().getChartContainerPanel().addChart(node);
	}

}
