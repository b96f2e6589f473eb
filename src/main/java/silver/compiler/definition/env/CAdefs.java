package silver.compiler.definition.env;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Collection attribute defs: the environment definitions a construct contributes, as a list: the base value followed by every
 * contributed piece.
 */
public class CAdefs extends CollectionAttribute {
	public CAdefs(final int i) { super(i); }
	
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// A production that only contributes pieces starts from the empty list.
		ConsCell rhs = this.getBase() == null ? ConsCell.nil : (ConsCell)common.Util.demand(this.getBase().eval(context));
		// Pieces are demanded in order. For example, base [a] with pieces [b] and [c] gives [a, b,
		// c].
		for (int i = 0; i < this.getPieces().size(); i++) {
			// Each piece is appended after what came before, so the result lists the base first,
			// then the pieces in the order they were contributed.
			rhs = AppendCell.append(rhs, (ConsCell)common.Util.demand(this.getPieces().get(i).eval(context)));
		}
		// With no base and no pieces, the result is ConsCell.nil.
		return rhs;
	}
}
