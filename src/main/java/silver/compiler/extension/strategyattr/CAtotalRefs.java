package silver.compiler.extension.strategyattr;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Collection attribute totalRefs: a list made of the base value followed by every
 * contributed piece, joined with ++.
 */
public class CAtotalRefs extends CollectionAttribute {
	/**
	 * i is the slot index; Init passes the totalRefs index of StrategyExpr for every production it
	 * installs one on.
	 */
	public CAtotalRefs(final int i) { super(i); }
	
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// A production that only contributes pieces (totalRefs <- ...) has no base equation; its
		// totalRefs then start from the empty list.
		final common.Lazy base = this.getBase();
		// The base is forced here at once, unlike the pieces, which stay lazy.
		ConsCell rhs = base == null ? ConsCell.nil : (ConsCell)common.Util.demand(base.eval(context));
		for (int i = 0; i < this.getPieces().size(); i++) {
			// Each piece is appended after what came before, so the result lists the base first,
			// then the pieces in the order they were contributed. A piece may come back still
			// lazy; append forces it only when the list is walked that far.
			rhs = AppendCell.append(rhs, this.getPieces().get(i).eval(context));
		}
		// With no base and no pieces this is the empty list.
		return rhs;
	}
}
