package nortaTec.dto.timedRegularExpression;

import nortaTec.VisitorElement;
import nortaTec.VisitorElementResult;
import nortaTec.VisitorElementResultParameter;
import nortaTec.VisitorElementResultParameterFlag;

/**
 * <p>Cette mesure représente le moment où se produit un événement.
 * L'utilisation de cette mesure implique de savoir le moement où s'est produit l'événement.</p>
 * <em>(time Event)</em>
 */
public class XStlMeasureTime extends XStlMeasure {

	/**
	 * Type des noeuds <code>XStlMeasureTime</code>.
	 */
	protected static final String nodeTypeName = "time";
	private final XStlEventTre event;
	
	/**
	 * Instantie un noeud <code>XStlMeasureTime</code>.
	 * @param event Mesure le temps de passage de cet événement.
	 */
	public XStlMeasureTime(XStlEventTre event) {
		super(nodeTypeName);
		this.event = event;
		this.addChildren(event);
	}

	/**
	 * Mesure le temps de passage de cet événement.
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
		String res = "(time "+this.getEvent().getKey();
		return res+")";
	}

	@Override
	public XStlMeasureTime copy() {
		return new XStlMeasureTime(this.getEvent().copy());
	}

}
