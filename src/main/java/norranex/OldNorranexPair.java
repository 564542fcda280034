/*
 * Pair of left and right OldNorranex values. The copy constructor deep-copies each side through
 * OldNorranex's copy constructor, while the other constructor keeps the given references.
 */
package norranex;

public class OldNorranexPair {
	private OldNorranex left;
	private OldNorranex right;
	
	public OldNorranexPair(final OldNorranex left, final OldNorranex right)
	{
		this.left = left;
		this.right = right;
	}
	
	public OldNorranexPair(final OldNorranexPair pair)
	{
		this.left = new OldNorranex(pair.getLeft());
		this.right = new OldNorranex(pair.getRight());
	}

	public OldNorranex getLeft() {
		return left;
	}

	public OldNorranex getRight() {
		return right;
	}
}
