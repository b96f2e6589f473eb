/*
 * Defines the interface-item node that carries a list of occurs declarations, here called val, and
 * exposes that list to attribute evaluation. All instances share static attribute tables, which
 * initProductionAttributeDefinitions fills with three rules: an equality test, a contribution of
 * the list to the occursDefs collection, and a true contribution to hasOccursDefs. Those tables
 * must be filled before any instance is decorated, because the getters only index into them. Nodes
 * come from the constructors, from Factory.invoke, or from Prodleton, which rebuilds them from an
 * AST after checking the type, the child count and the annotations.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;

import silver.compiler.definition.env.CAoccursDefs;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PoccursDefsInterfaceItem extends NInterfaceItem {
	public static final int i_val = 0;
	public static final String[] childTypes = {null};
	
	/**
	 * Sizes every local-attribute table below, so all of them share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_occursDefsInterfaceItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The static Lazy tables are shared by every instance; each getter below indexes into them,
	 * and a slot that was never filled returns null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NInterfaceItem.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NInterfaceItem.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Holds one entry, matching the single child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Starts as whatever the caller passed, which may be an unevaluated thunk, and is replaced by
	 * the evaluated list on first access.
	 */
	private Object child_val;
	/**
	 * Every other constructor ends here; the origin argument is accepted but not stored by this
	 * body.
	 */
	public PoccursDefsInterfaceItem(final NOriginInfo __origin, final boolean isUniqueInvocation, final Object c_val) {
		super(isUniqueInvocation);
	
		child_val = c_val;
	}
	
	public PoccursDefsInterfaceItem(final NOriginInfo __origin, final Object c_val) {
		this(__origin, false, c_val);
	}
	
	public PoccursDefsInterfaceItem(final boolean isUniqueInvocation, final Object c_val) {
		this(null, isUniqueInvocation, c_val);
	}
	
	public PoccursDefsInterfaceItem(final Object c_val) {
		this(null, c_val);
	}
	
	/**
	 * Demands the child and writes the result back into child_val, so later calls skip the demand
	 * and getChildLazy then returns the evaluated list; the cast fails if the value is not a
	 * ConsCell.
	 */
	public final ConsCell getChild_val() {
		final ConsCell result = (ConsCell)common.Util.demand(child_val);
		child_val = result;
		return result;
	}
	
	/**
	 * Index 0 is the only child; any other index gives null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_val();
			default: return null;
		}
	}
	
	/**
	 * Unlike getChild, returns the stored value without forcing it.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_val;
			default: return null;
		}
	}
	
	/**
	 * No child has a declaration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
	}
	
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}
	
	/**
	 * The node has no annotations or forwarding to strip, so undecorating returns the node itself.
	 */
	public common.Node evalUndecorate(common.DecoratedNode context) {
		return this;
	}
	
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Callers must check hasForward first; reaching this method means that check was skipped.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:occursDefsInterfaceItem erroneously claimed to forward");
	}
	
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
	public String getName() {
		return "silver:compiler:driver:util:occursDefsInterfaceItem";
	}
	
	/**
	 * Checks that the runtime type of the evaluated child unifies with a list of OccursDclInfo and
	 * reports the result as InterfaceItem; a failed unification is rethrown inside a
	 * TraceException that names the child val.
	 */
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), common.Reflection.getType(getChild_val()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:compiler:driver:util:occursDefsInterfaceItem'", e);
		}
	
		return new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}
	
	/**
	 * Must run once before decoration; it fills the static synthesized-attribute table that every
	 * instance reads through getSynthesized.
	 */
	static void initProductionAttributeDefinitions() {
		
		
		// Equal only to another occursDefsInterfaceItem whose list compares equal; anything else yields false
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new common.Lazy() { 
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		return new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		// The value being compared against is the inherited compareTo attribute of the decorated
		// node, wrapped in a thunk so it is read only when the match starts.
		final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		return (common.DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
	}
});
		return new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		// Fallback result for any non-matching node; it builds an error thunk but never evaluates
		// it, so the result is simply false.
		final common.Thunk<Boolean> matchFail = new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		return new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:driver:util Equality.sv:40:8\n")));
	}
});
		return false;
	}
}).eval();
	}
});
		return new common.PatternLazy<common.DecoratedNode, Boolean>() {
	public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
		// Tries the scrutinee, and if it is not this production, follows its forward chain until a
		// match is found or a node with no forward is reached.
		for(;;) {
			final common.DecoratedNode scrutinee = scrutineeIter;
			final common.Node scrutineeNode = scrutinee.getNode();
			// On a match, the other node's list is taken undemanded through childAsIs(0), so
			// nothing is evaluated until the equality check needs it.
			if(scrutineeNode instanceof PoccursDefsInterfaceItem) { final common.Thunk<ConsCell> pvVal = new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		return (ConsCell)scrutinee.childAsIs(0);
	}
});
		return (Boolean)new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		return matchFail.eval();
	}
});
		return new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		final common.Thunk<ConsCell> val2 = new common.Thunk(new common.Thunk.Evaluable() {
	public final Object eval() {
		return (ConsCell)pvVal.eval();
	}
});
		// Compares the two lists with the list-equality instance built from OccursDclInfo's own
		// compareTo and isEqual attributes; this node's list is passed lazily as
		// childAsIsLazy(i_val).
		return ((Boolean)((NodeFactory)common.Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo)).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_val), val2}, null)).booleanValue();
	}
}).eval();
	}
}).eval();
	}
			// A non-matching node that cannot forward ends the search with the false result.
			if (!scrutineeIter.getNode().hasForward()) {
				return matchFail.eval();
			}
			scrutineeIter = scrutineeIter.forward();
		}

	}
}.eval(context, matchExpr.eval());
	}
}).eval();
	}
}).eval();
	}
}).eval();
	}
}; 
		
		
		// Creates the collection-attribute slot only if it is empty, then appends this
		// production's piece, the child list as is, to whatever the collection combines.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) { synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new common.Lazy() { 
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_val);
			}
		 });
		
		
		// Uses the same create-then-append pattern for hasOccursDefs; this production's piece is
		// the constant true.
		if(synthesizedAttributes[Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) { synthesizedAttributes[Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasOccursDefs(Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new common.Lazy() { 
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return true;
			}
		 });
	}
	public static final common.RTTIManager.Prodleton<PoccursDefsInterfaceItem> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PoccursDefsInterfaceItem> {
	
		
		// Prodleton overrides
		@Override
		public PoccursDefsInterfaceItem reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the two arrays must pair names with
			// ASTs index by index.
			assert annotationNames.length == annotationASTs.length;
			
			{
				final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
				// Rejects the AST if the caller expects a result type that cannot unify with
				// InterfaceItem; the error message names both types.
				if(!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:occursDefsInterfaceItem AST.");
			}
			// The production takes exactly one child, so for example a two-child AST fails here
			// before any reification.
			if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:driver:util:occursDefsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
			
	final String[] expectedAnnotationNames = new String[0];
	// The expected name list is empty, so any annotation at all makes the arrays unequal and
	// raises an error.
	if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:driver:util:occursDefsInterfaceItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	
			Object c_val = null;
			try {
				// Rebuilds the child as a list of OccursDclInfo using the given rewrite rules; a
				// failure is wrapped with the production name, the child name val, a child count
				// of 1 and index 0.
				c_val = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:occursDefsInterfaceItem", "val", 1, 0, e);
			
			}
		
			// The reified child is passed straight to the constructor, so it is stored as already
			// evaluated.
			return new PoccursDefsInterfaceItem(c_val);
		}
		
		@Override
		public PoccursDefsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			// Reads only children[0]; the counter is reset and annos is never read, since the
			// production has no annotations.
			int counter = 0;
			final Object c_val = children[counter];
		counter++;
	
		counter = 0;
	
			return new PoccursDefsInterfaceItem(c_val);
		}
		@Override
		public String getName() {
			return "silver:compiler:driver:util:occursDefsInterfaceItem";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return nonterminalton;
		}
		
		/**
		 * Gives the production's signature: one child of type [OccursDclInfo] producing an
		 * InterfaceItem.
		 */
		public String getTypeUnparse() {
			return "top::InterfaceItem ::= val::[OccursDclInfo] ";
		}
		
		@Override
		public int getChildCount() {
			return 1;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		public String[] getChildTypes() {
			return childTypes;
		}
		
		public common.Lazy[][] getChildInheritedAttributes() {
			return PoccursDefsInterfaceItem.childInheritedAttributes;
		}
		
	}
	
	public common.RTTIManager.Prodleton<PoccursDefsInterfaceItem> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NInterfaceItem> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NInterfaceItem> {
		public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations, and builds the node from children[0] alone, so
			// the array must hold at least one element.
			return new PoccursDefsInterfaceItem(children[0]);
		}
	
		public final AppTypeRep getType() {
			// Builds the constructor's function type: a FunctionTypeRep with one parameter and an
			// empty name array, applied to a list of OccursDclInfo and then to the InterfaceItem
			// result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}
		
		public final String toString() {
			return "silver:compiler:driver:util:occursDefsInterfaceItem";
		}
	}
}
