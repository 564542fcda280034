/*
 * Swing tree node that holds a JamtTreeNodeType as its user object and uses that object's display
 * text as its label. It also carries an icon and an icon name. The main constructor picks the icon
 * name from the kind of user object, and for assertions from their verdict. When no name is set,
 * getIconName falls back to the text after the last dot of the user object's string form.
 */
package gui.treeNode;

import quateBex.ContinuousBoolSignal;
import quateBex.ContinuousBusSignal;
import quateBex.ContinuousRealSignal;
import quateBex.constant.ConstantBoolSignal;
import quateBex.constant.ConstantBusSignal;
import quateBex.constant.ConstantRealSignal;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public class DefaultJamtTreeNode extends DefaultMutableTreeNode {
	
	private static final long serialVersionUID = -4785147681821326314L;
	protected Icon icon;
	protected String iconName;
	
	protected DefaultJamtTreeNode()
	{
		super(null);
	}
	
	protected DefaultJamtTreeNode(String iconName)
	{
		super(null);
		this.iconName = iconName;
	}
	
	
	public DefaultJamtTreeNode(JamtTreeNodeType userObject) {
		super(userObject);
		// Defaults to "scope", so a user object of none of the checked kinds keeps this name. A
		// signal of none of the six listed kinds keeps it too.
		iconName = "scope";
		
		if(userObject instanceof ScopeTreeNodeType)
		{
			iconName = "scope";
		}
		else if(userObject instanceof SampledSignalTreeNodeType)
		{
			SampledSignalTreeNodeType t = (SampledSignalTreeNodeType)userObject;
			t.getSignal();
			if(((SampledSignalTreeNodeType)userObject).getSignal() instanceof ContinuousBusSignal)
			{
				iconName = "bus";
			}
			else if(((SampledSignalTreeNodeType)userObject).getSignal() instanceof ContinuousBoolSignal)
			{
				iconName = "bool";
			}
			else if(((SampledSignalTreeNodeType)userObject).getSignal() instanceof ContinuousRealSignal)
			{
				iconName = "real";
			}
			else if(((SampledSignalTreeNodeType)userObject).getSignal() instanceof ConstantRealSignal)
			{
				iconName = "creal";
			}
			else if(((SampledSignalTreeNodeType)userObject).getSignal() instanceof ConstantBoolSignal)
			{
				iconName = "cbool";
			}
			else if(((SampledSignalTreeNodeType)userObject).getSignal() instanceof ConstantBusSignal)
			{
				iconName = "cbus";
			}
		}
		else if(userObject instanceof AssertionTreeNodeType)
		{
			AssertionTreeNodeType type = (AssertionTreeNodeType)userObject;
			// The verdict is read only once, here, so the icon name does not follow later verdict
			// changes. Any value other than VIOLATED or SATISFIED maps to "unknown".
			switch(type.getVerdict())
			{
			case VIOLATED:
				iconName = "ko";
				break;
			case SATISFIED:
				iconName = "ok";
				break;
			default:
				iconName = "unknown";
				break;
			}
		}
		else if(userObject instanceof MeasurementTreeNodeType)
		{
			iconName = "measure16";
		}
	}	
	
	public DefaultJamtTreeNode(JamtTreeNodeType userObject, String iconName) {
		super(userObject);
		
		this.iconName = iconName;
		
	}	

	/**
	 * Leaves iconName null, so getIconName derives a name from the user object's string form.
	 */
	public DefaultJamtTreeNode(JamtTreeNodeType userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}
	
	public void add(DefaultJamtTreeNode newChild) {
		super.add(newChild);
	}
	

	public JamtTreeNodeType getUserObject() {
		return (JamtTreeNodeType)userObject;
	}
	
    /**
     * Expects userObject to be a JamtTreeNodeType; the cast fails for any other object.
     */
    public String toString() {
        return ((JamtTreeNodeType)userObject).displayTreeNodeText();
    }

    public void setIcon(Icon icon)
    {
    	this.icon = icon;
    }
    
    public Icon getIcon()
    {
    	return this.icon;
    }

	public void setIconName(String name) {
		iconName = name;
	}
	
	public String getIconName() {
		if(iconName != null)
		{
			return iconName;
		}
		else
		{
			// Example: a user object printing as "a.b.Scope" gives "Scope", while text with no dot
			// gives null.
			String text = userObject.toString();
			int index = text.lastIndexOf(".");
			if(index != -1)
			{
				index++;
				return text.substring(index);
			}
		}
		
		return null;
	}
	
}
