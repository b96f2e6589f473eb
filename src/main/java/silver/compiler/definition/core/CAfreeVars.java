package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;

/**
 * Collection attribute holding the free variables of an expression as a tree set of names: the
 * base set united with every contributed piece.
 */
public class CAfreeVars extends CollectionAttribute {
	public CAfreeVars(final int i) { super(i); }
	
	@SuppressWarnings("unchecked")
	public Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Untyped, unlike the list collections: the base and every piece must be tree sets that
		// the Set Semigroup can join. Example: {x} with {y} and {x, z} gives {x, y, z}.
		Object rhs = this.getBase().eval(context);
		for (int i = 0; i < this.getPieces().size(); i++) {
			// Pieces are united in the order they were contributed, with the set Semigroup's append
			// (set union), the same operation the productions use to build the base.
			rhs = ((NodeFactory<Object>)new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {rhs, this.getPieces().get(i).eval(context)}, null);
		}
		return rhs;
	}
}
