package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;
import nortaTec.dto.XStlExpression;

/**
 * <p>Cette mesure représente la valeur d'une expression au moment où se produit un événement.</p>
 * <em>(value Expression Event)</em>
 */
public class XStlMeasureValue extends XStlMeasure {

	/**
	 * Type des noeuds <code>XStlMeasureValue</code>.
	 */
	protected static final String nodeTypeName = "value";
	private final XStlExpression expression;
	private final XStlEventTre event;
	
	/**
	 * Instantie un noeud <code>XStlMeasureValue</code>.
	 * @param expression Expression dont on veut connaître sa valeur au moment où s'est produit l'événement.
	 * @param event Mesure la valeur de l'expression quand cet événement s'est produit.
	 */
	public XStlMeasureValue(XStlExpression expression, XStlEventTre event) {
		super(nodeTypeName);
		this.expression = expression;
		this.addChildren(expression);
		this.event = event;
		this.addChildren(event);
	}

	/**
	 * Expression dont on veut connaître sa valeur au moment où s'est produit l'événement.
	 * @return
	 */
	public XStlExpression getExpression() {
		return expression;
	}

	/**
	 * Mesure la valeur de l'expression quand cet événement s'est produit.
	 * @return
	 */
	public XStlEventTre getEvent() {
		return event;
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
		String res = "(value "+this.getExpression().getKey()+" "+this.getEvent().getKey();
		return res+")";
	}

	@Override
	public XStlMeasureValue copy() {
		return new XStlMeasureValue(this.getExpression().copy(), this.getEvent().copy());
	}

}
