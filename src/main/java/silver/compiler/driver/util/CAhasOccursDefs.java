package silver.compiler.driver.util;

import common.CollectionAttribute;
import common.DecoratedNode;

/**
 * Collection attribute silver:compiler:driver:util:hasOccursDefs, combined with ||: true when the base or
 * any contributed piece is true. A production that only contributes pieces has no base; it then
 * starts from false. Pieces after the first true one are not demanded.
 */
public class CAhasOccursDefs extends CollectionAttribute {
	public CAhasOccursDefs(final int i) { super(i); }

	@Override
	public Object eval(final DecoratedNode context) {
		// A true base returns at once, and then no piece is evaluated.
		if (this.getBase() != null && ((Boolean) common.Util.demand(this.getBase().eval(context))).booleanValue()) {
			return Boolean.TRUE;
		}
		for (int i = 0; i < this.getPieces().size(); i++) {
			if (((Boolean) common.Util.demand(this.getPieces().get(i).eval(context))).booleanValue()) {
				return Boolean.TRUE;
			}
		}
		// This is also the result when there is no base and no piece.
		return Boolean.FALSE;
	}
}
