package silver.compiler.definition.core;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Collection attribute holding the return expressions declared by function statements as a cons list: the base value followed by every
 * contributed piece.
 */
public class CAreturnExpr extends CollectionAttribute {
	public CAreturnExpr(final int i) { super(i); }
	
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// The base must evaluate to a cons list, or this cast fails.
		ConsCell rhs = (ConsCell)this.getBase().eval(context);
		// With no pieces, the base is returned as it is. Example: base [] with pieces [r1] and
		// [r2] gives [r1, r2].
		for (int i = 0; i < this.getPieces().size(); i++) {
			// Each piece is appended after what came before, so the result lists the base first,
			// then the pieces in the order they were contributed.
			rhs = AppendCell.append(rhs, (ConsCell)this.getPieces().get(i).eval(context));
		}
		return rhs;
	}
}
