package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

/**
 * <p>Cette mesure représente la durée d'un motif.</p>
 * <em>(duration Pattern)</em>
 */
public class XStlMeasureDuration extends XStlMeasure {

	/**
	 * Type des noeuds <code>XStlMeasureDuration</code>.
	 */
	protected static final String nodeTypeName = "duration";
	private final XStlPattern pattern;
	
	/**
	 * Instantie un noeud <code>XStlMeasureDuration</code>.
	 * @param pattern Motif dont la mesure de durée est associé.
	 */
	public XStlMeasureDuration(XStlPattern pattern) {
		super(nodeTypeName);
		this.pattern = pattern;
		this.addChildren(pattern);
	}

	/**
	 * Motif dont la durée de sa détection est mesurée.
	 * @return
	 */
	public XStlPattern getPattern() {
		return pattern;
	}

	@Override
	public String getNodeTypeName() {
		return super.getNodeTypeName()+"_"+nodeTypeName;
	}

	@Override
	public <R,P> R accept(VisitorElementResultParameter<R,P> v, P p) {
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

	@Override
	public <R, P> R accept(VisitorElementResultParameterFlag<R, P> v, P p, boolean addBlock) {
		return v.visit(this, p, addBlock);
	}

	@Override
	public String getKey() {
		String res = "(duration "+this.getPattern().getKey();
		return res+")";
	}

	@Override
	public XStlMeasureDuration copy() {
		return new XStlMeasureDuration(this.getPattern().copy());
	}

}
