/*
 * Holds a left and right Norranex. The copy constructor deep-copies both sides, while the other
 * constructor keeps the given references.
 */
package norranex;

public class NorranexPair {
	private Norranex left;
	private Norranex right;
	
	public NorranexPair(final Norranex left, final Norranex right)
	{
		this.left = left;
		this.right = right;
	}
	
	public NorranexPair(final NorranexPair pair)
	{
		this.left = new Norranex(pair.getLeft());
		this.right = new Norranex(pair.getRight());
	}

	public Norranex getLeft() {
		return left;
	}

	public Norranex getRight() {
		return right;
	}
}
