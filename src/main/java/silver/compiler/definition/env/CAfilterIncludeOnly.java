package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.DecoratedNode;

/**
 * Collection attribute filterIncludeOnly: whether a definition is kept by an "only" filter. It is
 * kept when the base value or any contributed piece keeps it.
 */
public class CAfilterIncludeOnly extends CollectionAttribute {
	public CAfilterIncludeOnly(final int i) { super(i); }

	public Object eval(final DecoratedNode context) {
		// The base must be set and must yield a Boolean; this line casts it without a check.
		boolean result = ((Boolean)this.getBase().eval(context)).booleanValue();
		for (int i = 0; i < this.getPieces().size(); i++) {
			// || stops at the first true piece, so later pieces are not evaluated. For example,
			// false, true, false gives true.
			result = result || ((Boolean)this.getPieces().get(i).eval(context)).booleanValue();
		}
		return Boolean.valueOf(result);
	}
}
