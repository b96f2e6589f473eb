package silver.compiler.definition.env;

import common.CollectionAttribute;
import common.DecoratedNode;

/**
 * Collection attribute filterIncludeHiding: whether a definition is kept by a "hiding" filter. It
 * is kept only when the base value and every contributed piece keep it.
 */
public class CAfilterIncludeHiding extends CollectionAttribute {
	public CAfilterIncludeHiding(final int i) { super(i); }

	public Object eval(final DecoratedNode context) {
		// The base must be set and must yield a Boolean; this line casts it without a check.
		boolean result = ((Boolean)this.getBase().eval(context)).booleanValue();
		for (int i = 0; i < this.getPieces().size(); i++) {
			// && stops at the first false piece, so later pieces are not evaluated. For example,
			// true, false, true gives false.
			result = result && ((Boolean)this.getPieces().get(i).eval(context)).booleanValue();
		}
		return Boolean.valueOf(result);
	}
}
