package silver.compiler.translation.java.core;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.StringCatter;

/**
 * Collection attribute silver:compiler:translation:java:core:initProd, combined with ++ on strings: the
 * base text followed by every contributed piece, in the order they were contributed.
 */
public class CAinitProd extends CollectionAttribute {
	public CAinitProd(final int i) { super(i); }

	@Override
	public Object eval(final DecoratedNode context) {
		// Pieces are appended left to right onto the base, so contribution order is kept. With no
		// pieces the result is the base alone. Each value is demanded before its cast.
		StringCatter result = (StringCatter) common.Util.demand(this.getBase().eval(context));
		for (int i = 0; i < this.getPieces().size(); i++) {
			result = new StringCatter(result, (StringCatter) common.Util.demand(this.getPieces().get(i).eval(context)));
		}
		return result;
	}
}
