package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.DecoratedNode;

/**
 * Collection attribute containsTraversal: a Boolean made of the base value or-ed with every contributed piece.
 */
public class CAcontainsTraversal extends CollectionAttribute {
	/**
	 * i is the attribute's slot index; Init passes the containsTraversal index of StrategyExpr
	 * when it installs one.
	 */
	public CAcontainsTraversal(final int i) { super(i); }

	public Object eval(final DecoratedNode context) {
		// A production that only contributes pieces (containsTraversal <- ...) has no base equation; the value
		// then starts from false.
		final common.Lazy base = this.getBase();
		// The base is forced first, so a true base means no piece is ever evaluated.
		if (base != null && ((Boolean) common.Util.demand(base.eval(context))).booleanValue()) {
			return true;
		}
		// Pieces are tried in the order they were contributed, and the first true one ends the
		// search, so later pieces are not evaluated.
		for (int i = 0; i < this.getPieces().size(); i++) {
			if (((Boolean) common.Util.demand(this.getPieces().get(i).eval(context))).booleanValue()) {
				return true;
			}
		}
		// Also the result when there is no base and no pieces at all.
		return false;
	}
}
