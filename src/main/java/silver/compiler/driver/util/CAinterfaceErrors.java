package silver.compiler.driver.util;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;

/**
 * Collection attribute silver:compiler:driver:util:interfaceErrors, combined with ++: the base list
 * followed by every contributed piece, in the order they were contributed. A production that only
 * contributes pieces has no base; its list then starts empty.
 */
public class CAinterfaceErrors extends CollectionAttribute {
	public CAinterfaceErrors(final int i) { super(i); }

	@Override
	public Object eval(final DecoratedNode context) {
		ConsCell result = this.getBase() == null ? ConsCell.nil : (ConsCell) common.Util.demand(this.getBase().eval(context));
		for (int i = 0; i < this.getPieces().size(); i++) {
			// Each piece goes to append without demand, in contribution order. For example, base
			// [a] with pieces [b] and then [c] gives [a, b, c].
			result = AppendCell.append(result, this.getPieces().get(i).eval(context));
		}
		return result;
	}
}
