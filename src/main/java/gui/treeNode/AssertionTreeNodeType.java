/*
 * Wraps an assertion together with the context it is judged in, labels the node "assertion: " plus
 * the assertion name, and asks the assertion for its verdict in that context on each call.
 */
package gui.treeNode;

import evaluation.Verdict;

import javax.swing.ImageIcon;

import nortaTec.XStlContext;
import nortaTec.dto.XStlAssertion;

public class AssertionTreeNodeType implements JamtTreeNodeType {

	XStlAssertion assertion;
	XStlContext context;
	
	public AssertionTreeNodeType(XStlAssertion assertion, XStlContext context)
	{
		this.assertion = assertion;
		this.context = context;
	}

	public boolean isLeaf() {
		return false;
	}

	public String displayTreeNodeText() {
		String out = new String("assertion: " + assertion.getName());
		return out;
	}

	public ImageIcon getIcon() {
		return null;
	}
	
	public Verdict getVerdict()
	{
		return assertion.getVerdict(context);
	}
}
