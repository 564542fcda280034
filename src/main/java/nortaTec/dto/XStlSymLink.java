/*
 * Refers to a symbol by identifier and carries a declared domain type. The node name is the
 * identifier's name and the key is the identifier's key. The no-argument getDomainType returns the
 * declared type, while the context overload ignores that type and asks the semantic-check context
 * about the identifier's key, so the two can differ.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.XStlContextCheckSem;
import nortaTec.definition.DomainType;

public final class XStlSymLink extends XStlExpression {

	protected static final String nodeTypeName = "symLink";
	
	private final XStlId identifier;
	private final DomainType domainType;

	public XStlSymLink(DomainType domainType, XStlId identifier) {
		// The identifier must be non-null, because its name is read before any field is set.
		super(identifier.getName());
		this.domainType = domainType;
		this.identifier = identifier;
		this.addChildren(identifier);
	}

	public DomainType getDomainType() {
		return domainType;
	}

	public XStlId getIdentifier() {
		return identifier;
	}
	
	@Override
	public DomainType getDomainType(XStlContextCheckSem context) {
		// The lookup uses the identifier's key; the stored domainType plays no part here.
		return context.getSymbolType(identifier.getKey());
	}

	@Override
	public String getKey() {
		return getIdentifier().getKey();
	}

	@Override
	public XStlSymLink copy() {
		// The copy keeps the declared type as it is and deep-copies the identifier.
		return new XStlSymLink(getDomainType(), getIdentifier().copy());
	}

	@Override
	public String getNodeTypeName() {
		return nodeTypeName;
	}
	
	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean b) {
		return v.visit(this, p, b);
	}

	@Override
	public <R, P> R accept(VisitorElementResultParameter<R, P> v, P p) {
		return v.visit(this, p);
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
