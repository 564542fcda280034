/*
 * Represents a declared type: a domain type plus an optional bus size, which the public bus
 * constructor always pairs with BUS. Both public constructors funnel into one private constructor
 * that sets the node name to the type's string form with the size appended. toString, and
 * therefore getKey, produce that same string.
 */
package nortaTec.dto;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.definition.DomainType;

public final class XStlType extends XStlNode {
	
	protected static final String nodeTypeName = "typ";
	
	private final DomainType type;
	/**
	 * Null means no size; toString and the node name then add nothing after the type.
	 */
	private final Integer busSize;

    public XStlType(DomainType type) {
        this(type, null);
    }
    
    

    public XStlType(Integer busSize) {
        this(DomainType.BUS, busSize);
    }
    
    /**
     * With BUS and size 8, the name is BUS's string form followed by "8"; with a null size, the
     * name is the string form alone.
     */
    private XStlType(DomainType type, Integer busSize) {
    	super(type.toString() + (busSize == null ? "" : busSize));
        this.type = type;
        this.busSize = busSize;
    }

    @Override
    public String toString() {
        String res = type.toString();
        if (busSize != null) {
            res += busSize;
        }
        return res;
    }

    public DomainType getDomainType() {
        return this.type;
    }

    public Integer getBusSize() {
        return this.busSize;
    }

    @Override
    public String getNodeTypeName() {
        return nodeTypeName;
    }

    @Override
    public XStlType copy() {
		// Goes through the private constructor so that the type and the size are both kept exactly
		// as they are, even a null size.
		return new XStlType(getDomainType(), getBusSize());
    }

	@Override
	public String getKey() {
		return toString();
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
