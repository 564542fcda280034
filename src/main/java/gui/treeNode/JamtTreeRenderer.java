package gui.treeNode;

import java.awt.Component;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer of the xSTL tree: each {@link DefaultJamtTreeNode} is drawn with the icon
 * that its icon name selects in the "JTree.icons" table of the tree (signal kind, scope, verdict).
 * A node that names no icon of the table keeps the default icon.
 */
public class JamtTreeRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		
		if (value instanceof DefaultJamtTreeNode) {
			
			DefaultJamtTreeNode node = (DefaultJamtTreeNode) value;
			Icon icon = node.getIcon();
			
			if (icon == null) {
				Object icons = tree.getClientProperty("JTree.icons");
				String iconName = node.getIconName();
				if (icons instanceof Map && iconName != null) {
					icon = (Icon) ((Map<?, ?>) icons).get(iconName);
				}
			}
			
			if (icon != null) {
				setIcon(icon);
			}
		}
		
		return this;
	}
}
