/*
 * Contract each tree node entry meets: label text, icon and leaf flag.
 */
package gui.treeNode;

import javax.swing.ImageIcon;

public interface JamtTreeNodeType {

	public String displayTreeNodeText();
	public ImageIcon getIcon();
	public boolean isLeaf();
}
