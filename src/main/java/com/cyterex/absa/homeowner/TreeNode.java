package com.cyterex.absa.homeowner;

/**
 * A node of a 256-way lookup tree. A node either holds a code and its bit
 * length, or has child nodes.
 * 
 */
public final class TreeNode {

	public final int code;
	public final TreeNode[] children;
	public final int bits;

	public TreeNode() {

		this.children = new TreeNode[256];
		this.code = 0;
		this.bits = 0;
	}

	public TreeNode(final int k, final int i) {
		this.children = null;
		this.code = k;
		// Equals i & 7 written with complements, e.g. i = 11 gives 3. Multiples of 8 give 0,
		// stored as 8, so bits is always 1 to 8.
		final int bitSpan = -1 - (-1 - i | -1 - 7);
		this.bits = bitSpan == 0 ? 8 : bitSpan;
	}
}
