package silver.compiler.extension.do_notation;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;

/**
 * Collection attribute holding the names bound by do-notation bindings as a tree set of names: the
 * base set united with every contributed piece.
 */
public class CAboundVars extends CollectionAttribute {
	public CAboundVars(final int i) { super(i); }

	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Bindings only contribute pieces (boundVars <- ...) and have no base equation; the set then
		// starts empty.
		final common.Lazy base = this.getBase();
		Object rhs = base == null
			? silver.util.treeset.PfromList.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), ConsCell.nil)
			: base.eval(context);
		for (int i = 0; i < this.getPieces().size(); i++) {
			// Pieces are united in the order they were contributed, with the set Semigroup's append
			// (set union).
			rhs = ((NodeFactory<Object>)new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {rhs, this.getPieces().get(i).eval(context)}, null);
		}
		return rhs;
	}
}
