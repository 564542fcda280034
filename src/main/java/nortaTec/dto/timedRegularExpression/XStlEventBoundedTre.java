/*
 * Abstract base for event-bounded timed regular expression nodes. Subclasses pass their own node
 * name, and copy is narrowed so that copies keep this type.
 */
package nortaTec.dto.timedRegularExpression;

public abstract class XStlEventBoundedTre extends XStlTimedRegularExpression {

    protected static final String nodeTypeName = "eventBoundedTre";

    public XStlEventBoundedTre() {
        super(nodeTypeName);
    }

    public XStlEventBoundedTre(String name) {
    	super(name);
    }

    @Override
    public abstract XStlEventBoundedTre copy();
}
