/*
 * Lets an element accept four visitor shapes, varying by result, parameter and flag.
 */
package nortaTec;

public interface XStlAcceptor{
	public <R,P> R accept(VisitorElementResultParameterFlag<R,P> v, P p,boolean flag);
	public <R,P> R accept(VisitorElementResultParameter<R,P> v, P p);
	public <R> R accept(VisitorElementResult<R> v);
	public void accept(VisitorElement v);
}
