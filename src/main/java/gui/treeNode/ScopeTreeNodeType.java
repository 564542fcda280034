/*
 * Non-leaf tree node entry for a scope. It is labelled with the scope's name, or an empty string
 * when no scope is set, and always uses the scope icon.
 */
package gui.treeNode;

import javax.swing.ImageIcon;

import norbeVik.Scope;

public class ScopeTreeNodeType implements JamtTreeNodeType {

	protected Scope scope;
	
	/**
	 * Leaves scope null, which displayTreeNodeText turns into an empty label.
	 */
	protected ScopeTreeNodeType()
	{
		
	}
	
	public ScopeTreeNodeType(Scope scope) {
		this.scope = scope;
	}

	public final boolean isLeaf() {
		return false;
	}

	public String displayTreeNodeText()
	{
		if(scope == null)
			return "";
		
		return this.scope.getScopeName();
	}
	
	public Scope getScope()
	{
		return scope;
	}

	public ImageIcon getIcon() {
		return new ImageIcon(ScopeTreeNodeType.class.getResource("resources/scope.gif"));
	}
}
