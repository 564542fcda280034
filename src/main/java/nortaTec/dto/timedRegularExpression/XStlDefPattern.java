/*
 * Tree node that binds an identifier to a pattern. Both are registered as children in that order,
 * so generic child traversal sees the identifier first. getKey builds a parenthesised text form
 * from the two children's keys. copy builds a new node from the copy results of both parts. Each
 * accept overload hands this node to the matching visitor variant.
 */
package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlId;
import nortaTec.dto.XStlNode;

public final class XStlDefPattern extends XStlNode {

    protected static final String nodeTypeName = "def";

    private final XStlId identifier;

    private final XStlPattern pattern;

    public XStlDefPattern(XStlId identifier, XStlPattern pattern) {
        super(nodeTypeName);
        this.identifier = identifier;
        addChildren(identifier);
        this.pattern = pattern;
        addChildren(pattern);
    }

    public XStlId getIdentifier() {
        return identifier;
    }

    public XStlPattern getPattern() {
        return pattern;
    }

    @Override
    public String getKey() {
        // For example, an identifier key "p" and a pattern key "x" give "(def p x)".
        return "(def " + getIdentifier().getKey() + " " + getPattern().getKey() + ")";
    }

    @Override
    public XStlDefPattern copy() {
        // The new node is built from the children's copy results and gets the same "def" node name
        // through the constructor.
        return new XStlDefPattern(getIdentifier().copy(), getPattern().copy());
    }

    @Override
    public String getNodeTypeName() {
        return nodeTypeName;
    }

    @Override
    public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P extra, boolean flag) {
        return v.visit(this, extra, flag);
    }

    @Override
    public <R, P> R accept(VisitorElementResultParameter<R, P> v, P extra) {
        return v.visit(this, extra);
    }

    @Override
    public <R> R accept(VisitorElementResult<R> v) {
        return v.visit(this);
    }

    @Override
    public void accept(VisitorElement v) {
        v.visit(this);
    }
}
