package silver.langutil;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Collection attribute errors: a list of messages made of the base value followed by every
 * contributed piece, joined with ++.
 */
public class CAerrors extends CollectionAttribute {
	/**
	 * i is the attribute's slot, used below to read the same attribute from the forward.
	 */
	public CAerrors(final int i) { super(i); }
	
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// A production that only contributes pieces (errors <- ...) has no base equation; its
		// errors then start from those of its forward, or from the empty list if it does not forward.
		final common.Lazy base = this.getBase();
		// The base is demanded before any piece is evaluated. A negative slot skips the forward
		// lookup and starts from the empty list.
		ConsCell rhs = base != null ? (ConsCell)common.Util.demand(base.eval(context))
				: index >= 0 && context.getNode().hasForward() ? (ConsCell)context.forward().synthesized(index) : ConsCell.nil;
		for (int i = 0; i < this.getPieces().size(); i++) {
			// Each piece is appended after what came before, so the result lists the base first,
			// then the pieces in the order they were contributed. A piece may come back still
			// lazy; append forces it only when the list is walked that far.
			rhs = AppendCell.append(rhs, this.getPieces().get(i).eval(context));
		}
		return rhs;
	}
}
