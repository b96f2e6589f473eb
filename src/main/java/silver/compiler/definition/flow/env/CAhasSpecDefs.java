package silver.compiler.definition.flow.env;

import common.CollectionAttribute;
import common.DecoratedNode;

/**
 * Collection attribute silver:compiler:definition:flow:env:hasSpecDefs, combined with ||: true when the base or any contributed piece is
 * true. Pieces after the first true one are not demanded.
 */
public class CAhasSpecDefs extends CollectionAttribute {
	public CAhasSpecDefs(final int i) { super(i); }

	@Override
	public Object eval(final DecoratedNode context) {
		// A base must be set before this runs, as Init does; a true base means no piece is
		// evaluated.
		if (((Boolean) this.getBase().eval(context)).booleanValue()) {
			return Boolean.TRUE;
		}
		// Pieces are tried in contribution order. With no pieces and a false base, the result is
		// false.
		for (int i = 0; i < this.getPieces().size(); i++) {
			if (((Boolean) this.getPieces().get(i).eval(context)).booleanValue()) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}
}
