/*
 * Non-leaf tree node entry that only shows fixed text and has no icon.
 */
package gui.treeNode;

import javax.swing.ImageIcon;

public class StaticTextTreeNodeType implements JamtTreeNodeType {

	protected String textToDisplay; 
	
	public StaticTextTreeNodeType(String textToDisplay)
	{
		this.textToDisplay = textToDisplay; 
	
	}

	/**
	 * Private, so outside code can set the text only through the public constructor.
	 */
	private StaticTextTreeNodeType()
	{
		textToDisplay = null;
	}

	public boolean isLeaf() {
		return false;
	}

	public String displayTreeNodeText() {
		return textToDisplay;
	}

	public ImageIcon getIcon() {
		return null;
	}
	
	
	
}
